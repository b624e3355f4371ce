/*
 * Deposit side of the deposit list, wired like DepositListChargeFragment: the shared
 * CashMisuDepositListViewModel goes into the layout binding and rvMisu gets its own
 * MisuDepositAdapter.
 */
package norsaria.companyuser.mobileapp.ui.cash.fragment

import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.FragmentDepositListDepositBinding
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListViewModel
import norsaria.companyuser.mobileapp.ui.cash.adapter.MisuDepositAdapter

@AndroidEntryPoint
class DepositListDepositFragment
    : Hilt_DepositListDepositFragment<FragmentDepositListDepositBinding>(R.layout.fragment_deposit_list_deposit) {

    private val vm: CashMisuDepositListViewModel by activityViewModels()

    override fun initView() {
        super.initView()

        // Gives the layout's data-binding expressions access to the view model's state.
        binding.vm = vm
        binding.rvMisu.adapter = MisuDepositAdapter()
    }

}
