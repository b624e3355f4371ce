package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * Every REST reply is first read as this; a non-empty error_msg makes the reply a failure.
 */
public class ObjRecvErrorMsg {
    @SerializedName("error_msg")
    public String error_msg;
}
