/*
 * Activity injected by its Hilt base during super.onCreate; it then hands setupPlainScreen both
 * its layout and the title_activity_locate_setup string.
 */
package norsaria.companyuser.mobileapp.ui.locate

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class LocateSetupActivity : Hilt_LocateSetupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_company_delivery_locate_setup, R.string.title_activity_locate_setup)
    }
}
