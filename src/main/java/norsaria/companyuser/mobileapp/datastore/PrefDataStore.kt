/*
 * Stores app settings in the DataStore owned by PrefDataStoreService, moving every read and write
 * onto ioContext. Reads take one snapshot of the preferences and fall back to 0 or false when a
 * key has no value.
 */
package norsaria.companyuser.mobileapp.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * PreferencesService on the DataStore of PrefDataStoreService; reads and writes run on ioContext.
 */
class PrefDataStore(
    private val prefDataStoreService: PrefDataStoreService,
    private val ioContext: CoroutineContext
) : PreferencesService {

    override suspend fun getInt(key: Preferences.Key<Int>): Int = read(key) ?: 0

    override suspend fun getBoolean(key: Preferences.Key<Boolean>): Boolean = read(key) ?: false

    override suspend fun <T> putData(key: Preferences.Key<T>, value: T) {
        withContext(ioContext) {
            // edit runs the lambda as one transaction and suspends until the change is persisted.
            prefDataStoreService.dataStore.edit { it[key] = value }
        }
    }

    private suspend fun <T> read(key: Preferences.Key<T>): T? = withContext(ioContext) {
        // first() takes the current snapshot and stops collecting. A key never written gives null,
        // so a stored 0 and a missing value read the same.
        prefDataStoreService.dataStore.data.first()[key]
    }

    companion object {
        val UI_MODE_KEY = intPreferencesKey("ui_mode")
        val MAP_TYPE_KEY = intPreferencesKey("map_type")
        val ADDRESS_TYPE = intPreferencesKey("address_type")
        val SOUND_TYPE_CD = intPreferencesKey("sound_type_cd")
        val SOUND_TASA_TYPE_CD = intPreferencesKey("sound_tasa_type_cd")
        val APP_OPTION = intPreferencesKey("app_option")
        val IS_MEDIA = booleanPreferencesKey("is_media")
    }
}
