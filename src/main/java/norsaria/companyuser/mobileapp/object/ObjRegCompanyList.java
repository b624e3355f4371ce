/*
 * Models a company list reply parsed by Gson: the outer object holds one list of Item records
 * under the key "list". Each Item carries a company's id, name, level code, coordinates, cash
 * amount, configuration flags and five level ids. Items can also be built in code through
 * constructors that take different subsets of the fields and reset every field they do not take to
 * "", 0 or false, or copied from an ObjCompanyDetail. setData overwrites most fields of an
 * existing Item from another one in place.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjRegCompanyList
{
    /**
     * Initialised to an empty ArrayList, so when the JSON lacks a "list" key the implicit
     * no-argument constructor leaves an empty list here rather than null.
     */
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList()
    {
        // Returns the live list, not a copy, so callers that add or remove items change this
        // object's contents.
        return this.list;
    }

    /**
     * Item declares no no-argument constructor, so unless an InstanceCreator is registered Gson
     * creates it without running any constructor. Strings absent from the JSON then stay null
     * instead of "", and the numeric and boolean fields fall back to Java's zero and false.
     */
    public static class Item
    {
        @SerializedName("company_id")
        public int company_id;
        @SerializedName("company_name")
        public String company_name;
        @SerializedName("company_level_cd")
        public int company_level_cd;
        @SerializedName("locate_crypt_x")
        public double locate_crypt_x;
        @SerializedName("locate_crypt_y")
        public double locate_crypt_y;
        @SerializedName("company_cash_amount")
        public int company_cash_amount;
        @SerializedName("company_config_flag")
        public int company_config_flag;
        @SerializedName("company_shop_config_flag")
        public int company_shop_config_flag;
        @SerializedName("company_level_1_config_flag")
        public int company_level_1_config_flag;
        @SerializedName("company_level_1_config_extend_flag")
        public int company_level_1_config_extend_flag;
        @SerializedName("vaccount_info")
        public String vaccount_info;

        @SerializedName("company_num")
        public String company_num;

        public boolean is_show;
public int company_level_0_id;
public int company_level_1_id;
public int company_level_2_id;
public int company_level_3_id;
public int company_level_4_id;

/**
 * Builds an item that knows only its id, with every other field set to an empty string, zero or
 * false so nothing is left null.
 */
public Item(int company_id)
        {
        this.company_name = "";
        this.company_num = "";
        this.company_level_cd = 0;
        this.locate_crypt_x = 0;
        this.locate_crypt_y = 0;
                this.company_cash_amount = 0;
        this.company_config_flag = 0;
                this.company_shop_config_flag = 0;
        this.company_level_1_config_flag = 0;
        this.company_level_1_config_extend_flag = 0;
        this.vaccount_info = "";

                this.company_level_0_id = 0;
                this.company_level_1_id = 0;
                this.company_level_2_id = 0;
                this.company_level_3_id = 0;
                this.company_level_4_id = 0;
                this.is_show = false;

        this.company_id = company_id;
        }

        /**
         * Defaults every field except the two arguments, so passing a null name stores null in
         * company_name.
         */
        public Item(int company_id, String company_name)
        {
        this.company_num = "";
        this.company_level_cd = 0;
        this.locate_crypt_x = 0;
        this.locate_crypt_y = 0;
        this.company_cash_amount = 0;
        this.company_config_flag = 0;
        this.company_shop_config_flag = 0;
        this.company_level_1_config_flag = 0;
        this.company_level_1_config_extend_flag = 0;
        this.vaccount_info = "";

                this.company_level_0_id = 0;
                this.company_level_1_id = 0;
                this.company_level_2_id = 0;
                this.company_level_3_id = 0;
                this.company_level_4_id = 0;
        this.is_show = false;

        this.company_id = company_id;
        this.company_name = company_name;
        }

        /**
         * Takes the identity, level code, coordinates and cash amount, and resets the flags,
         * vaccount_info, company_num and level ids to 0 or "", with is_show set to false.
         */
        public Item(int company_id, String company_name, int company_level_cd, double locate_crypt_x, double locate_crypt_y, int company_cash_amount)
        {
        this.company_num = "";
        this.company_config_flag = 0;
        this.company_shop_config_flag = 0;
        this.company_level_1_config_flag = 0;
        this.company_level_1_config_extend_flag = 0;
        this.vaccount_info = "";

                this.company_level_0_id = 0;
                this.company_level_1_id = 0;
                this.company_level_2_id = 0;
                this.company_level_3_id = 0;
                this.company_level_4_id = 0;
                this.is_show = false;

        this.company_id = company_id;
        this.company_name = company_name;
        this.company_level_cd = company_level_cd;
        this.locate_crypt_x = locate_crypt_x;
        this.locate_crypt_y = locate_crypt_y;
                this.company_cash_amount = company_cash_amount;
        }

    /**
     * The arguments come in the order company_config_flag, company_level_1_config_flag,
     * company_shop_config_flag, company_level_1_config_extend_flag, which differs from the field
     * declaration order. A call that passes (…, 1, 2, 3, 4, "v") sets the shop flag to 3 and the
     * level-1 flag to 2.
     */
    public Item(int company_id, String company_name, int company_level_cd, double locate_crypt_x, double locate_crypt_y, int company_cash_amount, int company_config_flag, int company_level_1_config_flag, int company_shop_config_flag, int company_level_1_config_extend_flag, String vaccount_info)
    {
        this.company_num = "";
        this.company_level_0_id = 0;
        this.company_level_1_id = 0;
        this.company_level_2_id = 0;
        this.company_level_3_id = 0;
        this.company_level_4_id = 0;
        this.is_show = false;

        this.company_id = company_id;
        this.company_name = company_name;
        this.company_level_cd = company_level_cd;
        this.locate_crypt_x = locate_crypt_x;
        this.locate_crypt_y = locate_crypt_y;
        this.company_cash_amount = company_cash_amount;
        this.company_config_flag = company_config_flag;
        this.company_level_1_config_flag = company_level_1_config_flag;
        this.company_level_1_config_extend_flag = company_level_1_config_extend_flag;
        this.company_shop_config_flag = company_shop_config_flag;
        this.vaccount_info = vaccount_info;
    }

    /**
     * Same as the eleven-argument form but without the shop and extend flags, which are zeroed.
     * The two overloads are told apart because the String comes ninth here and eleventh there.
     */
    public Item(int company_id, String company_name, int company_level_cd, double locate_crypt_x, double locate_crypt_y, int company_cash_amount, int company_config_flag, int company_level_1_config_flag, String vaccount_info)
    {
        this.company_num = "";
        this.company_shop_config_flag = 0;
        this.company_level_1_config_extend_flag = 0;

        this.company_level_0_id = 0;
        this.company_level_1_id = 0;
        this.company_level_2_id = 0;
        this.company_level_3_id = 0;
        this.company_level_4_id = 0;
        this.is_show = false;

        this.company_id = company_id;
        this.company_name = company_name;
        this.company_level_cd = company_level_cd;
        this.locate_crypt_x = locate_crypt_x;
        this.locate_crypt_y = locate_crypt_y;
        this.company_cash_amount = company_cash_amount;
        this.company_config_flag = company_config_flag;
        this.company_level_1_config_flag = company_level_1_config_flag;
        this.vaccount_info = vaccount_info;
    }

    /**
     * This is the only constructor that sets the five level ids from arguments; the shop flag and
     * extend flag are still zeroed.
     */
    public Item(int company_id, String company_name, int company_level_cd, double locate_crypt_x, double locate_crypt_y, int company_cash_amount, int company_config_flag, int company_level_1_config_flag, String vaccount_info, int company_level_0_id, int company_level_1_id, int company_level_2_id, int company_level_3_id, int company_level_4_id)
    {
        this.company_num = "";
        this.company_shop_config_flag = 0;
        this.company_level_1_config_extend_flag = 0;
        this.is_show = false;

        this.company_id = company_id;
        this.company_name = company_name;
        this.company_level_cd = company_level_cd;
        this.locate_crypt_x = locate_crypt_x;
        this.locate_crypt_y = locate_crypt_y;
        this.company_cash_amount = company_cash_amount;
        this.company_config_flag = company_config_flag;
        this.company_level_1_config_flag = company_level_1_config_flag;
        this.vaccount_info = vaccount_info;
        this.company_level_0_id = company_level_0_id;
        this.company_level_1_id = company_level_1_id;
        this.company_level_2_id = company_level_2_id;
        this.company_level_3_id = company_level_3_id;
        this.company_level_4_id = company_level_4_id;
    }

        /**
         * Every field is first reset to its default, then a subset is copied from data.
         * vaccount_info, company_shop_config_flag, company_level_1_config_extend_flag, the level
         * ids and is_show keep their defaults. A null data throws NullPointerException at the
         * first copy.
         */
        public Item(ObjCompanyDetail data)
        {
            this.company_id = 0;
            this.company_name = "";
            this.company_num = "";
            this.company_level_cd = 0;
            this.locate_crypt_x = 0;
            this.locate_crypt_y = 0;
                this.company_cash_amount = 0;
            this.company_config_flag = 0;
                this.company_shop_config_flag = 0;
            this.company_level_1_config_flag = 0;
            this.company_level_1_config_extend_flag = 0;
            this.vaccount_info = "";

            this.company_level_0_id = 0;
            this.company_level_1_id = 0;
            this.company_level_2_id = 0;
            this.company_level_3_id = 0;
            this.company_level_4_id = 0;
            this.is_show = false;



            // These copies overwrite the defaults set above, so company_name and company_num end
            // up holding whatever data holds, including null.
            this.company_id = data.company_id;
            this.company_name = data.company_name;
            this.company_num = data.company_num;
            this.company_level_cd = data.company_level_cd;
            this.locate_crypt_x = data.locate_crypt_x;
            this.locate_crypt_y = data.locate_crypt_y;
                    this.company_cash_amount = data.company_cash_amount;
            this.company_config_flag = data.company_config_flag;
            this.company_level_1_config_flag = data.company_level_1_config_flag;
        }

        /**
         * Copies the same fields as the ObjCompanyDetail constructor, plus vaccount_info and the
         * five level ids. company_shop_config_flag, company_level_1_config_extend_flag and is_show
         * keep their current values, so copying into an item whose is_show is true leaves it true.
         * A null data throws NullPointerException.
         */
        public void setData(Item data)
        {
            this.company_id = data.company_id;
            this.company_name = data.company_name;
            this.company_num = data.company_num;
            this.company_level_cd = data.company_level_cd;
            this.locate_crypt_x = data.locate_crypt_x;
            this.locate_crypt_y = data.locate_crypt_y;
                    this.company_cash_amount = data.company_cash_amount;
            this.company_config_flag = data.company_config_flag;
            this.company_level_1_config_flag = data.company_level_1_config_flag;

            this.vaccount_info = data.vaccount_info;

            this.company_level_0_id = data.company_level_0_id;
            this.company_level_1_id = data.company_level_1_id;
            this.company_level_2_id = data.company_level_2_id;
            this.company_level_3_id = data.company_level_3_id;
            this.company_level_4_id = data.company_level_4_id;
        }
    }
}
