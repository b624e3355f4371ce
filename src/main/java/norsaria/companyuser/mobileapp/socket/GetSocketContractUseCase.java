package norsaria.companyuser.mobileapp.socket;

import norsaria.companyuser.mobileapp.appmain.AppCore;

/**
 * Connects and releases the two app sockets through AppCore, which holds them and passes their
 * events to the current screen. The background service calls connect() once logged in and
 * disconnect() when it stops.
 */
public class GetSocketContractUseCase {

    private final SyncSocketFactory syncSocketFactory;
    private final RealSocketFactory realSocketFactory;

    public GetSocketContractUseCase(SyncSocketFactory syncSocketFactory, RealSocketFactory realSocketFactory) {
        this.syncSocketFactory = syncSocketFactory;
        this.realSocketFactory = realSocketFactory;
    }

    public void connect() {
        AppCore core = AppCore.getInstance();
        if (null != core) core.connectSocketServers(syncSocketFactory, realSocketFactory);
    }

    public void disconnect() {
        AppCore core = AppCore.getInstance();
        if (null != core) core.releaseSocketServers();
    }
}
