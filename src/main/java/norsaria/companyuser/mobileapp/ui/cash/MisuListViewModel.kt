/*
 * Requests the charge and deposit lists of one target one after the other and publishes each in a
 * state flow the two fragments observe; subclasses only choose the protocol.
 */
package norsaria.companyuser.mobileapp.ui.cash

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel

/**
 * Charge and deposit lists (the given protocol) of one shop or rider, shared by a screen's two fragments.
 */
abstract class MisuListViewModel(
    private val protocol: HTTP,
    private val repository: CashMisuListRepository,
    preferencesService: PreferencesService,
    mainContext: CoroutineContext,
    private val ioContext: CoroutineContext,
    defaultContext: CoroutineContext
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext) {

    /**
     * Each state flow starts empty and keeps the latest list, so a fragment that subscribes late
     * still gets it.
     */
    val chargeListFlow = MutableStateFlow<List<MisuItem>>(emptyList())
    val depositListFlow = MutableStateFlow<List<MisuItem>>(emptyList())

    fun requestList(userType: String, targetId: Int) {
        viewModelScope.launch(ioContext) {
            // Charges are fetched before deposits in the same coroutine; an error result for
            // charges still lets the deposit request run.
            for ((listType, flow) in listOf(1 to chargeListFlow, 2 to depositListFlow)) {
                val result = repository.getMisuList(protocol, userType, targetId, listType)
                // Each failed list sends its own toast, so two failures give two toasts.
                if (!result.error_msg.isNullOrEmpty()) event(AppEvent.Toast(result.error_msg))
                // A failed list becomes empty, which clears rows left from an earlier request.
                flow.value = result.list ?: emptyList()
            }
        }
    }
}
