/*
 * Narrows a fixed list of companies as the user types in a search field. Each edit rebuilds the
 * adapter's list from the items whose name or number contains the text, then redraws the list.
 */
package norsaria.companyuser.mobileapp.ui.message

import android.text.Editable
import android.text.TextWatcher
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList
import norsaria.companyuser.mobileapp.ui.dialogadapter.DlgCompanyAdapter

class CompanyFilterWatcher(
    private val companies: List<ObjRegCompanyList.Item>,
    private val adapter: DlgCompanyAdapter
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        val text = s ?: ""
        val tempList: MutableList<ObjRegCompanyList.Item> = ArrayList()
        for (cam in companies) {
            // The match is a case-sensitive substring test. Empty text matches every item, so
            // clearing the field restores the full list.
            if (cam.company_name.contains(text) || cam.company_num.contains(text)) {
                tempList.add(cam)
            }
        }
        adapter.list = tempList
        adapter.notifyDataSetChanged()
    }
}
