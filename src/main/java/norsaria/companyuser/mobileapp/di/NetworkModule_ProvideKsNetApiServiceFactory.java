/*
 * Builds the KsNetVaccountRetrofitService by passing a Retrofit to NetworkModule's
 * provideKsNetApiService, and fails with an exception if the module returns null.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvideKsNetApiServiceFactory {
    private NetworkModule_ProvideKsNetApiServiceFactory() {
    }

    // The signature cannot tell named Retrofits apart, so the caller must pass the one bound as
    // "ksnet"; any other would aim the service at the wrong host.
    public static KsNetVaccountRetrofitService provideKsNetApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKsNetApiService(retrofit));
    }
}
