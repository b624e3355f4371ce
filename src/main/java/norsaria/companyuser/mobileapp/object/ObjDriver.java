/*
 * Gson fills the rider's fields by key, each left at 0 or an empty string when absent. isMyDriver
 * then checks the rider against a company id across its own company, its parent and five level
 * ids.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of DRIVER_OBJ_LOAD (one rider).
 */
public class ObjDriver {
    @SerializedName("driver_id")
    public int driver_id = 0;
    @SerializedName("driver_name")
    public String driver_name = "";
    @SerializedName("driver_num")
    public String driver_num = "";
    @SerializedName("driver_contact_num")
    public String driver_contact_num = "";
    @SerializedName("state_cd")
    public int state_cd = 0;
    @SerializedName("company_id")
    public int company_id = 0;
    @SerializedName("company_name")
    public String company_name = "";
    @SerializedName("company_parent_id")
    public int company_parent_id = 0;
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

    /**
     * Same rule as ObjDriverList.Item.isMyDriver.
     */
    public boolean isMyDriver(int in_company_id) {
        // True when any of the seven ids equals the argument. Example: company_id 12,
        // company_parent_id 5, others 0: isMyDriver(5) is true, isMyDriver(7) false, and
        // isMyDriver(0) true because the unset level ids are 0.
        return (company_id == in_company_id) || (company_parent_id == in_company_id) ||
                (company_level_0_id == in_company_id) || (company_level_1_id == in_company_id) || (company_level_2_id == in_company_id) || (company_level_3_id == in_company_id) || (company_level_4_id == in_company_id);
    }
}
