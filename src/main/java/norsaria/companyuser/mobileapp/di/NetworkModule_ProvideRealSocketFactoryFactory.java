/*
 * Returns a RealSocketFactory from NetworkModule's provideRealSocketFactory and throws if the
 * module yields null. The factory is built without any dependencies.
 */
package norsaria.companyuser.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norsaria.companyuser.mobileapp.socket.RealSocketFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRealSocketFactoryFactory {
    private NetworkModule_ProvideRealSocketFactoryFactory() {
    }

    /**
     * Every call constructs a new factory through the module, so the Singleton scope depends on
     * the caller caching the result.
     */
    public static RealSocketFactory provideRealSocketFactory() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRealSocketFactory());
    }
}
