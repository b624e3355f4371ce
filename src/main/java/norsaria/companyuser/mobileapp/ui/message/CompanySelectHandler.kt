/*
 * Handles a company being picked in the selection dialog: closes the dialog if there is one, then
 * passes the company's id and name to the activity's view model.
 */
package norsaria.companyuser.mobileapp.ui.message

import norsaria.companyuser.mobileapp.custom.CustomDialog
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList

internal class CompanySelectHandler(private val dialog: CustomDialog?, private val activity: MessageUserListActivity) : (ObjRegCompanyList.Item) -> Unit {
    override fun invoke(p1: ObjRegCompanyList.Item) {
        dialog?.dismiss()
        activity.viewModel.setCompany(p1.company_id, p1.company_name)
    }
}
