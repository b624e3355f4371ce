/*
 * Activity that is injected by its Hilt base during super.onCreate and then shows
 * activity_order_sub_link through setupPlainScreen, without a title argument.
 */
package norsaria.companyuser.mobileapp.ui.link

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class OrderSubLinkListActivity : Hilt_OrderSubLinkListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_order_sub_link)
    }
}
