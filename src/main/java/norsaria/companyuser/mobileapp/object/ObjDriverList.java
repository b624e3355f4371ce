/*
 * Describes a driver list that Gson fills from a JSON object whose "list" key holds Item entries
 * read through short keys. Static helpers turn the numeric state codes into labels, drawables and
 * colors for the screen. The KEY_DRIVER_MENU constants number the driver screen's sort and filter
 * modes, and DRIVER_INFO_STATE_TYPE names the values 0 to 4.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;

/**
 * The only instance state is the list field; the rest is nested types and static mapping helpers.
 */
public class ObjDriverList {
    // 업장기사화면 타입(전체)
    public static final int KEY_DRIVER_MENU_0 = 0;

    // 업장기사화면 타입(맞춤)
    public static final int KEY_DRIVER_MENU_1 = 1;

    // 업장기사화면 타입(최신)
    public static final int KEY_DRIVER_MENU_2 = 2;

    // 업장기사화면 타입(등록순)
    public static final int KEY_DRIVER_MENU_3 = 3;

    // 업장기사화면 타입(아이디순)
    public static final int KEY_DRIVER_MENU_4 = 4;

    // 업장기사화면 타입(이름순)
    public static final int KEY_DRIVER_MENU_5 = 5;

    // 업장기사화면 타입(진행 적은순)
    public static final int KEY_DRIVER_MENU_6 = 6;

    // 업장기사화면 타입(진행 많은순)
    public static final int KEY_DRIVER_MENU_7 = 7;

    // 업장기사화면 타입(완료 적은순)
    public static final int KEY_DRIVER_MENU_8 = 8;

    // 업장기사화면 타입(완료 많은순)
    public static final int KEY_DRIVER_MENU_9 = 9;

    // 업장기사화면 타입(상태대기순)
    public static final int KEY_DRIVER_MENU_10 = 10;

    // 업장기사화면 타입 - 노쇼리스트
    public static final int KEY_DRIVER_MENU_11 = 11;

    /**
     * getValue returns the number given in each constant, which matches the comment on
     * Item.driver_info_state; the static helpers below take raw ints rather than this enum.
     */
    public enum DRIVER_INFO_STATE_TYPE
    {
        EXIT(0),		// 종료			0
        WAIT(1),		// 대기			1
        RUN(2),			// 진행			2
        WORK_OUT(3),	// 퇴근			3
        REST(4);		// 휴식			4

        private int m_value;

        DRIVER_INFO_STATE_TYPE(int value) {
            m_value = value;
        }

        public int getValue() {
            return m_value;
        }
    }

    public static class Item {
        @SerializedName("did")
        public int driver_id;			// 드라이버 아이디

        @SerializedName("state")
        public int state_cd;			// 드라이버 상태값

        @SerializedName("cnm")
        public String company_name;				// 드라이버 대리점업장 이름

        @SerializedName("cid")
        public int company_id;				// 드라이버 대리점업장 아이디

        @SerializedName("dnm")
        public String driver_name;				// 드라이버 이름

        @SerializedName("dno")
        public String driver_num;				// 드라이버 사내번호

        /**
         * The only phone field; ObjDriverControl.setData copies it into both the contact number
         * and the device number.
         */
        @SerializedName("dhp")
        public String driver_tel;				// 드라이버 전화번호

        /**
         * Copied into ObjDriverControl.is_login, where 1 means logged in.
         */
        @SerializedName("online")
        public int driver_online;			// 드라이버 로그인 상태

        @SerializedName("locate_address")
        public String locate_address;				// 드라이버 현재 위치한 주소

        /**
         * A zero or negative value here is ignored by ObjDriverControl.setData, which keeps the
         * earlier position.
         */
        @SerializedName("loc_x")
        public double locate_x;				// 드라이버 현재 위치의 X좌표

        @SerializedName("loc_y")
        public double locate_y;				// 드라이버 현재 위치의 Y좌표

        @SerializedName("driver_point_amount")
        public String driver_point_amount;	// 드라이버 포인트 잔액

        @SerializedName("driver_info")
        public String driver_info;	// 드라이버 특이사항 정보

        public int driver_info_state;  // 드라이버 상태값 (종료:0, 대기:1, 진행:2, 퇴근:3, 휴식:4)

        @SerializedName("is_attendance")
        public int is_attendance;	// 출석유무

        public int running_count;		// 드라이버 진행 주문수
        public int done_count;			// 드라이버 완료 주문수

        @SerializedName("company_level_0_id")
        public int company_level_0_id;  // 업장 0레벨 아이디

        @SerializedName("company_level_1_id")
        public int company_level_1_id;  // 업장 1레벨 아이디

        @SerializedName("company_level_2_id")
        public int company_level_2_id;  // 업장 2레벨 아이디

        @SerializedName("company_level_3_id")
        public int company_level_3_id;  // 업장 3레벨 아이디

        @SerializedName("company_level_4_id")
        public int company_level_4_id;  // 업장 4레벨 아이디

        @SerializedName("company_parent_id")
        public int company_parent_id;  // 업장 상위 아이디

        @SerializedName("company_config_flag")
        public int company_config_flag;

        @SerializedName("company_level_1_config_flag")
        public int company_level_1_config_flag;

        /**
         * Same test as ObjDriverControl.isMyDriver: true when the id equals the company, its
         * parent or any of the five level ids, so 0 matches any level left at 0.
         */
        public boolean isMyDriver(int in_company_id) {
            return (company_id == in_company_id) || (company_parent_id == in_company_id) ||
                    (company_level_0_id == in_company_id) || (company_level_1_id == in_company_id) || (company_level_2_id == in_company_id) || (company_level_3_id == in_company_id) || (company_level_4_id == in_company_id);
        }

        /**
         * Gson uses this no-argument constructor, so keys missing from the JSON keep these
         * defaults: strings empty rather than null. driver_id and is_attendance are not set here
         * and keep Java's default of 0.
         */
        public Item() {
            company_name = "";
            company_id = 0;
            driver_name = "";
            driver_num = "";
            driver_tel = "";
            driver_online = 0;
            locate_address = "";
            locate_x = 0.00;
            locate_y = 0.00;
            driver_point_amount = "";
            driver_info = "";
            driver_info_state = 0;

            state_cd = 0;
            running_count = 0;
            done_count = 0;
            company_level_0_id = 0;
            company_level_1_id = 0;
            company_level_2_id = 0;
            company_level_3_id = 0;
            company_level_4_id = 0;
            company_parent_id = 0;
            company_config_flag = 0;
            company_level_1_config_flag = 0;
        }
    }

    /**
     * Starts as an empty list, so a freshly constructed object returns an empty list rather than
     * null.
     */
    @SerializedName("list")
    private ArrayList<Item> list;

    public ObjDriverList() {
        list = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy; changes made by the caller change this object.
     */
    public ArrayList<Item> getList() {
        return list;
    }

    /**
     * Maps a work-status code to its label. Only 0, 1, 2 and 9 have labels, and any other code,
     * such as 3, returns an empty string.
     */
    public static String getStateType (int value){
        switch (value) {
            case 0:
                return "대기";
            case 1:
                return "근무";
            case 2:
                return "업무정지";
            case 9:
                return "계약해지";
        }

        return "";
    }

    /**
     * Maps a state value to its label. 1 has no case of its own, so it falls to the wait label
     * returned at the end, together with any unknown value such as 7.
     */
    public static String getInfoStateType (int value) {
        switch (value) {
            case 0:
                return "종료";
            case 2:
                return "진행";
            case 3:
                return "마감";
            case 4:
                return "휴식";
        }

        return "대기";
    }

    /**
     * Picks the row background drawable for states 0 to 4; any other value, such as -1 or 5, gets
     * the plain shape_order_item.
     */
    public static int getInfoStateBackgroundResource (int value) {
        switch (value) {
            case 0:
                return R.drawable.shape_order_item_0;
            case 1:
                return R.drawable.shape_order_item_1;
            case 2:
                return R.drawable.shape_order_item_2;
            case 3:
                return R.drawable.shape_order_item_3;
            case 4:
                return R.drawable.shape_order_item_4;
        }

        return R.drawable.shape_order_item;
    }

    /**
     * Unlike the drawable helper, 0 has no case here and shares the default with every unknown
     * value, so 0 and 9 both give driver_info_background_0.
     */
    public static int getInfoStateBackgroundColor(int value) {
        switch (value) {
            case 1:
                return R.color.driver_info_background_1;
            case 2:
                return R.color.driver_info_background_2;
            case 3:
                return R.color.driver_info_background_3;
            case 4:
                return R.color.driver_info_background_4;
            default:
                return R.color.driver_info_background_0;
        }
    }
}
