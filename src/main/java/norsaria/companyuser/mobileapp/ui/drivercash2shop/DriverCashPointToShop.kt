/*
 * Activity that lets its Hilt base inject it, then hands its layout to setupPlainScreen.
 */
package norsaria.companyuser.mobileapp.ui.drivercash2shop

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class DriverCashPointToShop : Hilt_DriverCashPointToShop() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class's one-time injection runs inside this call.
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_driver_cash_point_to_shop)
    }
}
