/*
 * Gets a PendingIntent from ServiceModule's provideActivityPendingIntent using the application
 * Context, and raises an exception on a null result.
 */
package norsaria.companyuser.mobileapp.di;

import android.app.PendingIntent;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class ServiceModule_ProvideActivityPendingIntentFactory {
    private ServiceModule_ProvideActivityPendingIntentFactory() {
    }

    // ServiceScoped means one intent per service component. Each call here goes to the module
    // again, so that reuse depends on the caller keeping the first result.
    public static PendingIntent provideActivityPendingIntent(Context app) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideActivityPendingIntent(app));
    }
}
