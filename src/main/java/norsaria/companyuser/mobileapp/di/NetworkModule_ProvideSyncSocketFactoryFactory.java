/*
 * Returns a SyncSocketFactory from NetworkModule's provideSyncSocketFactory and raises an
 * exception on a null return. The factory is built without any dependencies.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.socket.SyncSocketFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSyncSocketFactoryFactory {
    private NetworkModule_ProvideSyncSocketFactoryFactory() {
    }

    /**
     * Each call builds another factory, so the Singleton scope recorded above is kept only by the
     * caller reusing the first.
     */
    public static SyncSocketFactory provideSyncSocketFactory() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSyncSocketFactory());
    }
}
