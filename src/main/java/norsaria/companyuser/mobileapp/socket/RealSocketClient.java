package norsaria.companyuser.mobileapp.socket;

import com.google.gson.JsonObject;

import norsaria.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY;
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp;

/**
 * Real-time socket client (rider positions). Wire format: see LineSocketClient; packets and
 * command numbers: see ProtocolRealCompanyUserApp.
 */
public class RealSocketClient extends LineSocketClient {

    public RealSocketClient(String host, int port, SocketEventListener listener) {
        super(host, port, listener);
    }

    @Override
    protected int getLoginCmd() { return ProtocolRealCompanyUserApp.CMD_LOGIN; }

    @Override
    protected Object parsePacket(int cmd, JsonObject json) {
        return parseAs(json, ProtocolRealCompanyUserApp.getPacketClass(cmd));
    }

    @Override
    protected APP_NOTIFY notifyOf(int index) {
        return APP_NOTIFY.fromOrdinal(APP_NOTIFY.REAL_SOCKET_CONNECT_SUCCESS.ordinal() + index);
    }

    // 기사 위치 수신 시작: {"cmd":1131}
    public void sendSocketLocateBegin() {
        JsonObject json = new JsonObject();
        json.addProperty("cmd", ProtocolRealCompanyUserApp.CMD_LOCATE_BEGIN);
        sendPacket(json);
    }

    // 관제 지도 타이머: {"cmd":1135,"m_timer":n}; -1 while a control map is shown, 0 to stop.
    public void setDriverControlTimer(int timer) {
        JsonObject json = new JsonObject();
        json.addProperty("cmd", ProtocolRealCompanyUserApp.CMD_DRIVER_CONTROL_TIMER);
        json.addProperty("m_timer", timer);
        sendPacket(json);
    }
}
