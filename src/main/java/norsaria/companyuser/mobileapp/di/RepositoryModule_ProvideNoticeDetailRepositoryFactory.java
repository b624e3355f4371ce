/*
 * Builds the NoticeDetailRepository from a RetrofitRepository through RepositoryModule, and throws
 * if the module returns null.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideNoticeDetailRepositoryFactory {
    private RepositoryModule_ProvideNoticeDetailRepositoryFactory() {
    }

    /**
     * This method keeps no instance, so the ViewModelScoped reuse named in the metadata depends on
     * the caller keeping the first repository for that view model.
     */
    public static NoticeDetailRepository provideNoticeDetailRepository(RetrofitRepository repository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNoticeDetailRepository(repository));
    }
}
