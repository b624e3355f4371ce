/*
 * Assembles a CompanyDetailRepository from the RetrofitRepository plus the kicc, welcome and ksnet
 * Vaccount services. It hands all four to RepositoryModule and rejects a null result.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCompanyDetailRepositoryFactory {
    private RepositoryModule_ProvideCompanyDetailRepositoryFactory() {
    }

    /**
     * The four parameters have distinct types, so a swapped argument fails to compile. None
     * carries a qualifier, so each service comes from its unqualified NetworkModule binding, which
     * draws on the matching named Retrofit. Reuse within a view model is kept by the caller.
     */
    public static CompanyDetailRepository provideCompanyDetailRepository(RetrofitRepository retrofitRepository, KiccVaccountRetrofitService kiccRetrofitService, WelComeVaccountRetrofitService welcomeRetrofitService, KsNetVaccountRetrofitService ksnetRetrofitService) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCompanyDetailRepository(retrofitRepository, kiccRetrofitService, welcomeRetrofitService, ksnetRetrofitService));
    }
}
