/*
 * Supplies 1001 as the login command and parses each packet as the SyncPacket class its command
 * selects.
 */
package norsaria.companyuser.mobileapp.socket;

import com.google.gson.JsonObject;

import norsaria.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY;

/**
 * Sync socket client (orders). Wire format: see LineSocketClient; packets: see SyncPacket.
 */
public class SyncSocketClient extends LineSocketClient {

    public SyncSocketClient(String host, int port, SocketEventListener listener) {
        super(host, port, listener);
    }

    @Override
    protected int getLoginCmd() { return SyncPacket.NetCommand.LOGIN.getCmd(); }

    @Override
    protected Object parsePacket(int cmd, JsonObject json) {
        return parseAs(json, SyncPacket.getPacketClass(cmd));
    }

    @Override
    protected APP_NOTIFY notifyOf(int index) {
        // Index 0 gives SYNC_SOCKET_CONNECT_SUCCESS and index n gives the constant n places after
        // it, so these events must stay together in the enum.
        return APP_NOTIFY.fromOrdinal(APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS.ordinal() + index);
    }
}
