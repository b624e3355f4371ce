/*
 * Supplies an IntroRepository for injection from three dependencies, a PreferencesService, a
 * BaseRetrofitService and a RetrofitRepository, each reached through its own provider. The
 * constructor stores the providers. get resolves all three and passes them to the static
 * provideIntroRepository, which forwards to RepositoryModule's shared INSTANCE and rejects a null
 * result.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.intro.IntroRepository;

/**
 * The scope is recorded only as metadata; nothing here stores a built repository.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideIntroRepositoryFactory implements Factory<IntroRepository> {
    private final Provider<PreferencesService> preferencesServiceProvider;

    private final Provider<BaseRetrofitService> baseRetrofitServiceProvider;

    private final Provider<RetrofitRepository> retrofitRepositoryProvider;

    public RepositoryModule_ProvideIntroRepositoryFactory(
            Provider<PreferencesService> preferencesServiceProvider,
            Provider<BaseRetrofitService> baseRetrofitServiceProvider,
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        this.preferencesServiceProvider = preferencesServiceProvider;
        this.baseRetrofitServiceProvider = baseRetrofitServiceProvider;
        this.retrofitRepositoryProvider = retrofitRepositoryProvider;
    }

    @Override
    public IntroRepository get() {
        // Java evaluates these arguments left to right, so the preferences provider is asked first
        // and the Retrofit repository last. Every call repeats all three lookups and the module
        // call rather than reusing an earlier result.
        return provideIntroRepository(preferencesServiceProvider.get(), baseRetrofitServiceProvider.get(), retrofitRepositoryProvider.get());
    }

    public static RepositoryModule_ProvideIntroRepositoryFactory create(
            Provider<PreferencesService> preferencesServiceProvider,
            Provider<BaseRetrofitService> baseRetrofitServiceProvider,
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        return new RepositoryModule_ProvideIntroRepositoryFactory(preferencesServiceProvider, baseRetrofitServiceProvider, retrofitRepositoryProvider);
    }

    public static IntroRepository provideIntroRepository(PreferencesService preferencesService,
                                                         BaseRetrofitService baseRetrofitService, RetrofitRepository retrofitRepository) {
        // A null from the module method raises a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideIntroRepository(preferencesService, baseRetrofitService, retrofitRepository));
    }
}
