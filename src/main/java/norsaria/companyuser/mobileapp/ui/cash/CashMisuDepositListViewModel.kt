package norsaria.companyuser.mobileapp.ui.cash

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel

/**
 * Charge and deposit lists (CASH_MISU_DEPOSIT_LIST) of one shop or rider, shared by the screen's two fragments.
 */
@HiltViewModel
class CashMisuDepositListViewModel @Inject constructor(
    private val repository: CashMisuListRepository,
    preferencesService: PreferencesService,
    @MainDispatcher mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher defaultContext: CoroutineContext
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext) {

    val chargeListFlow = MutableStateFlow<List<MisuItem>>(emptyList())
    val depositListFlow = MutableStateFlow<List<MisuItem>>(emptyList())

    fun requestList(userType: String, targetId: Int) {
        viewModelScope.launch(ioContext) {
            for ((listType, flow) in listOf(1 to chargeListFlow, 2 to depositListFlow)) {
                val result = repository.getMisuList(HTTP.CASH_MISU_DEPOSIT_LIST, userType, targetId, listType)
                if (!result.error_msg.isNullOrEmpty()) event(AppEvent.Toast(result.error_msg))
                flow.value = result.list ?: emptyList()
            }
        }
    }
}
