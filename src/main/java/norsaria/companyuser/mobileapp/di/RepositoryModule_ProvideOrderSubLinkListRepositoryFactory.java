/*
 * Builds the OrderSubLinkListRepository from a RetrofitRepository through RepositoryModule, and
 * raises an exception on a null return.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideOrderSubLinkListRepositoryFactory {
    private RepositoryModule_ProvideOrderSubLinkListRepositoryFactory() {
    }

    /**
     * A new repository comes back on each call, so the ViewModelScoped sharing recorded above is
     * held only by the caller reusing one instance per view model.
     */
    public static OrderSubLinkListRepository provideOrderSubLinkListRepository(RetrofitRepository retrofitRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrderSubLinkListRepository(retrofitRepository));
    }
}
