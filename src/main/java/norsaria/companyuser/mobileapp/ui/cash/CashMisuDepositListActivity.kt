package norsaria.companyuser.mobileapp.ui.cash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.ui.base.setupPlainScreen
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositListChargeFragment
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositListDepositFragment

/**
 * Unpaid (misu) lists of the shop or rider the caller names (key_user_type, key_target_id): the
 * charge list above, the deposit list below.
 */
@AndroidEntryPoint
class CashMisuDepositListActivity : Hilt_CashMisuDepositListActivity() {
    private val viewModel: CashMisuDepositListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPlainScreen(R.layout.activity_cash_misu_deposit_list)
        val root = findViewById<View>(R.id.tvw_content).parent as LinearLayout
        val ids = intArrayOf(R.id.lay_misu_top, R.id.lay_misu_bottom)
        for (id in ids) {
            root.addView(FrameLayout(this).apply { this.id = id }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(ids[0], DepositListChargeFragment())
            .replace(ids[1], DepositListDepositFragment())
            .commit()

        lifecycleScope.launch {
            viewModel.eventFlow.collect { if (it is AppEvent.Toast) showToast(it.message) }
        }
        viewModel.requestList(
            intent.getStringExtra(getString(R.string.key_user_type)) ?: "",
            intent.getIntExtra(getString(R.string.key_target_id), 0)
        )
    }
}
