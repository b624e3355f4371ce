/*
 * Screen that shows the activity_shop_order_set_up layout with its title via setupPlainScreen,
 * after Hilt's base class has injected it during super.onCreate.
 */
package norsaria.companyuser.mobileapp.ui.additional

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class ShopCostSetupActivity : Hilt_ShopCostSetupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_shop_order_set_up, R.string.title_activity_shop_cost_setup)
    }
}
