/*
 * Builds the WelComeVaccountRetrofitService by passing a Retrofit to NetworkModule's
 * provideWelcomeApiService, and throws if null comes back.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvideWelcomeApiServiceFactory {
    private NetworkModule_ProvideWelcomeApiServiceFactory() {
    }

    // The Retrofit type carries no name here, so the caller must pass the one bound as "welcome";
    // the "base" instance would send these calls to the company server.
    public static WelComeVaccountRetrofitService provideWelcomeApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWelcomeApiService(retrofit));
    }
}
