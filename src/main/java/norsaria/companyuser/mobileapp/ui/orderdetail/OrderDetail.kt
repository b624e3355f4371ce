/*
 * Activity that lets its superclass run its creation steps, then shows the order-detail layout
 * through setupPlainScreen; injection comes through Hilt_OrderDetail.
 */
package norsaria.companyuser.mobileapp.ui.orderdetail

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class OrderDetail : Hilt_OrderDetail() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_order_detail)
    }
}
