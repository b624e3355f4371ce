/*
 * Gson fills the public fields by key, each keeping its initial 0 or empty string when the key is
 * absent; company_config_flag is tested bit by bit against the COMPANY_CONFIG_FLAG masks.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of BASE_COMPANY_OBJ_LOAD / COMPANY_OBJ_LOAD. COMPANY_CONFIG_FLAG holds the bits of the
 * company_config_flag masks.
 */
public class ObjCompanyDetail {
    /**
     * Three single bits; for example a company_config_flag of 0x5 sets the first and third but not
     * WORKOUT_DRIVER_OPERATING_BLOCK.
     */
    public enum COMPANY_CONFIG_FLAG {
        /**
         * Same value, 0x1, as ObjCompanyUserList.EXTRA_FLAG's constant of this name, which is
         * tested on a different word.
         */
        COMPANY_USER_APP_HIDE_STATE_0_ORDER(0x1),
        WORKOUT_DRIVER_OPERATING_BLOCK(0x2),
        USE_SMS_AUTHORITY_CASH_WITHDRAW(0x4);

        private final int value;

        COMPANY_CONFIG_FLAG(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @SerializedName("company_id")
    public int company_id = 0;
    @SerializedName("company_name")
    public String company_name = "";
    @SerializedName("company_num")
    public String company_num = "";
    @SerializedName("company_level_cd")
    public int company_level_cd = 0;
    @SerializedName("locate_crypt_x")
    public double locate_crypt_x = 0;
    @SerializedName("locate_crypt_y")
    public double locate_crypt_y = 0;
    @SerializedName("company_cash_amount")
    public int company_cash_amount = 0;
    @SerializedName("company_config_flag")
    public int company_config_flag = 0;
    @SerializedName("company_level_1_config_flag")
    public int company_level_1_config_flag = 0;
}
