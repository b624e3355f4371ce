/*
 * Builds the LocateSetupRepository from a RetrofitRepository by delegating to RepositoryModule,
 * and raises an exception if null is returned.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideLocateSetupRepositoryFactory {
    private RepositoryModule_ProvideLocateSetupRepositoryFactory() {
    }

    /**
     * Each call creates a new repository, so holding one per view model, as the ViewModelScoped
     * metadata records, is up to the caller.
     */
    public static LocateSetupRepository provideLocateSetupRepository(RetrofitRepository repository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLocateSetupRepository(repository));
    }
}
