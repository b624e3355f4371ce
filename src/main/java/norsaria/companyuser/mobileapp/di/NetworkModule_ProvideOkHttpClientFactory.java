/*
 * Obtains the unqualified OkHttpClient from NetworkModule's provideOkHttpClient, and a null result
 * raises an exception.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory {
    private NetworkModule_ProvideOkHttpClientFactory() {
    }

    /**
     * Each call reaches the module anew, so sharing one client relies on the caller holding the
     * first result.
     */
    public static OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
    }
}
