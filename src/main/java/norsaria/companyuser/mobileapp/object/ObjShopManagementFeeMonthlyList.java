package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_LIST; one Item is the reply of _MONTHLY_OBJ_LOAD.
 * No field of an Item is read yet.
 */
public class ObjShopManagementFeeMonthlyList {
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
    }
}
