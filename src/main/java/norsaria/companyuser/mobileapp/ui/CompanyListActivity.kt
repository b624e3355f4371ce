package norsaria.companyuser.mobileapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList
import norsaria.companyuser.mobileapp.ui.base.BaseActivity
import norsaria.companyuser.mobileapp.ui.base.requestWebObject
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetail

/**
 * Companies under the login company (COMPANY_LIST); a tap opens that company's detail.
 */
class CompanyListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.h4_title_activity_company_list)
        findViewById<View>(R.id.toolbar_btn_back).setOnClickListener { finish() }
        val listView = findViewById<ListView>(R.id.lvw_item)
        val companyId = appCore?.appDoc?.loginCompanyId ?: 0

        lifecycleScope.launch {
            val body = requestWebObject("getList.aspx", "COMPANY_LIST", mapOf("company_id" to "$companyId", "is_include_sub" to "1"))
            val error = body?.get("error_msg")?.takeIf { it.isJsonPrimitive }?.asString
            if (body == null || !error.isNullOrEmpty()) {
                showToast(error ?: getString(R.string.h4_failed_load))
                return@launch
            }
            val companies = Gson().fromJson(body, ObjRegCompanyList::class.java)?.list ?: arrayListOf()
            listView.adapter = ArrayAdapter(this@CompanyListActivity, android.R.layout.simple_list_item_1,
                companies.map { "${it.company_name} (${it.company_num})" })
            listView.setOnItemClickListener { _, _, position, _ ->
                val item = companies[position]
                startActivity(Intent(this@CompanyListActivity, CompanyDetail::class.java)
                    .putExtra(getString(R.string.key_company_id), item.company_id)
                    .putExtra(getString(R.string.key_company_name), item.company_name))
            }
        }
    }
}
