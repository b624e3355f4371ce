/*
 * Supplies a MessageDetailRepository for injection: get resolves the RetrofitRepository provider
 * and passes the instance to the static provideMessageDetailRepository, which delegates to
 * RepositoryModule's shared INSTANCE and rejects a null result.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailRepository;

/**
 * The view-model scope is recorded as metadata only; the class holds just the provider, never a
 * built repository.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMessageDetailRepositoryFactory implements Factory<MessageDetailRepository> {
    private final Provider<RetrofitRepository> retrofitRepositoryProvider;

    public RepositoryModule_ProvideMessageDetailRepositoryFactory(
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        this.retrofitRepositoryProvider = retrofitRepositoryProvider;
    }

    @Override
    public MessageDetailRepository get() {
        // Each call asks the provider again and invokes the module again, so repeated calls do not
        // reuse a prior result here.
        return provideMessageDetailRepository(retrofitRepositoryProvider.get());
    }

    public static RepositoryModule_ProvideMessageDetailRepositoryFactory create(
            Provider<RetrofitRepository> retrofitRepositoryProvider) {
        return new RepositoryModule_ProvideMessageDetailRepositoryFactory(retrofitRepositoryProvider);
    }

    public static MessageDetailRepository provideMessageDetailRepository(
            RetrofitRepository retrofitRepository) {
        // A null module result becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMessageDetailRepository(retrofitRepository));
    }
}
