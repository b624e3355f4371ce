/*
 * Supplies a DriverCashPointToShopRepository for injection by taking a RetrofitRepository from its
 * provider and passing it to RepositoryModule's provide method. Callers obtain the factory through
 * create or the constructor and call get for each instance. The static provide method serves
 * callers that already hold a RetrofitRepository.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShopRepository;

/**
 * The view-model scope is only recorded as metadata; this class keeps no instance between calls to
 * get.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDriverCashPointToShopRepositoryFactory implements Factory<DriverCashPointToShopRepository> {
    private final Provider<RetrofitRepository> retrofitRepositoryProvider;

    public RepositoryModule_ProvideDriverCashPointToShopRepositoryFactory(
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        this.retrofitRepositoryProvider = retrofitRepositoryProvider;
    }

    @Override
    public DriverCashPointToShopRepository get() {
        return provideDriverCashPointToShopRepository(retrofitRepositoryProvider.get());
    }

    public static RepositoryModule_ProvideDriverCashPointToShopRepositoryFactory create(
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        return new RepositoryModule_ProvideDriverCashPointToShopRepositoryFactory(retrofitRepositoryProvider);
    }

    public static DriverCashPointToShopRepository provideDriverCashPointToShopRepository(
            RetrofitRepository retrofitRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never hands out null.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDriverCashPointToShopRepository(retrofitRepository));
    }
}
