/*
 * Shows the chosen company's name with its id in parentheses and opens one of three set-up
 * screens, each of which receives all of this screen's extras.
 */
package norsaria.companyuser.mobileapp.ui.companydetail

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.ActivityCompanyDetailBinding

/**
 * A company picked in the company list (key_company_id, key_company_name) with its set-up
 * entries: company, cost and rider set-up.
 */
@AndroidEntryPoint
class CompanyDetail : Hilt_CompanyDetail() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCompanyDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_detail)
        binding.toolbarBtnBack.setOnClickListener { finish() }
        // Missing extras show as id 0 and an empty name. For example, name Alpha with id 12 shows
        // "Alpha (12)".
        val companyId = intent.getIntExtra(getString(R.string.key_company_id), 0)
        val companyName = intent.getStringExtra(getString(R.string.key_company_name)) ?: ""
        binding.tvwContent.text = "$companyName ($companyId)"

        binding.btnCompanySetUp.setOnClickListener { open(CompanyDetailCompanySetUp::class.java) }
        binding.btnCompanyCost.setOnClickListener { open(CompanyDetailCost::class.java) }
        binding.btnDriverSetUp.setOnClickListener { open(CompanyDetailDriverSetUp::class.java) }
    }

    private fun open(target: Class<*>) {
        // putExtras copies every extra of this intent, so the set-up screens get the company id
        // and name; the plain set-up screens list them as their content.
        startActivity(Intent(this, target).putExtras(intent))
    }
}
