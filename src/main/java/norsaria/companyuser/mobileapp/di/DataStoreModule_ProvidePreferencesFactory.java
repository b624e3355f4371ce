/*
 * Static entry point that builds the PreferencesService from the shared PrefDataStoreService and
 * the IoDispatcher-qualified CoroutineContext. It calls through DataStoreModule's Kotlin object
 * instance.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlin.coroutines.CoroutineContext;

import norsaria.companyuser.mobileapp.datastore.PrefDataStoreService;
import norsaria.companyuser.mobileapp.datastore.PreferencesService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "norsaria.companyuser.mobileapp.di.IoDispatcher"
})
@DaggerGenerated
public final class DataStoreModule_ProvidePreferencesFactory {
    private DataStoreModule_ProvidePreferencesFactory() {
    }

    public static PreferencesService providePreferences(PrefDataStoreService prefDataStoreService, CoroutineContext ioContext) {
        // A null result throws here, before it can reach any injection site, instead of surfacing
        // later as a failed preference read.
        return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providePreferences(prefDataStoreService, ioContext));
    }
}
