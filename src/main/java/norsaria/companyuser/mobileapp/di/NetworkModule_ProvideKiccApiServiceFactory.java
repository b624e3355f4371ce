/*
 * Builds the KiccVaccountRetrofitService by handing a Retrofit to NetworkModule's
 * provideKiccApiService, and raises an exception on a null result.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvideKiccApiServiceFactory {
    private NetworkModule_ProvideKiccApiServiceFactory() {
    }

    // Nothing in the parameter type enforces the name, so the caller must pass the Retrofit bound
    // under "kicc"; the "base" one would send these calls to the company server.
    public static KiccVaccountRetrofitService provideKiccApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKiccApiService(retrofit));
    }
}
