/*
 * Holds one company's share link to another company, decoded from snake_case JSON keys, with
 * share_config_flag read as a bitmask by three derived properties. Keys missing from the JSON keep
 * the defaults of 0 or an empty string.
 */
package norsaria.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import norsaria.companyuser.mobileapp.`object`.ObjCompanyOrderShareList

@Serializable
data class ShareCompanyItem(
    @SerialName("company_id") var companyId: Int = 0,
    @SerialName("share_company_id") var shareCompanyId: Int = 0,
    @SerialName("share_config_flag") var shareConfigFlag: Int = 0,
    @SerialName("share_company_name") var shareCompanyName: String = "",
    @SerialName("share_company_level_0_id") var shareCompanyLevel0Id: Int = 0,
    @SerialName("share_company_level_1_id") var shareCompanyLevel1Id: Int = 0,
    @SerialName("share_company_level_2_id") var shareCompanyLevel2Id: Int = 0,
    @SerialName("share_company_level_3_id") var shareCompanyLevel3Id: Int = 0,
    @SerialName("share_company_level_4_id") var shareCompanyLevel4Id: Int = 0,
    @SerialName("share_company_parent_id") var shareCompanyParentId: Int = 0,
    ) {
    /**
     * Gives 1 when the flag shares any bit with the driver-position mask and 0 otherwise, as an
     * Int rather than a Boolean; with a mask of 4, a flag of 6 gives 6 and 4 = 4, so 1.
     */
    val isShareDriverView: Int
        get() = if ((this.shareConfigFlag and ObjCompanyOrderShareList.SHARE_CONFIG_FLAG.ALLOW_OBTAIN_COMPANY_SHARE_DRIVER_POS_SHOW.value) > 0) 1 else 0
    /**
     * Uses the same bitwise test as above, against the order-state-change mask.
     */
    val isShareOrderEdit: Boolean
        get() = (this.shareConfigFlag and ObjCompanyOrderShareList.SHARE_CONFIG_FLAG.ALLOW_OBTAIN_COMPANY_SHARE_ORDER_STATE_CHANGE.value) > 0
    /**
     * Uses the same bitwise test against the always-show mask.
     */
    val isShareOrderView: Boolean
        get() = (this.shareConfigFlag and ObjCompanyOrderShareList.SHARE_CONFIG_FLAG.ALLOW_OBTAIN_COMPANY_SHARE_ORDER_ALWAYS_SHOW.value) > 0

    }
