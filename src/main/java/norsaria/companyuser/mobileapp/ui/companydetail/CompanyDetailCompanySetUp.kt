/*
 * Company set-up screen built by setupPlainScreen. The back button closes it, and the content
 * lists each extra passed on from the company detail screen.
 */
package norsaria.companyuser.mobileapp.ui.companydetail

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class CompanyDetailCompanySetUp : Hilt_CompanyDetailCompanySetUp() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_company_detail_company_set_up)
    }
}
