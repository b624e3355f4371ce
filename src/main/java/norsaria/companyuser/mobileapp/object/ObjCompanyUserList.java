/*
 * Gson fills list from the list key, and getList hands back that same ArrayList. A staff member's
 * state_cd is an int; to label it, find the STATE_TYPE whose getValue() matches and pass that
 * constant to getStateType.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of COMPANY_USER_LIST (staff of a company).
 */
public class ObjCompanyUserList {
    /**
     * Values of Item.state_cd.
     */
    public enum STATE_TYPE {
        /**
         * Codes 1, 2, 3 and 9; 4 to 8 and the initial 0 match no constant.
         */
        WORK(1), STOP(2), RETIRE(3), DELETE(9);

        private final int value;

        STATE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Bits of the staff member's extra flag (LoginInfo.getCompanyUserExtraFlag()).
     */
    public enum EXTRA_FLAG {
        /**
         * Same 0x1 as ObjCompanyDetail.COMPANY_CONFIG_FLAG's constant of this name, but tested on
         * the user's own word.
         */
        COMPANY_USER_APP_HIDE_STATE_0_ORDER(0x1);

        private final int value;

        EXTRA_FLAG(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * All four constants have a case, so the closing empty string is reached for none of them; a
     * null type throws NullPointerException at the switch.
     */
    public static String getStateType(STATE_TYPE type) {
        switch (type) {
            case WORK: return "근무";
            case STOP: return "정지";
            case RETIRE: return "퇴사";
            case DELETE: return "삭제";
        }
        return "";
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
        @SerializedName("company_id")
        public int company_id = 0;
        @SerializedName("company_name")
        public String company_name = "";
        @SerializedName("company_user_name")
        public String company_user_name = "";
        @SerializedName("company_user_num")
        public String company_user_num = "";
        @SerializedName("login_id")
        public String login_id = "";
        @SerializedName("contact_num")
        public String contact_num = "";
        @SerializedName("state_cd")
        public int state_cd = 0;
    }
}
