/*
 * Models a shop list reply parsed by Gson, in which each Item maps short JSON keys such as "sid",
 * "snm", "cid" and "online" onto longer field names and starts every field at "" or 0. Item also
 * checks whether a shop falls under a given company id by comparing that id with its own company,
 * parent and five level ids. getStateType turns a shop state code into a fixed Korean label. The
 * KEY_SHOP_MENU constants are plain integers 0 to 17, each equal to its suffix.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjShopList
{
    public static final int KEY_SHOP_MENU_0 = 0;
    public static final int KEY_SHOP_MENU_1 = 1;
    public static final int KEY_SHOP_MENU_2 = 2;
    public static final int KEY_SHOP_MENU_3 = 3;
    public static final int KEY_SHOP_MENU_4 = 4;
    public static final int KEY_SHOP_MENU_5 = 5;
    public static final int KEY_SHOP_MENU_6 = 6;
    public static final int KEY_SHOP_MENU_7 = 7;
    public static final int KEY_SHOP_MENU_8 = 8;
    public static final int KEY_SHOP_MENU_9 = 9;
    public static final int KEY_SHOP_MENU_10 = 10;
    public static final int KEY_SHOP_MENU_11 = 11;
    public static final int KEY_SHOP_MENU_12 = 12;
    public static final int KEY_SHOP_MENU_13 = 13;
    public static final int KEY_SHOP_MENU_14 = 14;
    public static final int KEY_SHOP_MENU_15 = 15;
    public static final int KEY_SHOP_MENU_16 = 16;
    public static final int KEY_SHOP_MENU_17 = 17;

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    /**
     * Item has only the implicit no-argument constructor, which Gson can call, so the initialisers
     * run and keys missing from the JSON keep these "" and 0 defaults rather than null.
     */
    public static class Item
    {
        @SerializedName("sid")
        public int shop_id = 0;
        @SerializedName("snm")
        public String shop_name = "";
        @SerializedName("cid")
        public int company_id = 0;
        @SerializedName("cnm")
        public String company_name = "";
        @SerializedName("state_cd")
        public int state_cd = 0;

        @SerializedName("tel_no")
        public String tel_num = "";
        @SerializedName("mobile_num")
        public String mobile_num = "";
        @SerializedName("loc_x")
        public double locate_x = 0;
        @SerializedName("loc_y")
        public double locate_y = 0;
        @SerializedName("loc_nm")
        public String locate_name = "";
        @SerializedName("loc_addr")
        public String locate_address = "";
        /**
         * The JSON key "online" is stored as is_login, an int rather than a boolean.
         */
        @SerializedName("online")
        public int is_login = 0;
        @SerializedName("shop_point_amount")
        public int shop_point_amount = 0;
        @SerializedName("company_level_0_id")
        public int company_level_0_id = 0;
        @SerializedName("company_level_1_id")
        public int company_level_1_id = 0;
        @SerializedName("company_level_2_id")
        public int company_level_2_id = 0;
        @SerializedName("company_level_3_id")
        public int company_level_3_id = 0;
        @SerializedName("company_level_4_id")
        public int company_level_4_id = 0;
        @SerializedName("company_parent_id")
        public int company_parent_id = 0;
        @SerializedName("company_config_flag")
        public int company_config_flag = 0;
        @SerializedName("company_level_1_config_flag")
        public int company_level_1_config_flag = 0;
        @SerializedName("order_count_wait")
        public int order_count_wait = 0;
        @SerializedName("order_count_running")
        public int order_count_running = 0;
        @SerializedName("order_count_complete")
        public int order_count_complete = 0;
        @SerializedName("shop_cost_complete")
        public int shop_cost_complete = 0;

        @SerializedName("additional_cost_flag")
        public int additionalCostFlag = 0;

        /**
         * Returns true when the given id equals company_id, company_parent_id or any of the five
         * level ids. Unset ids stay 0, so with company_id 7, parent 3 and level ids 1, 3, 0, 0, 0,
         * both isMyShop(3) and isMyShop(0) return true while isMyShop(5) returns false.
         */
        public boolean isMyShop(int company_id)
        {
            return this.company_id == company_id ||
                   this.company_parent_id == company_id ||
                   this.company_level_0_id == company_id ||
                   this.company_level_1_id == company_id ||
                   this.company_level_2_id == company_id ||
                   this.company_level_3_id == company_id ||
                   this.company_level_4_id == company_id ;
        }
    };

    public ArrayList<Item> getList()
    {
        return this.list;
    }

    /**
     * Maps state codes 0, 1, 2 and 9 to fixed Korean labels. Any other code, such as 3, falls
     * through the switch and returns an empty string rather than throwing.
     */
    public static String getStateType(int type)
    {
        switch(type)
        {
            case 0: return "대기";
            case 1: return "운영";
            case 2: return "정지";
            case 9: return "삭제";
        }

        return "";
    }
};
