/*
 * Builds the CashMisuListRepository from a RetrofitRepository by delegating to RepositoryModule,
 * and turns a null return into an exception.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCashMisuListRepositoryFactory {
    private RepositoryModule_ProvideCashMisuListRepositoryFactory() {
    }

    /**
     * ViewModelScoped means one instance per view model's component. This method caches nothing
     * itself, so that reuse is the caller's job.
     */
    public static CashMisuListRepository provideCashMisuListRepository(RetrofitRepository retrofitRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCashMisuListRepository(retrofitRepository));
    }
}
