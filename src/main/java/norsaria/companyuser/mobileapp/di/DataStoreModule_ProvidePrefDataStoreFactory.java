/*
 * Static entry point Dagger uses to call DataStoreModule.providePrefDataStore. The singleton scope
 * and the ApplicationContext qualifier are kept as metadata.
 */
package norsaria.companyuser.mobileapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.datastore.PrefDataStoreService;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class DataStoreModule_ProvidePrefDataStoreFactory {
    private DataStoreModule_ProvidePrefDataStoreFactory() {
    }

    public static PrefDataStoreService providePrefDataStore(Context context) {
        // Throws if the provider returns null rather than passing null into the graph.
        return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providePrefDataStore(context));
    }
}
