/*
 * View model that Hilt constructs through the @Inject constructor: it keeps its own repository, a
 * DriverDetailRepository and the resource service as private properties, and hands preferences
 * plus the main, IO and default coroutine contexts to BaseViewModel.
 */
package norsaria.companyuser.mobileapp.ui.drivercash2shop

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.resources.ResourceContextService
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailRepository

@HiltViewModel
class DriverCashPointToShopViewModel @Inject constructor(
    private val repository: DriverCashPointToShopRepository,
    private val driverRepository: DriverDetailRepository,
    preferencesService: PreferencesService,
    private val resourcesService: ResourceContextService,
    @MainDispatcher mainContext: CoroutineContext,
    @IoDispatcher ioContext: CoroutineContext,
    @DefaultDispatcher defaultContext: CoroutineContext
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext)
