package norsaria.companyuser.mobileapp.datastore

import androidx.datastore.preferences.core.Preferences

/**
 * Reads and writes app preferences; keys are in PrefDataStore. A missing value reads as 0 / false.
 */
interface PreferencesService {
    suspend fun getInt(key: Preferences.Key<Int>): Int

    suspend fun getBoolean(key: Preferences.Key<Boolean>): Boolean

    suspend fun <T> putData(key: Preferences.Key<T>, value: T)
}
