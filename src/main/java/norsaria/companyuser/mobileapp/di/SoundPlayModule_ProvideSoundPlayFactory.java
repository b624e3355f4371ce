/*
 * Builds the SoundPlayService through SoundPlayModule from the application Context, the
 * PreferencesService and the IO coroutine context, and throws if null is returned.
 */
package norsaria.companyuser.mobileapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlin.coroutines.CoroutineContext;

import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.sound.SoundPlayService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext",
        "norsaria.companyuser.mobileapp.di.IoDispatcher"
})
@DaggerGenerated
public final class SoundPlayModule_ProvideSoundPlayFactory {
    private SoundPlayModule_ProvideSoundPlayFactory() {
    }

    // Two CoroutineContext bindings exist, IoDispatcher and MainDispatcher, and the type alone
    // accepts either. The caller must pass the IoDispatcher one, as the qualifier metadata
    // records. Nothing is cached, so Singleton reuse is the caller's job.
    public static SoundPlayService provideSoundPlay(Context context, PreferencesService preferencesService, CoroutineContext ioContext) {
        return Preconditions.checkNotNullFromProvides(SoundPlayModule.INSTANCE.provideSoundPlay(context, preferencesService, ioContext));
    }
}
