/*
 * Wraps the application Context in a ResourceContextService via ResourcesModule, and throws if the
 * module yields null.
 */
package norsaria.companyuser.mobileapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.resources.ResourceContextService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class ResourcesModule_ProvideResourcesContextFactory {
    private ResourcesModule_ProvideResourcesContextFactory() {
    }

    // The Context must be the application one named in the qualifier metadata. The singleton
    // result lives for the process, so an activity context passed here would be held just as long.
    public static ResourceContextService provideResourcesContext(Context context) {
        return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideResourcesContext(context));
    }
}
