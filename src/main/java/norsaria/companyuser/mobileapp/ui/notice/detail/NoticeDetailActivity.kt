/*
 * Activity that lets its superclass run its creation steps, then shows the notice-detail layout
 * through the shared setupPlainScreen helper; Hilt injects it as an entry point.
 */
package norsaria.companyuser.mobileapp.ui.notice.detail

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

@AndroidEntryPoint
class NoticeDetailActivity : Hilt_NoticeDetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_notice_detail)
    }
}
