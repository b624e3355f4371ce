package norsaria.companyuser.mobileapp.ui.cash

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.cash.fragment.ChargeFragment
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositFragment

/**
 * Unpaid (misu) lists of the shop or rider the caller names (key_user_type, key_target_id): the
 * charge list above, the deposit list below.
 */
@AndroidEntryPoint
class CashMisuListActivity : Hilt_CashMisuListActivity() {
    private val viewModel: CashMisuListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupMisuListScreen(R.layout.activity_cash_misu_list, savedInstanceState, ::ChargeFragment, ::DepositFragment, viewModel)
    }
}
