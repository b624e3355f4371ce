/*
 * Shows the activity_notice_list layout through setupPlainScreen; Hilt_NoticeListActivity injects
 * it when its context becomes available, so it holds no setup of its own.
 */
package norsaria.companyuser.mobileapp.ui.notice

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class NoticeListActivity : Hilt_NoticeListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_notice_list)
    }
}
