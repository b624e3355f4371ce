/*
 * Builds the NoticeRepository from a RetrofitRepository by delegating to RepositoryModule, and
 * turns a null result into an exception.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.notice.NoticeRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideNoticeRepositoryFactory {
    private RepositoryModule_ProvideNoticeRepositoryFactory() {
    }

    /**
     * Every call goes to the module again, so one repository per view model, as the
     * ViewModelScoped metadata says, relies on the caller.
     */
    public static NoticeRepository provideNoticeRepository(RetrofitRepository repository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNoticeRepository(repository));
    }
}
