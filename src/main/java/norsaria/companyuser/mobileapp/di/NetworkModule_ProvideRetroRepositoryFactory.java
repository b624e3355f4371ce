/*
 * Builds the RetrofitRepository from a PreferencesService by delegating to NetworkModule's
 * provideRetroRepository, and throws on a null result.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRetroRepositoryFactory {
    private NetworkModule_ProvideRetroRepositoryFactory() {
    }

    /**
     * A fresh repository comes back on each call, so the Singleton scope holds only if the caller
     * keeps the first one and passes that same instance to every repository that needs it.
     */
    public static RetrofitRepository provideRetroRepository(PreferencesService preferencesService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetroRepository(preferencesService));
    }
}
