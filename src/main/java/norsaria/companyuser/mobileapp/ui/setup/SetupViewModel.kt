/*
 * Backs a settings screen by loading stored theme, map, address, sound and option-bit preferences
 * into state flows, then saving the user's later choices back. The onClick methods build a fixed
 * list of dialog items and emit it with a numeric code. The set methods take a chosen integer and
 * save it through PreferencesService. They then update the matching flow and, when appCore is
 * non-null, copy the value into appCore.appDoc and appCore.device. All writes run on the injected
 * IO context, and the initial load runs on the default context.
 */
package norsaria.companyuser.mobileapp.ui.setup

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.datastore.PrefDataStore
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.sound.SoundPlay
import norsaria.companyuser.mobileapp.sound.SoundPlayService
import norsaria.companyuser.mobileapp.tsutility.TsUtil
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel
import norsaria.companyuser.mobileapp.ui.dialogadapter.DialogItem
import norsaria.driver.mobileapp.tsutility.SetupUtil

/**
 * Gets its three coroutine contexts through qualifier annotations and passes them, with the
 * preference service, to BaseViewModel, which supplies appCore and event.
 */
@HiltViewModel
class SetupViewModel @Inject constructor(
    private val preferenceService: PreferencesService,
    private val soundPlay: SoundPlayService,
    @MainDispatcher private val mainContext: CoroutineContext,
    @IoDispatcher private val ioContext :CoroutineContext,
    @DefaultDispatcher private val defaultContext: CoroutineContext
) : BaseViewModel(preferenceService, mainContext,ioContext,defaultContext) {

    /**
     * Until the init coroutine finishes, each flow holds the default given here, not the stored
     * value.
     */
    val uiModeFlow = MutableStateFlow<SetupUtil.ThemeMode>(SetupUtil.ThemeMode.LIGHT_MODE)
    val mapTypeFlow = MutableStateFlow<SetupUtil.MapType>(SetupUtil.MapType.NAVER)
    val addressTypeFlow = MutableStateFlow<SetupUtil.AddressType>(SetupUtil.AddressType.ADDRESS)
    val soundTypeFlow = MutableStateFlow<SetupUtil.SoundType>(SetupUtil.SoundType.SOUND_1)
    val soundTypeTasaFlow = MutableStateFlow<SetupUtil.SoundType>(SetupUtil.SoundType.SOUND_1)
    /**
     * A bit set of app options in which each flag passed to setChecked owns its own bits.
     */
    val checkBoxFlow = MutableStateFlow<Int>(0)

    /**
     * Loads every setting without waiting, so collectors may first see the defaults and then the
     * stored values.
     */
    init {
        viewModelScope.launch(defaultContext){
            uiModeFlow.value = SetupUtil.ThemeMode.typeOf(preferenceService.getInt(PrefDataStore.UI_MODE_KEY))
            mapTypeFlow.value = SetupUtil.MapType.typeOf(preferenceService.getInt(PrefDataStore.MAP_TYPE_KEY))
            addressTypeFlow.value = SetupUtil.AddressType.typeOf(preferenceService.getInt(PrefDataStore.ADDRESS_TYPE))
            soundTypeFlow.value = SetupUtil.SoundType.typeOf(preferenceService.getInt(PrefDataStore.SOUND_TYPE_CD))
            soundTypeTasaFlow.value = SetupUtil.SoundType.typeOf(preferenceService.getInt(PrefDataStore.SOUND_TASA_TYPE_CD))
            checkBoxFlow.value = preferenceService.getInt(PrefDataStore.APP_OPTION)
       }
    }

    fun setAddressType(addressType : Int) {
        viewModelScope.launch(ioContext){
            preferenceService.putData(PrefDataStore.ADDRESS_TYPE,addressType)
            // Reads the value back from the preference store instead of using the argument, so the
            // flow shows what was saved.
            addressTypeFlow.value = SetupUtil.AddressType.typeOf(preferenceService.getInt(PrefDataStore.ADDRESS_TYPE))
            // When appCore is null, only the preference and the flow change.
            appCore?.also { appCore ->
                val value = addressType
                appCore.appDoc.mAddressViewType = value
                appCore.device.writeAddressTypeView(value)
            }
        }
    }

    /**
     * Returns the Job so a caller can wait until the preference and device writes finish.
     */
    fun setChecked( isChecked :Boolean,  flag: Int): Job {
        return viewModelScope.launch(ioContext) {
            // media option flag is also kept as its own preference
            if( flag == 16777216)  {
                preferenceService.putData(PrefDataStore.IS_MEDIA,isChecked)
            }

            // update applies the change atomically, so toggles running at the same time do not
            // lose each other's bits. With current = 5 and flag = 4, setting the box gives 5 or 4
            // = 5, and clearing it gives 5 and 4.inv() = 1.
            checkBoxFlow.update { current -> if( isChecked) (current or flag)
                                 else (current and (flag.inv())) }
            // Saves the whole bit set after the update, not just the changed flag.
            preferenceService.putData(PrefDataStore.APP_OPTION,checkBoxFlow.value)
            appCore?.also { appCore ->
                appCore.appDoc.mOption =  checkBoxFlow.value
                appCore.device.writeOrderOption(checkBoxFlow.value)
            }
        }
    }

    fun onClickAddressType() {
        val items = listOf(
            DialogItem( 0L, SetupUtil.AddressType.ADDRESS.typeValue, SetupUtil.AddressType.ADDRESS.typeString   ),
            DialogItem( 1L, SetupUtil.AddressType.ROAD.typeValue, SetupUtil.AddressType.ROAD.typeString  ),
            DialogItem( 2L, SetupUtil.AddressType.ROAD_ADDRESS.typeValue, SetupUtil.AddressType.ROAD_ADDRESS.typeString   )
        )

        // The numbers 6001, 6002, 6003, 6005 and 6010 tell the list events apart, so each dialog
        // can be matched to the setting it edits.
        event( AppEvent.EventList(6003, items ))
    }
    
    fun onClickMapType( ) {
        val items = listOf(
            DialogItem( 0L, SetupUtil.MapType.NAVER.typeValue, SetupUtil.MapType.NAVER.typeString  ),
            DialogItem( 2L, SetupUtil.MapType.KAKAO.typeValue, SetupUtil.MapType.KAKAO.typeString  ),
            DialogItem( 3L, SetupUtil.MapType.GOOGLE.typeValue, SetupUtil.MapType.GOOGLE.typeString  ),
        )

        // There is no item with id 1 here, so the ids of map items are not a continuous range.
        event( AppEvent.EventList(6002, items ))
    }

    fun onClickSoundType() {
        val items = listOf(
            DialogItem( 1L,  SetupUtil.SoundType.SOUND_1.typeValue, SetupUtil.SoundType.SOUND_1.typeString ),
            DialogItem( 2L, SetupUtil.SoundType.SOUND_2.typeValue, SetupUtil.SoundType.SOUND_2.typeString ),
            DialogItem( 3L, SetupUtil.SoundType.SOUND_3.typeValue, SetupUtil.SoundType.SOUND_3.typeString ),
            DialogItem( 4L, SetupUtil.SoundType.SOUND_4.typeValue, SetupUtil.SoundType.SOUND_4.typeString ),
            DialogItem( 0L, SetupUtil.SoundType.NONE_SOUND.typeValue, SetupUtil.SoundType.NONE_SOUND.typeString ),
            DialogItem( -1L, SetupUtil.SoundType.VIBREATE_1.typeValue, SetupUtil.SoundType.VIBREATE_1.typeString ),
            DialogItem( -2L, SetupUtil.SoundType.VIBREATE_2.typeValue, SetupUtil.SoundType.VIBREATE_2.typeString ),
            DialogItem( -3L, SetupUtil.SoundType.VIBREATE_3.typeValue, SetupUtil.SoundType.VIBREATE_3.typeString )
        )
        // The list runs sounds 1 to 4, then no sound, then vibrations, and their ids fall from 4
        // to -3 after the first four.
        event( AppEvent.EventList(6005, items ))
    }


    fun onClickSoundTypeT() {
        val items = listOf(
            DialogItem( 1L,  SetupUtil.SoundType.SOUND_1.typeValue, SetupUtil.SoundType.SOUND_1.typeString ),
            DialogItem( 2L, SetupUtil.SoundType.SOUND_2.typeValue, SetupUtil.SoundType.SOUND_2.typeString ),
            DialogItem( 3L, SetupUtil.SoundType.SOUND_3.typeValue, SetupUtil.SoundType.SOUND_3.typeString ),
            DialogItem( 4L, SetupUtil.SoundType.SOUND_4.typeValue, SetupUtil.SoundType.SOUND_4.typeString ),
            DialogItem( 0L, SetupUtil.SoundType.NONE_SOUND.typeValue, SetupUtil.SoundType.NONE_SOUND.typeString ),
            DialogItem( -1L, SetupUtil.SoundType.VIBREATE_1.typeValue, SetupUtil.SoundType.VIBREATE_1.typeString ),
            DialogItem( -2L, SetupUtil.SoundType.VIBREATE_2.typeValue, SetupUtil.SoundType.VIBREATE_2.typeString ),
            DialogItem( -3L, SetupUtil.SoundType.VIBREATE_3.typeValue, SetupUtil.SoundType.VIBREATE_3.typeString )
        )
        // Offers the same items as onClickSoundType and differs only in its event code.
        event( AppEvent.EventList(6010, items ))
    }

    fun setMapType(mapType : Int) {
        viewModelScope.launch(ioContext){
            preferenceService.putData(PrefDataStore.MAP_TYPE_KEY,mapType)
            // Unlike setAddressType, this builds the flow value from the argument directly,
            // without reading the store back.
            mapTypeFlow.value = SetupUtil.MapType.typeOf(mapType)
            appCore?.also { appCore ->
                appCore.appDoc.mMapType = mapType
                appCore.device.writeAppMap(mapType)
            }
        }
    }

    /**
     * The ids 0, 15 and 1 are given as they stand, and the list order is light, night, then
     * system.
     */
    fun onClickUiMode() {
        val items = listOf(
            DialogItem( 0L, SetupUtil.ThemeMode.LIGHT_MODE.typeValue, SetupUtil.ThemeMode.LIGHT_MODE.typeString ),
            DialogItem( 15L, SetupUtil.ThemeMode.NIGHT_MODE.typeValue,SetupUtil.ThemeMode.NIGHT_MODE.typeString ),
            DialogItem( 1L, SetupUtil.ThemeMode.SYSTEM_MODE.typeValue, SetupUtil.ThemeMode.SYSTEM_MODE.typeString )
        )
        event( AppEvent.EventList(6001, items ))
    }


    fun setOrderSound(orderSound : Int) {
        viewModelScope.launch(ioContext){
            preferenceService.putData(PrefDataStore.SOUND_TYPE_CD,orderSound)
            soundTypeFlow.value = SetupUtil.SoundType.typeOf(preferenceService.getInt(PrefDataStore.SOUND_TYPE_CD))
            appCore?.also { appCore ->
                appCore.appDoc.mOrderSound = orderSound
                appCore.device.writeOrderSound(orderSound)
            }
            // Any value below 4, including 0 and negative values, goes to play. Exactly 4 does
            // nothing. Values above 4 call doVibrate with (value - 4) * 1000, so 6 passes 2000.
            if( orderSound <  4) soundPlay.play( SoundPlay.SoundType.typeOf(orderSound) )
            else if( orderSound != 4) soundPlay.doVibrate((abs(orderSound) - 4 ) * 1000)
        }
    }


    /**
     * Does the same as setOrderSound, but uses the SOUND_TASA preference, soundTypeTasaFlow and
     * the device's tasa-sound fields.
     */
    fun setOrderSoundT(orderSoundT : Int) {
        viewModelScope.launch(ioContext){
            preferenceService.putData(PrefDataStore.SOUND_TASA_TYPE_CD,orderSoundT)
            soundTypeTasaFlow.value = SetupUtil.SoundType.typeOf(preferenceService.getInt(PrefDataStore.SOUND_TASA_TYPE_CD))
            appCore?.also { appCore ->
                appCore.appDoc.mOrderTasaSound = orderSoundT
                appCore.device.writeOrderTasaSound(orderSoundT)
            }
            if( orderSoundT <  4) soundPlay.play( SoundPlay.SoundType.typeOf(orderSoundT) )
            else if( orderSoundT != 4) soundPlay.doVibrate((abs(orderSoundT) - 4 ) * 1000)
        }
    }

    /**
     * Besides saving the skin, this reloads the colours that depend on the chosen mode.
     */
    fun setUiMode(uiMode : Int) {
        viewModelScope.launch(ioContext){
            preferenceService.putData(PrefDataStore.UI_MODE_KEY,uiMode)
            uiModeFlow.value = SetupUtil.ThemeMode.typeOf(uiMode)
            appCore?.also { appCore ->
                appCore.appDoc.mSkin = uiMode
                appCore.device.writeAppSkin(appCore.appDoc.mSkin)
                // Goes over every slot of the appDoc colour array and reads each one again from
                // the device.
                for( i in 0 until appCore.appDoc.mOrderStateColor.size){
                    appCore.appDoc.mOrderStateColor[i] = appCore.device.readOrderStateColor(i)
                    // A stored colour of 0 counts as unset and is replaced with a default. The
                    // night defaults are used only when mSkin equals NIGHT_MODE's typeValue, and
                    // the normal defaults in every other case.
                    if( appCore.appDoc.mOrderStateColor[i]==0 ) {
                        if (SetupUtil.ThemeMode.NIGHT_MODE.typeValue == appCore.appDoc.mSkin) appCore.appDoc.mOrderStateColor[i] =
                            TsUtil.getDefOrderStateColorNight(i)
                        else appCore.appDoc.mOrderStateColor[i] = TsUtil.getDefOrderStateColor(i)
                    }
                }
            }
        }
    }

}
