/*
 * Builds a new RealSocketClient per create call from the given host, port and listener.
 */
package norsaria.companyuser.mobileapp.socket;

/**
 * Makes real-time socket clients.
 */
public class RealSocketFactory {
    public RealSocketClient create(String host, int port, SocketEventListener listener) {
        return new RealSocketClient(host, port, listener);
    }
}
