/*
 * View model for the map screen, built on BaseViewModel with the preferences service and the main,
 * IO and default coroutine contexts injected by Hilt. moveMyLocation reads the current GPS item
 * from the app core and emits an app event carrying its coordinates.
 */
package norsaria.companyuser.mobileapp.ui.mapv2

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel

@HiltViewModel
class MapViewModel @Inject constructor(
    private val repository: MapRepository,
    private val preferencesService: PreferencesService,
    @MainDispatcher private val mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher private val defaultContext: CoroutineContext
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext) {

    fun moveMyLocation() {
        // Returns without an event if the app core, location service or GPS item is null.
        val gpsItem = getAppCore()?.getLocationService()?.getGpsItem() ?: return
        // Both values must be strictly positive; 0.0 on either axis sends nothing.
        if (0.0 < gpsItem.crypt_x && 0.0 < gpsItem.crypt_y) {
            // crypt_y goes first in the pair: crypt_x 127.0 and crypt_y 37.5 give Pair(37.5,
            // 127.0).
            event(
                AppEvent.Event(
                    2001,
                    param1 = Pair(gpsItem.crypt_y, gpsItem.crypt_x)
                )
            )
        }
    }

    fun addMarker(markerTypeCode: Int, lat: Double, lng: Double) {
    }

    fun addPolyLine(stateCode: Int, sLat: Double, sLng: Double, eLat: Double, eLng: Double) {
    }
}
