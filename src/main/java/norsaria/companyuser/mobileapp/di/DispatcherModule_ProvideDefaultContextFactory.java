/*
 * Static entry point for the DefaultDispatcher-qualified CoroutineContext. The empty ScopeMetadata
 * marks it as unscoped.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata({
        "norsaria.companyuser.mobileapp.di.DefaultDispatcher"
})
@DaggerGenerated
public final class DispatcherModule_ProvideDefaultContextFactory {
    private DispatcherModule_ProvideDefaultContextFactory() {
    }

    public static CoroutineContext provideDefaultContext() {
        // Dispatchers.Default is a shared object, so every call hands back the same context. The
        // check only guards against null.
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDefaultContext());
    }
}
