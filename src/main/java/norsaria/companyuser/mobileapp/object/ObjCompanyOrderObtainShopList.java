package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of COMPANY_ORDER_OBTAIN_SHOP_LIST: shops whose orders the company may obtain by sharing.
 */
public class ObjCompanyOrderObtainShopList {
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
        @SerializedName("shop_id")
        public int shop_id = 0;
    }
}
