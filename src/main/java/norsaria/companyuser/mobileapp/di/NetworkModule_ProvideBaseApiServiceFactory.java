/*
 * Builds the BaseRetrofitService by passing a Retrofit to NetworkModule's provideBaseApiService,
 * and throws if that returns null.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

import norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvideBaseApiServiceFactory {
    private NetworkModule_ProvideBaseApiServiceFactory() {
    }

    // The Named qualifier is not part of this signature, so the caller must pass the Retrofit
    // bound as "base"; any other Retrofit would point the service at a different server.
    public static BaseRetrofitService provideBaseApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseApiService(retrofit));
    }
}
