/*
 * Plain holder of a company's rider rules: each int field is read or written directly or through
 * its getter, and the two flag words pack on/off switches whose bit masks come from the two nested
 * enums. To test a switch, AND the word with the constant's getValue() and compare with 0; to turn
 * one on or off, OR in the mask or AND with its complement. The class does no checking or
 * conversion, so getters return whatever was stored.
 */
package norsaria.companyuser.mobileapp.model;

/**
 * A company's rider set-up as the server sends it (COMPANY_OBJ_LOAD) and takes it back
 * (COMPANY_OBJ_SAVE): limits in the int fields, switches as bits of the two flag words.
 */
public class CompanyObject {
    /**
     * Masks for driver_config_flag: 29 constants on bits 0 to 28, one bit each in declaration
     * order, so ordinal() equals the bit position. Example: a word of 0x8201 has bits 0, 9 and 15
     * set, that is ALLOCATION_NOTIFY, DIRECT_RUN_ABLE and GPS_ON.
     */
    public enum DRIVER_CONFIG_FLAG {
        ALLOCATION_NOTIFY(1 << 0),
        ALLOW_APP_CHANGE_WITHDRAW_CASH_ACCOUNT(1 << 1),
        ALLOW_APP_ORDER_4_SEND_TO_OTHER_DRIVER(1 << 2),
        ALLOW_DRIVER_DONE_TO_PICKUP(1 << 3),
        ALLOW_DRIVER_ORDER_CANCEL(1 << 4),
        ALLOW_SELECT_ORDER_COMPANY(1 << 5),
        ARV_LOCATE_EDIT_ABLE(1 << 6),
        CUSTOMER_COST_EDIT_BLOCK(1 << 7),
        CUSTOMER_PAY_TYPE_EDIT_BLOCK(1 << 8),
        DIRECT_RUN_ABLE(1 << 9),
        DISABLE_APP_PLAN_PICK_TIME(1 << 10),
        DISABLE_APP_SEND_CASH_TO_DRIVER(1 << 11),
        DISTANCE_CIRCLE_LOCK(1 << 12),
        DISTANCE_SORT_ABLE(1 << 13),
        FORCED_ORDER_ASSIGN_HIDE_OTHER(1 << 14),
        GPS_ON(1 << 15),
        IS_INCLUDE_SHARE_ORDER_MINUS_CALL_PRIORITY(1 << 16),
        MINUS_CALL_PRIORITY(1 << 17),
        NEW_ORDER_COST_DISPLAY(1 << 18),
        NEW_ORDER_RANDOM_DISPLAY(1 << 19),
        NOTIFY_REPLAY(1 << 20),
        PENALTY_COUNT_RESET_AFTER_PENALTY(1 << 21),
        PENALTY_POINT_TO_COMPANY_SUPPORT_AMOUNT(1 << 22),
        PENALTY_STATE_4_COUNT_RESET_AFTER_PENALTY(1 << 23),
        PENALTY_STATE_4_POINT_TO_COMPANY_SUPPORT_AMOUNT(1 << 24),
        REORDER_PENALTY_POINT_USE(1 << 25),
        REORDER_STATE_4_PENALTY_AMOUNT_USE(1 << 26),
        REORDER_VIEW_FIX(1 << 27),
        USE_DRIVER_ORDER_ASSIGN_REQUEST(1 << 28);

        /**
         * The single-bit mask; it stays below the int sign bit, so masking a word with it never
         * yields a negative value.
         */
        private final int value;

        DRIVER_CONFIG_FLAG(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    /**
     * Masks for driver_app_config_flag: 19 constants on bits 0 to 18, again with ordinal() equal
     * to the bit. The ten HIDE_SORT_ constants sit together on bits 4 to 13, so the mask 0x3FF0
     * covers all of them; a word of 0x0050 sets HIDE_SORT_DATE_2_ASC and HIDE_SORT_DISTANCE.
     */
    public enum DRIVER_APP_CONFIG_FLAG {
        DISABLE_ORDER_DONE_ONE_TOUCH(1 << 0),
        DRIVER_LIST_IS_ENABLE_ATTEND_OPTION(1 << 1),
        DRIVER_REST_DISABLE(1 << 2),
        HIDE_ORDER_CUSTOMER_PAY_TYPE_CD(1 << 3),
        HIDE_SORT_DATE_2_ASC(1 << 4),
        HIDE_SORT_DATE_2_DESC(1 << 5),
        HIDE_SORT_DISTANCE(1 << 6),
        HIDE_SORT_GANADA_ASC(1 << 7),
        HIDE_SORT_GANADA_DESC(1 << 8),
        HIDE_SORT_JASA_AND_DATE_2_ASC(1 << 9),
        HIDE_SORT_JASA_AND_DATE_2_DESC(1 << 10),
        HIDE_SORT_JASA_AND_DISTANCE(1 << 11),
        HIDE_SORT_JASA_AND_URGENCY(1 << 12),
        HIDE_SORT_URGENCY(1 << 13),
        NOT_USE_BAECHA_WND_CLICK_DELAY(1 << 14),
        ORDER_ARV_LOCATE_MEMO_HIDE(1 << 15),
        SHOP_COST_COMPANY_SUPPORT_AMOUNT_VIEW(1 << 16),
        SHOW_ONLY_JASA_ORDER(1 << 17),
        SHOW_ONLY_VIEW_ALL_ORDERS(1 << 18);

        private final int value;

        DRIVER_APP_CONFIG_FLAG(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    /**
     * Every field starts at 0 or an empty string, so an instance built but not yet filled reports
     * 0 for each limit and for both flag words.
     */
    public int company_id = 0;
    public String company_name = "";
    public int driver_call_priority_time_minute = 0;
    public int driver_call_priority_time_allow_min = 0;
    public int driver_order_click_sec_limit = 0;
    public int driver_order_click_count_limit = 0;
    public int driver_order_click_lock_limit = 0;
    public int driver_order_send_delay_sec = 0;
    public int driver_order_listup_delay_sec = 0;
    public int driver_order_click_lock_sec = 0;
    public int driver_order_show_max_count = 0;
    public int driver_order_cancel_max_count = 0;
    public int driver_order_cancel_time_limit = 0;
    public int driver_multi_baecha_count = 0;
    public int o_min_distance = 0;
    public int o_max_distance = 0;
    public int o_diff_distance = 0;
    public int driver_reorder_penalty_count = 0;
    public int driver_reorder_penalty_lock_sec = 0;
    public int driver_reorder_penalty_point = 0;
    public int driver_reorder_state_4_penalty_count = 0;
    public int driver_reorder_state_4_penalty_lock_sec = 0;
    public int driver_reorder_state_4_penalty_point = 0;
    /**
     * Bits of DRIVER_CONFIG_FLAG; any bit from 29 up has no constant.
     */
    public int driver_config_flag = 0;
    /**
     * Bits of DRIVER_APP_CONFIG_FLAG; any bit from 19 up has no constant.
     */
    public int driver_app_config_flag = 0;

    /**
     * Getters return the fields as stored; company_id has no getter and is read as the public
     * field.
     */
    public String getCompany_name() { return company_name; }
    public int getDriver_call_priority_time_minute() { return driver_call_priority_time_minute; }
    public int getDriver_call_priority_time_allow_min() { return driver_call_priority_time_allow_min; }
    public int getDriver_order_click_sec_limit() { return driver_order_click_sec_limit; }
    public int getDriver_order_click_count_limit() { return driver_order_click_count_limit; }
    public int getDriver_order_click_lock_limit() { return driver_order_click_lock_limit; }
    public int getDriver_order_send_delay_sec() { return driver_order_send_delay_sec; }
    public int getDriver_order_listup_delay_sec() { return driver_order_listup_delay_sec; }
    public int getDriver_order_click_lock_sec() { return driver_order_click_lock_sec; }
    public int getDriver_order_show_max_count() { return driver_order_show_max_count; }
    public int getDriver_order_cancel_max_count() { return driver_order_cancel_max_count; }
    public int getDriver_order_cancel_time_limit() { return driver_order_cancel_time_limit; }
    public int getDriver_multi_baecha_count() { return driver_multi_baecha_count; }
    public int getO_min_distance() { return o_min_distance; }
    public int getO_max_distance() { return o_max_distance; }
    public int getO_diff_distance() { return o_diff_distance; }
    public int getDriver_reorder_penalty_count() { return driver_reorder_penalty_count; }
    public int getDriver_reorder_penalty_lock_sec() { return driver_reorder_penalty_lock_sec; }
    public int getDriver_reorder_penalty_point() { return driver_reorder_penalty_point; }
    public int getDriver_reorder_state_4_penalty_count() { return driver_reorder_state_4_penalty_count; }
    public int getDriver_reorder_state_4_penalty_lock_sec() { return driver_reorder_state_4_penalty_lock_sec; }
    public int getDriver_reorder_state_4_penalty_point() { return driver_reorder_state_4_penalty_point; }
    public int getDriver_config_flag() { return driver_config_flag; }
    public int getDriver_app_config_flag() { return driver_app_config_flag; }
}
