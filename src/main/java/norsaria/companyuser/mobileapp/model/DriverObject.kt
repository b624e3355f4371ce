/*
 * A serializable driver record carrying company hierarchy ids, identity, payout account, license,
 * vehicle, insurance, fee, penalty and work-time fields. Every property has a default, so
 * kotlinx.serialization treats each key as optional and decodes a missing one as 0 or an empty
 * string. The nested enums assign bit values that can be combined into and tested against the
 * integer flag properties. isMyDriver compares one company id against the seven company id
 * properties.
 */
package norsaria.companyuser.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the property names exactly as written, underscores included, as
 * the keys.
 */
@Serializable
data class DriverObject(
    var company_level_0_id : Int = 0,
    var company_level_1_id: Int = 0,
    var company_level_2_id: Int = 0,
    var company_level_3_id: Int = 0,
    var company_level_4_id: Int = 0,
    var company_parent_id: Int = 0,

    var company_id: Int = 0,
    var company_name: String = "",
    var driver_id: Int = 0,
    var driver_name: String = "",
    var driver_gender_type: Int = 0,
    var driver_social_num: String = "",
    var driver_name_2: String = "",
    var driver_social_num_2: String = "",
    var driver_num: String = "",
    var driver_device_num :String = "",
    var driver_contact_num: String = "",
    var driver_birthdate: String = "",

    var device_name: String = "",
    var memo: String = "",

    var virtual_account: String = "",
    var account_bank_name: String = "",
    var account_num: String = "",
    var account_person_name: String = "",
    var driver_withdraw_min_remain: Int = 0,
    var driver_withdraw_flag: Int = 0,

    var license_type_cd: Int = 0,
    var license_num: String = "",
    var equipment_option_flag: Int = 0,
    var car_type_cd: Int = 0,
    var car_num: String = "",
    var bohum_num: String = "",
    var bohum_begin_datetime: String = "",
    var bohum_end_datetime: String = "",
    var driver_config_flag: Int = 0,

    var order_obtain_order_type_flag: Int = 0,
    var order_obtain_flag: Int = 0,

    var paycoq_id: String = "",
    var paycoq_pw: String = "",

    var driver_picture_url: String = "",
    var driver_cash_amount: Int = 0,
    var auto_deduct_state: String = "",
    var state_cd: Int = 0,
    var bohum_state: Int = 0,
    var bohum_type_cd: Int = 0,
    var driver_order_fee: Int = 0,
    var driver_order_fee_add_amount: Int = 0,
    var driver_reorder_penalty_point: Int = 0,
    var driver_reorder_state_4_penalty_point: Int = 0,
    var order_max_running_count: Int = 0,
    var order_obtain_delay_sec: Int = 0,

    var driver_order_fee_group_id: Int = 0,
    var driver_cash_deduct_group_id: Int = 0,
    var driver_cash_deduct_group_name: String = "",

    var join_datetime : String = "",
    var out_datetime : String = "",
    var work_begin_datetime: String = "",
    var work_end_datetime: String = "",
    var work_end_memo: String = "",

    var vaccount_agency_cd: Int = 0,

    var driver_login_flag: Int = 0,

    var operating_time_f: Int = 0,
    var operating_time_t: Int = 0,
    var operating_time_is_use: Int = 0,

    var extra_memo: String = "",
    var company_level_1_config_flag: Int = 0,
    var company_level_2_config_flag: Int = 0,
    var company_level_3_config_flag: Int = 0,
    var company_level_4_config_flag: Int = 0,
    var company_parent_config_flag: Int = 0,
    var company_config_flag: Int = 0,
    var company_level_1_config_extend_flag: Int = 0
) {
    // Every value is one distinct bit, so several can be ORed into one Int and each tested by
    // masking. For example, ORDER_COPY or ORDER_SEARCH gives 0x11, and 0x11 and 0x10 is nonzero,
    // so ORDER_SEARCH counts as set.
    enum class DRIVER_CONFIG_FLAG(var value: Int) {
        ORDER_COPY(0x01),
        DRIVER_CONTROL(0x02),
        FORCED_ORDER_ASSIGN_BLOCK(0x04),
        BOHUM_END_AUTO_LOCK(0x08),
        ORDER_SEARCH(0x10),
        COMPANY_CHAT_USERLIST_SHOW_FORCED(0x20),
        IS_DRIVER_FOREIGNER(0x40),
        IS_DRIVER_REAL_NAME_CHECK(0x80),
        IS_DRIVER_LICENSE_CHECK(0x100),
        ORDER_ASSIGN_RESTORE_PENALTY_USE(0x200),
        LOCATE_AREA_SETUP(0x400),
        LOCATE_AREA_SETUP_EDIT_BLOCK(0x800),
        ORDER_ARV_LOCATE_MEMO_VISIBLE(0x1000),
        USE_DRIVER_ORDER_ASSIGN_REQUEST(0x2000),
        IS_POSSIBLE_RUN_B2B_ORDER(0x10000),
        TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ALL_SHOP(0x200000),
        TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ONLY_TAX_SHOP(0x400000)
    }

    // Only one bit is defined here, so a mask with 0x01 is the only test this enum supports.
    enum class EQUIPMENT_OPTION_FLAG(var value: Int) {
        DRIVER_HAVE_SAFETY_HELMET(0x01)
    }

    // The values are separate bits, so any combination is possible. For example, DELIVERY plus
    // ERRAND is stored as 5, and QUICK's bit 2 is clear in that value.
    enum class ORDER_OBTAIN_ORDER_TYPE_FLAG(var value: Int) {
        DELIVERY(1),
        QUICK(2),
        ERRAND(4),
    }

    // The five bits 1 through 16 combine without overlap. All five set gives 31, and TRUCK plus
    // VAN gives 18.
    enum class ORDER_OBTAIN_FLAG(var value: Int) {
        MOTORCYCLE(1),
        TRUCK(2),
        DAMAS(4),
        LABO(8),
        VAN(16),
    }

    // Returns true as soon as the argument equals any one of the seven company id properties. For
    // example, with company_level_1_id = 7, isMyDriver(7) is true. Because unset ids default to 0,
    // an argument of 0 matches whenever any of these seven properties is still 0.
    fun isMyDriver(_sel_company_id: Int): Boolean {
        return company_id == _sel_company_id ||
                company_parent_id == _sel_company_id ||
                company_level_0_id == _sel_company_id ||
                company_level_1_id == _sel_company_id ||
                company_level_2_id == _sel_company_id ||
                company_level_3_id == _sel_company_id ||
                company_level_4_id == _sel_company_id
    }
}
