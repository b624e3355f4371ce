/*
 * Builds the PhoneNumInputRepository from the BaseRetrofitService and the RetrofitRepository
 * through RepositoryModule, and throws if null is returned.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.phone.PhoneNumInputRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePhoneNumInputRepositoryFactory {
    private RepositoryModule_ProvidePhoneNumInputRepositoryFactory() {
    }

    /**
     * BaseRetrofitService is the only network service taken here, and it is built on the "base"
     * Retrofit, so this repository talks to the company server. Argument order is service first,
     * then repository. Reuse per view model is left to the caller.
     */
    public static PhoneNumInputRepository providePhoneNumInputRepository(BaseRetrofitService baseRetrofitService, RetrofitRepository retrofitRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePhoneNumInputRepository(baseRetrofitService, retrofitRepository));
    }
}
