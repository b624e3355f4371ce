package norsaria.companyuser.mobileapp.ui.cash

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP

/**
 * Charge and deposit lists (CASH_MISU_LIST) of one shop or rider, shared by the screen's two fragments.
 */
@HiltViewModel
class CashMisuListViewModel @Inject constructor(
    repository: CashMisuListRepository,
    preferencesService: PreferencesService,
    @MainDispatcher mainContext: CoroutineContext,
    @IoDispatcher ioContext: CoroutineContext,
    @DefaultDispatcher defaultContext: CoroutineContext
) : MisuListViewModel(HTTP.CASH_MISU_LIST, repository, preferencesService, mainContext, ioContext, defaultContext)
