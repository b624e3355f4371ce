/*
 * Binds the activity-scoped CashMisuListViewModel into the charge layout and gives its rvMisu list
 * a fresh MisuAdapter when initView runs.
 */
package norsaria.companyuser.mobileapp.ui.cash.fragment

import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.FragmentChargeBinding
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListViewModel
import norsaria.companyuser.mobileapp.ui.cash.adapter.MisuAdapter

@AndroidEntryPoint
class ChargeFragment :
    Hilt_ChargeFragment<FragmentChargeBinding>(R.layout.fragment_charge) {

    /**
     * Fetched from the host activity, so every fragment there asking for this type shares one
     * instance.
     */
    private val vm: CashMisuListViewModel by activityViewModels()

    override fun initView() {
        super.initView()

        binding.vm = vm
        binding.rvMisu.adapter = MisuAdapter()
    }

}
