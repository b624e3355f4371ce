/*
 * Deposit counterpart of ChargeFragment: initView binds the shared CashMisuListViewModel into the
 * layout and attaches a new MisuAdapter to rvMisu.
 */
package norsaria.companyuser.mobileapp.ui.cash.fragment

import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.FragmentDepositBinding
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListViewModel
import norsaria.companyuser.mobileapp.ui.cash.adapter.MisuAdapter

@AndroidEntryPoint
class DepositFragment :
    Hilt_DepositFragment<FragmentDepositBinding>(R.layout.fragment_deposit) {

    /**
     * Shared with ChargeFragment when both run in one activity, since the instance is scoped to
     * that activity.
     */
    private val vm: CashMisuListViewModel by activityViewModels()

    override fun initView() {
        super.initView()

        binding.vm = vm
        binding.rvMisu.adapter = MisuAdapter()
    }

}
