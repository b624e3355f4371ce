/*
 * Produces a NotificationCompat.Builder from ServiceModule, given the application Context and a
 * PendingIntent, and fails on null.
 */
package norsaria.companyuser.mobileapp.di;

import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class ServiceModule_ProvideBaseNotificationBuilderFactory {
    private ServiceModule_ProvideBaseNotificationBuilderFactory() {
    }

    // The PendingIntent comes from whatever binding the caller resolves. Within one service scope
    // the same Builder is shared, and its setters mutate it, so fields set by one user carry over
    // to the next notification built from it.
    public static NotificationCompat.Builder provideBaseNotificationBuilder(Context app, PendingIntent pendingIntent) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBaseNotificationBuilder(app, pendingIntent));
    }
}
