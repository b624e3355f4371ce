/*
 * Creates the Retrofit named "base" from an OkHttpClient through NetworkModule's provideRetrofit,
 * and throws if the module returns null.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "javax.inject.Named"
})
@DaggerGenerated
public final class NetworkModule_ProvideRetrofitFactory {
    private NetworkModule_ProvideRetrofitFactory() {
    }

    // The module reads the server URL during this call, so each call can yield a Retrofit aimed at
    // whatever address is current at that moment.
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
    }
}
