/*
 * When created, requests the login company's companies, sub-companies included, and fills the list
 * once the COMPANY_LIST reply event arrives; every other event goes to BaseActivity. Each row
 * shows a company's name and number, and a tap passes that company's id and name to CompanyDetail.
 */
package norsaria.companyuser.mobileapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.event.IAppNotify
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.companyuser.mobileapp.ui.base.BaseActivity
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetail

/**
 * Companies under the login company (COMPANY_LIST into AppDoc.mCompanyList); a tap opens that
 * company's detail.
 */
class CompanyListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.title_activity_company_list)
        findViewById<View>(R.id.toolbar_btn_back).setOnClickListener { finish() }
        val companyId = appCore.appDoc.loginCompanyId
        // The result is read afterwards from AppDoc, not from the event parameter.
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_LIST, null, arrayOf("company_id=$companyId", "is_include_sub=1"), null, false, null)
    }

    override fun onRecvControllerEvent(notify: IAppNotify.APP_NOTIFY?, param: Any?) {
        // Only a WEB_RECV_JSON whose parameter is a ProtocolHttpRest for COMPANY_LIST is handled
        // here. Any other parameter type becomes null through as? and is passed on to the base
        // class.
        if (notify != IAppNotify.APP_NOTIFY.WEB_RECV_JSON || (param as? ProtocolHttpRest)?.procName != ProtocolHttpRest.HTTP.COMPANY_LIST) {
            super.onRecvControllerEvent(notify, param)
            return
        }
        // A null list returns early, leaving the ListView untouched.
        val companies = appCore.appDoc.mCompanyList?.list ?: return
        val listView = findViewById<ListView>(R.id.lvw_item)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            companies.map { "${it.company_name} (${it.company_num})" })
        // position indexes the same companies list the adapter was built from, so rows and items
        // stay aligned.
        listView.setOnItemClickListener { _, _, position, _ ->
            val item = companies[position]
            startActivity(Intent(this, CompanyDetail::class.java)
                .putExtra(getString(R.string.key_company_id), item.company_id)
                .putExtra(getString(R.string.key_company_name), item.company_name))
        }
    }
}
