/*
 * Builds the RealNameRetrofitService by passing a Retrofit to NetworkModule's
 * provideRealNameApiService, and throws if that returns null.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

import norsaria.companyuser.mobileapp.retrofit.RealNameRetrofitService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvideRealNameApiServiceFactory {
    private NetworkModule_ProvideRealNameApiServiceFactory() {
    }

    // The Named qualifier is absent from this signature, so the caller must supply the Retrofit
    // bound as "realName"; another one would send the calls to a different server.
    public static RealNameRetrofitService provideRealNameApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRealNameApiService(retrofit));
    }
}
