/*
 * Returns the coroutine context bound under the IoDispatcher qualifier. It takes that context from
 * DispatcherModule's provideIoContext, and Dagger's null check turns a null return into an
 * exception.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlin.coroutines.CoroutineContext;

@ScopeMetadata
@QualifierMetadata({
        "norsaria.companyuser.mobileapp.di.IoDispatcher"
})
@DaggerGenerated
public final class DispatcherModule_ProvideIoContextFactory {
    private DispatcherModule_ProvideIoContextFactory() {
    }

    // No scope is recorded for this binding, so each call asks the module again and nothing is
    // cached here.
    public static CoroutineContext provideIoContext() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoContext());
    }
}
