/*
 * Holds the shop search reply as Gson reads it: a list of shops, each with id, name, state code,
 * locate name, phone number, cash amount and company name.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of SHOP_SEARCH_LIST.
 */
public class ObjShopSearchList {
    /**
     * Starts empty, so a reply with no list key gives an empty list rather than null.
     */
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }

    /**
     * Every field has an empty or zero default, which stays when a row omits that key.
     */
    public static class Item {
        @SerializedName("shop_id")
        public int shop_id = 0;
        @SerializedName("shop_name")
        public String shop_name = "";
        @SerializedName("state_cd")
        public int state_cd = 0;
        @SerializedName("locate_name")
        public String locate_name = "";
        @SerializedName("tel_num")
        public String tel_num = "";
        @SerializedName("shop_cash_amount")
        public int shop_cash_amount = 0;
        @SerializedName("company_name")
        public String company_name = "";
    }
}
