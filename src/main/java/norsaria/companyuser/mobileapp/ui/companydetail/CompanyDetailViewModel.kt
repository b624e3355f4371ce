/*
 * Holds one company's rider set-up for its screen. requestCompany loads the object on the IO
 * context, derives the switch flows from its two flag words through updateFlags, and then
 * publishes it in companyFlow. The set…Checked methods flip bits in the loaded object and rerun
 * updateFlags. Saves and the all-rider delay go through the repository, and showResult turns each
 * reply into a toast event.
 */
package norsaria.companyuser.mobileapp.ui.companydetail

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.model.CompanyObject
import norsaria.companyuser.mobileapp.model.CompanyObject.DRIVER_APP_CONFIG_FLAG
import norsaria.companyuser.mobileapp.model.CompanyObject.DRIVER_CONFIG_FLAG
import norsaria.companyuser.mobileapp.`object`.ObjProcedureResult
import norsaria.companyuser.mobileapp.resources.ResourceContextService
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel

/**
 * A company's rider set-up: the loaded object, its flag switches and the enable rules derived
 * from them, saving through the repository.
 */
@HiltViewModel
class CompanyDetailViewModel @Inject constructor(
    private val repository: CompanyDetailRepository,
    preferencesService: PreferencesService,
    private val resourcesService: ResourceContextService,
    @MainDispatcher mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher defaultContext: CoroutineContext
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext) {

    /**
     * Null until requestCompany succeeds. The flag setters and requestDriverAllDelaySec do nothing
     * while it is null.
     */
    val companyFlow = MutableStateFlow<CompanyObject?>(null)

    val isShowOnlyJasaOrder = MutableStateFlow(false)
    val isShareMinusCallPriority = MutableStateFlow(false)
    val isShareOrderMinusCallPriority = MutableStateFlow(true)
    val isDistanceCircleLock = MutableStateFlow(false)
    val isMinusCallPriority = MutableStateFlow(false)
    val isDriverAssignCancel = MutableStateFlow(false)
    val isDriverRunningCancel = MutableStateFlow(false)
    val isDriverRunningCancelCashUse = MutableStateFlow(false)
    val isDriverAssignCancelCashUse = MutableStateFlow(false)

    /**
     * Runs on ioContext. A failed load only raises the failed_load toast and leaves companyFlow
     * and the switches as they were.
     */
    fun requestCompany(companyId: Int) {
        viewModelScope.launch(ioContext) {
            val item = repository.getCompanyObject(companyId)
            if (item == null) {
                event(AppEvent.Toast(resourcesService.getString(R.string.failed_load)))
                return@launch
            }
            // A loaded id of zero or below is replaced by the requested one, so
            // requestDriverAllDelaySec later addresses the company that was asked for.
            if (item.company_id <= 0) item.company_id = companyId
            // The switches are derived before the object is published, so an observer of
            // companyFlow already finds them matching.
            updateFlags(item)
            companyFlow.value = item
        }
    }

    /** Offers the registered companies to switch to (event 8001). */
    fun showCompanyList() {
        event(AppEvent.EventList(8001, appCore?.appDoc?.mRegCompanyList?.list ?: emptyList<Any>()))
    }

    fun setDriverConfigFlagChecked(checked: Boolean, flag: Int) {
        val item = companyFlow.value ?: return
        // Sets or clears only the bits of flag. Example: flag word 5 with flag 4 stays 5 when
        // checked and becomes 1 when unchecked. The object is changed in place, so companyFlow
        // keeps the same reference and does not emit; the switch flows carry the change.
        item.driver_config_flag = if (checked) item.driver_config_flag or flag else item.driver_config_flag and flag.inv()
        updateFlags(item)
    }

    fun setDriverAppConfigFlagChecked(checked: Boolean, flag: Int) {
        val item = companyFlow.value ?: return
        item.driver_app_config_flag = if (checked) item.driver_app_config_flag or flag else item.driver_app_config_flag and flag.inv()
        updateFlags(item)
    }

    fun requestCompanySave(item: CompanyObject) {
        viewModelScope.launch(ioContext) { showResult(repository.saveCompanyObject(item)) }
    }

    fun requestDriverAllDelaySec(delaySec: Int) {
        // Uses the loaded object's company id, so nothing is sent before a company is loaded.
        val item = companyFlow.value ?: return
        viewModelScope.launch(ioContext) { showResult(repository.setDriverAllDelaySec(item.company_id, delaySec)) }
    }

    private fun showResult(result: ObjProcedureResult?) {
        // Checked in order: no reply fails, a server message wins even when ret_cd is positive,
        // and otherwise ret_cd above zero means saved. Example: ret_cd 1 with no message gives
        // text_saved, and ret_cd 0 with no message gives failed_save.
        val message = when {
            result == null -> resourcesService.getString(R.string.failed_save)
            !result.ret_msg.isNullOrEmpty() -> result.ret_msg
            result.ret_cd > 0 -> resourcesService.getString(R.string.text_saved)
            else -> resourcesService.getString(R.string.failed_save)
        }
        event(AppEvent.Toast(message))
    }

    private fun updateFlags(item: CompanyObject) {
        val c = item.driver_config_flag
        val a = item.driver_app_config_flag
        // Infix and binds tighter than >, so each line tests (word and bit) > 0.
        isShowOnlyJasaOrder.value = a and DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.value > 0
        isDistanceCircleLock.value = c and DRIVER_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.value > 0
        isMinusCallPriority.value = c and DRIVER_CONFIG_FLAG.MINUS_CALL_PRIORITY.value > 0
        isDriverAssignCancel.value = c and DRIVER_CONFIG_FLAG.ALLOW_DRIVER_ORDER_CANCEL.value > 0
        // The running-cancel switch has no bit of its own here; it mirrors
        // ALLOW_DRIVER_ORDER_CANCEL.
        isDriverRunningCancel.value = isDriverAssignCancel.value
        isDriverAssignCancelCashUse.value = c and DRIVER_CONFIG_FLAG.REORDER_PENALTY_POINT_USE.value > 0
        isDriverRunningCancelCashUse.value = c and DRIVER_CONFIG_FLAG.REORDER_STATE_4_PENALTY_AMOUNT_USE.value > 0
    }
}
