/*
 * Cost screen shown with setupPlainScreen, keeping the layout's title. Its content is one line per
 * extra received from the company detail screen.
 */
package norsaria.companyuser.mobileapp.ui.companydetail

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class CompanyDetailCost : Hilt_CompanyDetailCost() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_company_detail_cost)
    }
}
