/*
 * Builds the OrderDetailRepository from a RetrofitRepository via RepositoryModule, and throws when
 * the module yields null.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideOrderDetailRepositoryFactory {
    private RepositoryModule_ProvideOrderDetailRepositoryFactory() {
    }

    /**
     * The ViewModelScoped scope means one instance per view model component, but nothing is cached
     * here, so the caller must reuse the first result.
     */
    public static OrderDetailRepository provideOrderDetailRepository(RetrofitRepository retrofitRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrderDetailRepository(retrofitRepository));
    }
}
