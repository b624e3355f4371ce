/*
 * Builds a new SyncSocketClient per create call from host, port and listener.
 */
package norsaria.companyuser.mobileapp.socket;

/**
 * Makes sync socket clients.
 */
public class SyncSocketFactory {
    public SyncSocketClient create(String host, int port, SocketEventListener listener) {
        return new SyncSocketClient(host, port, listener);
    }
}
