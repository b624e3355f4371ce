package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of ORDER_STATE_CHANGE. ret_cd above 0 means the change was made.
 */
public class ObjOrderStateChange {
    @SerializedName("ret_cd")
    public int ret_cd = 0;
    @SerializedName("ret_msg")
    public String ret_msg = "";
    @SerializedName("order_id")
    public long order_id = 0;
    @SerializedName("new_state_cd")
    public int new_state_cd = 0;
    @SerializedName("new_driver_id")
    public int new_driver_id = 0;
}
