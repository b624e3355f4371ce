/*
 * Provides the sound and text-to-speech play services as singletons. Each is built from the
 * application Context, the PreferencesService and the IoDispatcher coroutine context.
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
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.sound.SoundPlayService
import norsaria.companyuser.mobileapp.sound.TtsPlayService

@Module
@InstallIn(SingletonComponent::class)
object SoundPlayModule {
    /**
     * Both services receive the same IoDispatcher context, so work they launch on it runs in that
     * one shared context. The MainDispatcher context is never used here.
     */
    @Provides
    @Singleton
    fun provideSoundPlay(
        @ApplicationContext context: Context,
        preferencesService: PreferencesService,
        @IoDispatcher ioContext: CoroutineContext
    ): SoundPlayService = SoundPlayService(context, preferencesService, ioContext)

    /**
     * The Context and CoroutineContext parameters are told apart only by their qualifiers. If
     * either qualifier has no binding, the graph fails to build.
     */
    @Provides
    @Singleton
    fun provideTtsPlay(
        @ApplicationContext context: Context,
        preferencesService: PreferencesService,
        @IoDispatcher ioContext: CoroutineContext
    ): TtsPlayService = TtsPlayService(context, preferencesService, ioContext)
}
