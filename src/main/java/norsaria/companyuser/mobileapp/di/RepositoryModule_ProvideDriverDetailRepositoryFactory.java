/*
 * Assembles a DriverDetailRepository from the RetrofitRepository, the kicc, welcome and ksnet
 * Vaccount services, and the RealNameRetrofitService. It passes all five to RepositoryModule and
 * throws if that yields null.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.RealNameRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService;
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDriverDetailRepositoryFactory {
    private RepositoryModule_ProvideDriverDetailRepositoryFactory() {
    }

    /**
     * All five parameters differ in type, so a misplaced argument is a compile error. Each service
     * reaches its own outside host through the named Retrofit behind its NetworkModule binding.
     * Nothing is cached here, so ViewModelScoped reuse is left to the caller.
     */
    public static DriverDetailRepository provideDriverDetailRepository(RetrofitRepository retrofitRepository, KiccVaccountRetrofitService kiccRetrofitService, WelComeVaccountRetrofitService welcomeRetrofitService, KsNetVaccountRetrofitService ksnetRetrofitService, RealNameRetrofitService realNameRetrofitService) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDriverDetailRepository(retrofitRepository, kiccRetrofitService, welcomeRetrofitService, ksnetRetrofitService, realNameRetrofitService));
    }
}
