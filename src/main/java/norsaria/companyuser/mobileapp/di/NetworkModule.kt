/*
 * Binds the app's network objects as singletons: a RetrofitRepository, one OkHttpClient, five
 * Retrofit instances told apart by @Named strings, a service interface built from each Retrofit,
 * and two socket factories. Data flows from the single client into every Retrofit, then from each
 * named Retrofit into the service whose parameter asks for the same name.
 */
package norsaria.companyuser.mobileapp.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import norsaria.companyuser.mobileapp.appmain.AppCore
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService
import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RealNameRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService
import norsaria.companyuser.mobileapp.socket.RealSocketFactory
import norsaria.companyuser.mobileapp.socket.SyncSocketFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * REST and socket plumbing. The base Retrofit talks to the company server at the address in the
 * device settings (read when first injected); the virtual-account and real-name services go to
 * the outside servers named by ProtocolHttpRest.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    @Singleton
    fun provideRetroRepository(preferencesService: PreferencesService): RetrofitRepository =
        RetrofitRepository(preferencesService)

    /**
     * Every Retrofit below receives this one client instance, so whatever AppCore.newHttpClient
     * configures applies to all five hosts alike.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = AppCore.newHttpClient()

    /**
     * serverUrl() is a static call, and this function takes no repository parameter, so the graph
     * does not wait for provideRetroRepository. Under Singleton, the URL returned at that moment
     * stays fixed in this instance.
     */
    @Provides
    @Singleton
    @Named("base")
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        AppCore.newRetrofit(okHttpClient, RetrofitRepository.serverUrl())

    @Provides
    @Singleton
    @Named("kicc")
    fun provideKiccRetrofit(okHttpClient: OkHttpClient): Retrofit =
        AppCore.newRetrofit(okHttpClient, outsideUrl(HTTP.KICC_VACCOUNT_ASSIGN))

    @Provides
    @Singleton
    @Named("welcome")
    fun provideWelcomeRetrofit(okHttpClient: OkHttpClient): Retrofit =
        AppCore.newRetrofit(okHttpClient, outsideUrl(HTTP.WELCOME_VACCOUNT_ASSIGN))

    @Provides
    @Singleton
    @Named("ksnet")
    fun provideKsNetRetrofit(okHttpClient: OkHttpClient): Retrofit =
        AppCore.newRetrofit(okHttpClient, outsideUrl(HTTP.KSNET_VACCOUNT_ASSIGN))

    @Provides
    @Singleton
    @Named("realName")
    fun provideRealNameRetrofit(okHttpClient: OkHttpClient): Retrofit =
        AppCore.newRetrofit(okHttpClient, outsideUrl(HTTP.IS_REAL_NAME))

    /**
     * Retrofit.create returns a proxy that implements the interface and sends calls to this
     * Retrofit's base URL. As a singleton, the proxy is built once and shared.
     */
    @Provides
    @Singleton
    fun provideBaseApiService(@Named("base") retrofit: Retrofit): BaseRetrofitService =
        retrofit.create(BaseRetrofitService::class.java)

    @Provides
    @Singleton
    fun provideKiccApiService(@Named("kicc") retrofit: Retrofit): KiccVaccountRetrofitService =
        retrofit.create(KiccVaccountRetrofitService::class.java)

    @Provides
    @Singleton
    fun provideWelcomeApiService(@Named("welcome") retrofit: Retrofit): WelComeVaccountRetrofitService =
        retrofit.create(WelComeVaccountRetrofitService::class.java)

    @Provides
    @Singleton
    fun provideKsNetApiService(@Named("ksnet") retrofit: Retrofit): KsNetVaccountRetrofitService =
        retrofit.create(KsNetVaccountRetrofitService::class.java)

    @Provides
    @Singleton
    fun provideRealNameApiService(@Named("realName") retrofit: Retrofit): RealNameRetrofitService =
        retrofit.create(RealNameRetrofitService::class.java)

    /**
     * Both socket factories are built with no arguments, so only the scope makes one instance
     * shared across the singleton component.
     */
    @Provides
    @Singleton
    fun provideSyncSocketFactory(): SyncSocketFactory = SyncSocketFactory()

    @Provides
    @Singleton
    fun provideRealSocketFactory(): RealSocketFactory = RealSocketFactory()

    /**
     * Looks up the protocol entry for the given enum and returns its proc_name field as the base
     * URL. Changing that field moves the matching outside service to another host.
     */
    private fun outsideUrl(protocol: HTTP): String = ProtocolHttpRest.getHttpProtocol(protocol).proc_name
}
