/*
 * Supplies a MapRepository for injection by resolving a RetrofitRepository from its provider in
 * get and passing it to RepositoryModule's provideMapRepository through the shared INSTANCE.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.mapv2.MapRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
    /**
     * The only dependency; it is resolved anew on every call to get.
     */
    private final Provider<RetrofitRepository> retrofitRepositoryProvider;

    public RepositoryModule_ProvideMapRepositoryFactory(
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        this.retrofitRepositoryProvider = retrofitRepositoryProvider;
    }

    @Override
    public MapRepository get() {
        return provideMapRepository(retrofitRepositoryProvider.get());
    }

    /**
     * Equivalent to the constructor; it only stores the provider for later calls to get.
     */
    public static RepositoryModule_ProvideMapRepositoryFactory create(
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        return new RepositoryModule_ProvideMapRepositoryFactory(retrofitRepositoryProvider);
    }

    public static MapRepository provideMapRepository(RetrofitRepository retrofitRepository) {
        // checkNotNullFromProvides turns a null return from the module into a
        // NullPointerException, so no null MapRepository leaves this factory.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMapRepository(retrofitRepository));
    }
}
