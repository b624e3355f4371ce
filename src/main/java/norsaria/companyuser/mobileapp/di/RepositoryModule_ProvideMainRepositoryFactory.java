/*
 * Supplies a MainRepository for injection: get asks the RetrofitRepository provider for an
 * instance and hands it to provideMainRepository, which calls RepositoryModule's shared INSTANCE.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.main.MainRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
    private final Provider<RetrofitRepository> retrofitRepositoryProvider;

    public RepositoryModule_ProvideMainRepositoryFactory(
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        this.retrofitRepositoryProvider = retrofitRepositoryProvider;
    }

    @Override
    public MainRepository get() {
        // No instance is kept between calls, so each get resolves the provider and calls the
        // module again; the view-model scope above is metadata only.
        return provideMainRepository(retrofitRepositoryProvider.get());
    }

    /**
     * Static alternative to the constructor; both just store the provider.
     */
    public static RepositoryModule_ProvideMainRepositoryFactory create(
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        return new RepositoryModule_ProvideMainRepositoryFactory(retrofitRepositoryProvider);
    }

    public static MainRepository provideMainRepository(RetrofitRepository retrofitRepository) {
        // Throws NullPointerException if the module returns null, so get never yields null.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMainRepository(retrofitRepository));
    }
}
