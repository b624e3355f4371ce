package norsaria.companyuser.mobileapp.ui.cash

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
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
        setupMisuListScreen(R.layout.activity_cash_misu_deposit_list, savedInstanceState, ::DepositListChargeFragment, ::DepositListDepositFragment, viewModel)
    }
}
