/*
 * Activity that lets its Hilt base inject it during super.onCreate, then passes its layout to
 * setupPlainScreen; it keeps no state of its own.
 */
package norsaria.companyuser.mobileapp.ui.driverdetail

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class DriverDetail : Hilt_DriverDetail() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_driver_detail)
    }
}
