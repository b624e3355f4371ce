/*
 * Supplies a ServiceRepository for injection from four dependencies, a PreferencesService, a
 * RetrofitRepository, a SoundPlayService and a TtsPlayService, each held as a provider. The
 * constructor or create stores the providers. get resolves all four and passes them to the static
 * provideServiceRepository, which calls ServiceModule's shared INSTANCE and rejects a null result.
 * Code that already holds the four instances can call the static method directly.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.service.ServiceRepository;
import norsaria.companyuser.mobileapp.sound.SoundPlayService;
import norsaria.companyuser.mobileapp.sound.TtsPlayService;

/**
 * Unlike the repository factories above, this one is marked with the service scope, but that is
 * metadata only; get stores nothing between calls.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideServiceRepositoryFactory implements Factory<ServiceRepository> {
    private final Provider<PreferencesService> preferencesServiceProvider;

    private final Provider<RetrofitRepository> retrofitRepositoryProvider;

    private final Provider<SoundPlayService> soundPlayServiceProvider;

    private final Provider<TtsPlayService> ttsPlayServiceProvider;

    public ServiceModule_ProvideServiceRepositoryFactory(
            Provider<PreferencesService> preferencesServiceProvider,
            Provider<RetrofitRepository> retrofitRepositoryProvider,
            Provider<SoundPlayService> soundPlayServiceProvider,
            Provider<TtsPlayService> ttsPlayServiceProvider) {
        this.preferencesServiceProvider = preferencesServiceProvider;
        this.retrofitRepositoryProvider = retrofitRepositoryProvider;
        this.soundPlayServiceProvider = soundPlayServiceProvider;
        this.ttsPlayServiceProvider = ttsPlayServiceProvider;
    }

    @Override
    public ServiceRepository get() {
        // Arguments are evaluated left to right, so the providers are asked in the order
        // preferences, Retrofit repository, SoundPlayService, TtsPlayService. Each lookup repeats
        // on every call to get.
        return provideServiceRepository(preferencesServiceProvider.get(), retrofitRepositoryProvider.get(), soundPlayServiceProvider.get(), ttsPlayServiceProvider.get());
    }

    public static ServiceModule_ProvideServiceRepositoryFactory create(
            Provider<PreferencesService> preferencesServiceProvider,
            Provider<RetrofitRepository> retrofitRepositoryProvider,
            Provider<SoundPlayService> soundPlayServiceProvider,
            Provider<TtsPlayService> ttsPlayServiceProvider) {
        return new ServiceModule_ProvideServiceRepositoryFactory(preferencesServiceProvider, retrofitRepositoryProvider, soundPlayServiceProvider, ttsPlayServiceProvider);
    }

    public static ServiceRepository provideServiceRepository(
            PreferencesService preferencesService, RetrofitRepository retrofitRepository, SoundPlayService soundPlayService,
            TtsPlayService ttsPlayService) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // rather than returning it.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideServiceRepository(preferencesService, retrofitRepository, soundPlayService, ttsPlayService));
    }
}
