/*
 * Loads one company object through CompanyDetailViewModel and binds it to the rider set-up form.
 * On save, it writes the form back into that same object before sending it. Two collectors run for
 * the activity's lifetime: one rebinds the form on each new company value, and the other shows
 * toasts and, for event list 8001, a dialog that requests the picked company.
 */
package norsaria.companyuser.mobileapp.ui.companydetail

import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.databinding.ActivityCompanyDetailDriverSetUpBinding
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList

/**
 * Rider set-up of the company the caller names (key_company_id): limits, switches, save.
 */
@AndroidEntryPoint
class CompanyDetailDriverSetUp : Hilt_CompanyDetailDriverSetUp() {
    private val viewModel: CompanyDetailViewModel by viewModels()

    /**
     * The binding is lazy. Its first access, setting lifecycleOwner in onCreate after
     * super.onCreate, inflates the layout and makes it the content view.
     */
    private val binding: ActivityCompanyDetailDriverSetUpBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_company_detail_driver_set_up)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets lifecycle-aware values bound in the layout update with this activity.
        binding.lifecycleOwner = this
        binding.setVm(viewModel)
        binding.setActivity(this)
        binding.toolbarBtnBack.setOnClickListener { finish() }

        lifecycleScope.launch {
            // Every new companyFlow value is rebound as the layout's item.
            viewModel.companyFlow.collect { binding.setItem(it) }
        }
        lifecycleScope.launch {
            // Only an EventList numbered 8001 is shown as a company list; other numbers and event
            // kinds are ignored here.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is AppEvent.Toast -> showToast(event.message)
                    is AppEvent.EventList -> if (event.num == 8001) {
                        @Suppress("UNCHECKED_CAST")
                        showCompanyList(event.list as List<ObjRegCompanyList.Item>)
                    }
                    else -> {}
                }
            }
        }
        // The view model survives recreation, so a rotated screen keeps the loaded object instead
        // of fetching again. A missing key_company_id requests id 0.
        if (viewModel.companyFlow.value == null) {
            viewModel.requestCompany(intent.getIntExtra(getString(R.string.key_company_id), 0))
        }
    }

    private fun showCompanyList(list: List<ObjRegCompanyList.Item>) {
        // An empty list gives a toast rather than a dialog with no rows.
        if (list.isEmpty()) {
            showToast(getString(R.string.failed_company_size_0))
            return
        }
        // Names are mapped in list order, so the tapped index which picks the matching item, and
        // that item's company_id is requested.
        AlertDialog.Builder(this)
            .setTitle(R.string.choose)
            .setItems(list.map { it.company_name }.toTypedArray()) { _, which -> viewModel.requestCompany(list[which].company_id) }
            .setNegativeButton(R.string.close, null)
            .show()
    }

    /**
     * Trims, then parses. Blank, non-numeric or out-of-Int-range text becomes 0 instead of
     * throwing; for example, " 15 " gives 15 and "1.5" gives 0.
     */
    private fun EditText.intValue(): Int = text.toString().trim().toIntOrNull() ?: 0

    fun onClickDriverAllDelaySecSetup() {
        // Sends only the send-delay box's parsed value and leaves the loaded object unchanged.
        viewModel.requestDriverAllDelaySec(binding.edtDriverOrderSendDelaySec.intValue())
    }

    /** Takes the edit boxes into the loaded object (the switches already wrote its flags) and saves it. */
    fun onClickCompanyObjSave() {
        // Does nothing until a company has loaded.
        val item = viewModel.companyFlow.value ?: return
        with(binding) {
            // Every box overwrites its field, so a cleared box saves 0 rather than the value that
            // was loaded.
            item.driver_call_priority_time_minute = edtDriverCallPriorityTimeMinute.intValue()
            item.driver_call_priority_time_allow_min = edtDriverCallPriorityTimeAllowMin.intValue()
            item.driver_order_click_sec_limit = edtDriverOrderClickSecLimit.intValue()
            item.driver_order_click_count_limit = edtDriverOrderClickCountLimit.intValue()
            item.driver_order_click_lock_limit = edtDriverOrderClickLockLimit.intValue()
            item.driver_order_send_delay_sec = edtDriverOrderSendDelaySec.intValue()
            item.driver_order_listup_delay_sec = edtDriverOrderListupDelaySec.intValue()
            item.driver_order_click_lock_sec = edtDriverOrderClickLockSec.intValue()
            item.driver_order_show_max_count = edtDriverOrderShowMaxCount.intValue()
            item.driver_order_cancel_max_count = edtDriverOrderCancelMaxCount.intValue()
            item.driver_order_cancel_time_limit = edtDriverOrderCancelTimeLimit.intValue()
            item.driver_multi_baecha_count = edtDriverMultiBaechaCount.intValue()
            item.o_min_distance = edtDriverOrderMinDistance.intValue()
            item.o_max_distance = edtDriverOrderMaxDistance.intValue()
            item.o_diff_distance = edtDriverOrderDiffDistance.intValue()
            item.driver_reorder_penalty_count = edtDriverReorderPenaltyCount.intValue()
            item.driver_reorder_penalty_lock_sec = edtDriverReorderPenaltyLockSec.intValue()
            item.driver_reorder_penalty_point = edtDriverReorderPenaltyPoint.intValue()
            item.driver_reorder_state_4_penalty_count = edtDriverReorderState4PenaltyCount.intValue()
            item.driver_reorder_state_4_penalty_lock_sec = edtDriverReorderState4PenaltyLockSec.intValue()
            item.driver_reorder_state_4_penalty_point = edtDriverReorderState4PenaltyPoint.intValue()
        }
        // item is the object companyFlow holds, changed in place; the flow is given no new value
        // here.
        viewModel.requestCompanySave(item)
    }
}
