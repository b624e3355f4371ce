package norsaria.companyuser.mobileapp.socket;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY;
import norsaria.companyuser.mobileapp.tsutility.TsLibraryUtil;

/**
 * TCP client of both app sockets (sync and real-time), on its own thread with reconnect.
 *
 * Wire format, both directions: UTF-8 text, one JSON object per line ('\n' ends a packet).
 * Every object has an integer field "cmd", the command number; the other fields are the
 * packet class's public fields under their Java names. A lost or failed connection is retried
 * every 3 seconds until shutDown().
 * Right after connecting the client sends its login packet:
 * {"cmd":<1001 sync | 1101 real>,"app_key":"..","login_key":"..","company_id":n}.
 * Sync socket, server to client: 1002 company list changed (no fields), 1201 an order added or
 * changed (fields of SyncPacket.OrderResponse: orderId, stateCd, ...), 1203 an order's state
 * changed (SyncPacket.OrderStateChange: orderId, newStateCd, newDriverId, ...), 7001 alive.
 * Real-time socket, client to server: 1131 locate begin {"cmd":1131}, 1135 driver control timer
 * {"cmd":1135,"m_timer":n}; server to client: 1103 login ok, 1111 driver login, 1112 driver
 * logout ({"m_driver_id","m_company_id"}), 1132 / 1133 / 1134 driver locations
 * ({"m_locate_list":[{"m_driver_id","m_locate_x","m_locate_y",...}]}), fields as in
 * ProtocolRealCompanyUserApp.
 */
public abstract class LineSocketClient {

    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int RECONNECT_DELAY_MS = 3000;

    private final String host;
    private final int port;
    private final SocketEventListener listener;
    private ExecutorService sender = Executors.newSingleThreadExecutor();

    private volatile boolean running = false;
    private volatile boolean connected = false;
    private volatile Socket socket;
    private volatile BufferedWriter writer;
    private volatile Thread loopThread;

    protected LineSocketClient(String host, int port, SocketEventListener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
    }

    protected abstract int getLoginCmd();

    protected abstract Object parsePacket(int cmd, JsonObject json);

    protected abstract APP_NOTIFY notifyOf(int index); // 0 success, 1 fail, 2 disconnected, 3 packet, 4 shut down

    public boolean isConnected() { return connected; }

    public synchronized void connectServer() {
        if (running) return;
        running = true;
        if (sender.isShutdown()) sender = Executors.newSingleThreadExecutor();
        Thread thread = new Thread(this::runLoop, getClass().getSimpleName());
        thread.setDaemon(true);
        loopThread = thread;
        thread.start();
    }

    public synchronized void shutDown() {
        if (!running) return;
        running = false;
        connected = false;
        closeSocket();
        sender.shutdown();
        listener.onSocketEvent(notifyOf(4), null);
    }

    private boolean isCurrentLoop() {
        return running && loopThread == Thread.currentThread();
    }

    private void runLoop() {
        while (isCurrentLoop()) {
            boolean wasConnected = false;
            Socket s = new Socket();
            try {
                synchronized (this) {
                    if (!isCurrentLoop()) break;
                    socket = s;
                }
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                BufferedWriter w = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
                BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                synchronized (this) {
                    if (!isCurrentLoop()) break;
                    writer = w;
                    connected = wasConnected = true;
                    sendPacket(makeLoginPacket());
                }
                listener.onSocketEvent(notifyOf(0), null);
                String line;
                while (isCurrentLoop() && null != (line = reader.readLine())) {
                    if (line.trim().isEmpty()) continue;
                    try {
                        JsonObject json = JsonParser.parseString(line).getAsJsonObject();
                        Object packet = parsePacket(json.get("cmd").getAsInt(), json);
                        if (null != packet) listener.onSocketEvent(notifyOf(3), packet);
                    } catch (RuntimeException e) {
                        Log.e("SocketLog", "bad packet: " + line);
                    }
                }
            } catch (IOException e) {
                Log.e("SocketLog", getClass().getSimpleName() + " " + host + ":" + port + " " + e.getMessage());
            } finally {
                synchronized (this) {
                    if (isCurrentLoop()) connected = false;
                }
                try { s.close(); } catch (IOException ignored) { }
            }
            if (!isCurrentLoop()) break;
            listener.onSocketEvent(notifyOf(wasConnected ? 2 : 1), null);
            try {
                Thread.sleep(RECONNECT_DELAY_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private void closeSocket() {
        Socket s = socket;
        if (null != s) {
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    private JsonObject makeLoginPacket() {
        JsonObject json = new JsonObject();
        json.addProperty("cmd", getLoginCmd());
        AppCore core = AppCore.getInstance();
        AppDoc doc = null == core ? null : core.getAppDoc();
        json.addProperty("app_key", null == core ? "" : core.getAppKey());
        json.addProperty("login_key", null == doc ? "" : doc.getLoginKey());
        json.addProperty("company_id", null == doc ? 0 : doc.getLoginCompanyId());
        return json;
    }

    // Queues one packet; it is written on the sender thread, and dropped while not connected.
    protected void sendPacket(JsonObject json) {
        ExecutorService s = sender;
        if (s.isShutdown()) return;
        final String line = json.toString();
        try {
            s.execute(() -> {
                BufferedWriter w = writer;
                if (!connected || null == w) return;
                try {
                    w.write(line);
                    w.write('\n');
                    w.flush();
                } catch (IOException e) {
                    closeSocket();
                }
            });
        } catch (RejectedExecutionException ignored) {
            // shut down meanwhile
        }
    }

    protected static <T> T parseAs(JsonObject json, Class<T> cls) {
        return TsLibraryUtil.fromJsonSafety(json, cls);
    }
}
