/*
 * Returns the coroutine context qualified as MainDispatcher, taken from DispatcherModule's
 * provideMainContext, and throws if that call yields null.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata({
        "norsaria.companyuser.mobileapp.di.MainDispatcher"
})
@DaggerGenerated
public final class DispatcherModule_ProvideMainContextFactory {
    private DispatcherModule_ProvideMainContextFactory() {
    }

    // The binding is unscoped, so every call reaches the module afresh instead of reusing an
    // earlier result.
    public static CoroutineContext provideMainContext() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideMainContext());
    }
}
