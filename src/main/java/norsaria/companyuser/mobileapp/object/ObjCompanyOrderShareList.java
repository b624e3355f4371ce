/*
 * Gson fills list from the reply's list key; getList returns that same ArrayList, so changes made
 * through it change this object. Each Item names the two companies of one agreement by id and
 * name, plus a state code.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of COMPANY_ORDER_SHARE_LIST / _RECV_LIST: order-share agreements between two companies.
 */
public class ObjCompanyOrderShareList {
    /**
     * Bits of a share entry's share_config_flag.
     */
    public enum SHARE_CONFIG_FLAG {
        /**
         * One bit each; a flag word of 0x3 grants the first two permissions but not
         * ALLOW_OBTAIN_COMPANY_SHARE_ORDER_ALWAYS_SHOW.
         */
        ALLOW_OBTAIN_COMPANY_SHARE_DRIVER_POS_SHOW(0x1),
        ALLOW_OBTAIN_COMPANY_SHARE_ORDER_STATE_CHANGE(0x2),
        ALLOW_OBTAIN_COMPANY_SHARE_ORDER_ALWAYS_SHOW(0x4);

        private final int value;

        SHARE_CONFIG_FLAG(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
        /**
         * owner_id is a string, unlike the int company ids, and starts empty.
         */
        @SerializedName("owner_id")
        public String owner_id = "";
        @SerializedName("view_seq")
        public int view_seq = 0;
        @SerializedName("company_id")
        public int company_id = 0;          // 발주대리점
        @SerializedName("company_name")
        public String company_name = "";
        @SerializedName("share_company_id")
        public int share_company_id = 0;    // 수주대리점
        @SerializedName("share_company_name")
        public String share_company_name = "";
        @SerializedName("share_state_cd")
        public int share_state_cd = 0;      // 1: 사용
    }
}
