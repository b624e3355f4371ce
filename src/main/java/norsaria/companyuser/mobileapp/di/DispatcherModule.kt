/*
 * Three qualifiers tell Hilt which CoroutineContext an injection site wants, and DispatcherModule
 * maps each one to a kotlinx dispatcher. DataStoreModule, for example, asks for IoDispatcher.
 */
package norsaria.companyuser.mobileapp.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

/**
 * The three coroutine contexts injected into view models, fragments and the service.
 */
@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {
    /**
     * These providers are unscoped, but each call returns the same shared Dispatchers object, so
     * no scope is needed.
     */
    @Provides
    @MainDispatcher
    fun provideMainContext(): CoroutineContext = Dispatchers.Main

    @Provides
    @IoDispatcher
    fun provideIoContext(): CoroutineContext = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun provideDefaultContext(): CoroutineContext = Dispatchers.Default
}
