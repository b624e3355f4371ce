package norsaria.companyuser.mobileapp.socket;

import norsaria.companyuser.mobileapp.event.IAppNotify;

/**
 * Receives a socket client's connect/disconnect events and packets, on the client's thread.
 */
public interface SocketEventListener {
    void onSocketEvent(IAppNotify.APP_NOTIFY notify, Object packet);
}
