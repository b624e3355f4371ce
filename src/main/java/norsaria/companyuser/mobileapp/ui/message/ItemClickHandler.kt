package norsaria.companyuser.mobileapp.ui.message

import norsaria.companyuser.mobileapp.model.MessageUserModel

/**
 * A tap on a user row checks or unchecks that user as a message target.
 */
internal class ItemClickHandler(private val activity: MessageUserListActivity) : (MessageUserModel) -> Unit {
    override fun invoke(p1: MessageUserModel) {
        activity.viewModel.setChecked(p1)
    }
}
