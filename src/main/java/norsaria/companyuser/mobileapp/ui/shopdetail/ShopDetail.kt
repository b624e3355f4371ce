/*
 * Activity that lets its superclass run its creation steps, then shows the shop-detail layout
 * through setupPlainScreen; injection comes through Hilt_ShopDetail.
 */
package norsaria.companyuser.mobileapp.ui.shopdetail

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class ShopDetail : Hilt_ShopDetail() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_shop_detail)
    }
}
