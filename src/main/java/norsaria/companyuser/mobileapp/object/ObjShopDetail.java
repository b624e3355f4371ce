/*
 * Holds one shop's detail as Gson reads it: its name, point balance and six config flags, one for
 * the company, one for each of levels 1 to 4 and one for the parent. Each field starts empty or
 * zero, and that value stays when the reply omits the key.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of SHOP_OBJ_DETAIL.
 */
public class ObjShopDetail {
    @SerializedName("shop_name")
    public String shop_name = "";
    @SerializedName("point_amount")
    public int point_amount = 0;
    @SerializedName("company_config_flag")
    public int company_config_flag = 0;
    @SerializedName("company_level_1_config_flag")
    public int company_level_1_config_flag = 0;
    @SerializedName("company_level_2_config_flag")
    public int company_level_2_config_flag = 0;
    @SerializedName("company_level_3_config_flag")
    public int company_level_3_config_flag = 0;
    @SerializedName("company_level_4_config_flag")
    public int company_level_4_config_flag = 0;
    @SerializedName("company_parent_config_flag")
    public int company_parent_config_flag = 0;
}
