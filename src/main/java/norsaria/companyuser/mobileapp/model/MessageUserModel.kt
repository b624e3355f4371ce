/*
 * Describes one message target user, with a mutable isChecked flag that starts false.
 */
package norsaria.companyuser.mobileapp.model

data class MessageUserModel(
    val targetUserId: Int,
    val targetUserName: String,
    val targetUserCompanyId: Int,
    val targetUserState : Int,
    val targetUserOnline : Int,
    var isChecked : Boolean = false
)
