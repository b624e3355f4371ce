/*
 * Builds the ShopCostSetupRepository from a RetrofitRepository via RepositoryModule, and turns a
 * null result into an exception.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideShopCostSetupRepositoryFactory {
    private RepositoryModule_ProvideShopCostSetupRepositoryFactory() {
    }

    /**
     * Nothing is cached in this method, so keeping a single repository per view model, as
     * ViewModelScoped records, is the caller's job.
     */
    public static ShopCostSetupRepository provideShopCostSetupRepository(RetrofitRepository repository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideShopCostSetupRepository(repository));
    }
}
