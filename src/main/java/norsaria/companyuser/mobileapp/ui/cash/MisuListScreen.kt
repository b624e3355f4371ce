/*
 * Builds an unpaid-list screen on the plain layout by stacking two equal-height fragment frames
 * below tvw_content. Toast collection starts before the list request, since events sent with no
 * collector are dropped.
 */
package norsaria.companyuser.mobileapp.ui.cash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.ui.base.BaseActivity
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen

/**
 * Shows an unpaid (misu) list screen: the charge fragment above, the deposit fragment below, and
 * loads both lists of the shop or rider the caller names (key_user_type, key_target_id).
 */
internal fun BaseActivity.setupMisuListScreen(
    layoutId: Int,
    savedInstanceState: Bundle?,
    chargeFragment: () -> Fragment,
    depositFragment: () -> Fragment,
    viewModel: MisuListViewModel
) {
    setupPlainScreen(layoutId)
    // The layout must put tvw_content directly in a LinearLayout, or this cast throws.
    val root = findViewById<View>(R.id.tvw_content).parent as LinearLayout
    val ids = intArrayOf(R.id.lay_misu_top, R.id.lay_misu_bottom)
    for (id in ids) {
        // Each frame has height 0 and weight 1, so the two frames share the leftover height
        // equally.
        root.addView(FrameLayout(this).apply { this.id = id }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }
    // After recreation the fragment manager restores both fragments itself, so adding them again
    // would duplicate them.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction()
        .replace(ids[0], chargeFragment())
        .replace(ids[1], depositFragment())
        .commit()

    lifecycleScope.launch {
        viewModel.eventFlow.collect { if (it is AppEvent.Toast) showToast(it.message) }
    }
    // This runs again on each recreation. A missing user type is sent as an empty string, and a
    // missing target id as 0.
    viewModel.requestList(
        intent.getStringExtra(getString(R.string.key_user_type)) ?: "",
        intent.getIntExtra(getString(R.string.key_target_id), 0)
    )
}
