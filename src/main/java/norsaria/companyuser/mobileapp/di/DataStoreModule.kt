/*
 * Builds the app-wide preferences stack: one PrefDataStoreService for the application context, and
 * one PrefDataStore on top of it. PrefDataStore is given the IO context, so DataStore reads and
 * writes run off the caller's thread.
 */
package norsaria.companyuser.mobileapp.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import norsaria.companyuser.mobileapp.datastore.PrefDataStore
import norsaria.companyuser.mobileapp.datastore.PrefDataStoreService
import norsaria.companyuser.mobileapp.datastore.PreferencesService

/**
 * One preferences DataStore for the app, and the PreferencesService that reads and writes it.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {
    /**
     * The singleton scope matters, because DataStore does not allow two active instances on the
     * same file in one process.
     */
    @Provides
    @Singleton
    fun providePrefDataStore(@ApplicationContext context: Context): PrefDataStoreService =
        PrefDataStoreService(context)

    /**
     * The IoDispatcher qualifier selects the IO context from DispatcherModule.
     */
    @Provides
    @Singleton
    fun providePreferences(
        prefDataStoreService: PrefDataStoreService,
        @IoDispatcher ioContext: CoroutineContext
    ): PreferencesService = PrefDataStore(prefDataStoreService, ioContext)
}
