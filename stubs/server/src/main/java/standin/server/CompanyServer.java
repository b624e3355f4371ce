/* Stand-in for the delivery company's server (REST + sync socket + real-time socket), written from the app's calls; it replaces an outside server that cannot be had. */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.IntPredicate;

/**
 * The company server the app talks to, over an in-memory store seeded from a JSON file, bound to
 * 127.0.0.1 only.
 * REST: any path ending in getList.aspx / getObject.aspx / postList.aspx / postObject.aspx runs
 * the procedure named by the __pr header with the query or form parameters (__lk = login key);
 * a path ending in WebMapSearchAPIV2.aspx answers the address of the point in headers ___x / ___y.
 * Sockets: one JSON object per line with an integer "cmd" (as the app's LineSocketClient).
 * Sync: 1001 login -> 1002 (load the company list), 1201 for every order the company sees; later 1201 / 1203 / 1002 pushes and
 * 7001 alive every minute. Real-time: 1101 login -> 1103, then 1133 with the logged-in riders;
 * 1131 -> 1133 again; 1135 timer noted. A rider client sends its position as
 * {"cmd":1130,"m_driver_id":n,"m_locate_x":lng,"m_locate_y":lat} (no login needed); it is stored
 * and relayed to the company clients as 1133 (after 1111 when the rider was logged out).
 */
public class CompanyServer {
    private final Store store;
    private final Procedures procs;
    private final HttpServer http;
    private final ServerSocket syncServer;
    private final ServerSocket realServer;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "standin-alive"));
    private volatile boolean running = true;

    private CompanyServer(int httpPort, int syncPort, int realPort, Path seed) throws IOException {
        store = new Store(seed);
        procs = new Procedures(store, this);
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "standin-http")));
        syncServer = new ServerSocket(syncPort, 50, local);
        realServer = new ServerSocket(realPort, 50, local);
    }

    public static CompanyServer start(int httpPort, int syncPort, int realPort, Path seed) throws IOException {
        CompanyServer server = new CompanyServer(httpPort, syncPort, realPort, seed);
        server.http.start();
        daemon(() -> server.accept(server.syncServer, false), "standin-sync").start();
        daemon(() -> server.accept(server.realServer, true), "standin-real").start();
        server.timer.scheduleAtFixedRate(server::sendAlive, 60, 60, TimeUnit.SECONDS);
        return server;
    }

    public int getHttpPort() { return http.getAddress().getPort(); }

    public int getSyncPort() { return syncServer.getLocalPort(); }

    public int getRealPort() { return realServer.getLocalPort(); }

    public void stop() {
        running = false;
        timer.shutdownNow();
        http.stop(0);
        closeQuietly(syncServer);
        closeQuietly(realServer);
        for (Client c : clients) closeQuietly(c.socket);
        clients.clear();
    }

    /** The authority number issued last, to anyone, or null. */
    public String getLastAuthorityNumber() { return procs.lastAuthNum; }

    /** A copy of the whole store (the seed's lists as they are now, plus sent_messages, cash_log). */
    public JsonObject snapshot() {
        synchronized (store) {
            return store.data.deepCopy();
        }
    }

    /** Adds an order written like the seed's orders (order_id optional) and pushes it as 1201; returns its id. */
    public long addOrder(String orderJson) {
        return procs.addOrder(JsonParser.parseString(orderJson).getAsJsonObject());
    }

    /** Closes every socket connection, as a lost network would; the app's clients reconnect by themselves. */
    public void dropConnections() {
        for (Client c : clients) closeQuietly(c.socket);
    }

    /** Sends the alive packet (7001) to every logged-in sync client now (it also goes every minute). */
    public void sendAlive() {
        JsonObject alive = new JsonObject();
        alive.addProperty("cmd", 7001);
        pushSync(c -> true, alive);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int syncPort = args.length > 1 ? Integer.parseInt(args[1]) : 9001;
        int realPort = args.length > 2 ? Integer.parseInt(args[2]) : 9002;
        Path seed = Paths.get(args.length > 3 ? args[3] : "stubs/server/seed.json");
        CompanyServer server = start(httpPort, syncPort, realPort, seed);
        System.out.println("standin company server ready: http://127.0.0.1:" + server.getHttpPort() + "/rest sync "
                + server.getSyncPort() + " real " + server.getRealPort());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join(); // the server threads are daemons
    }

    void log(String line) {
        System.out.println("[standin] " + line);
    }

    // ----- REST
    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getPath();
            String page = path.substring(path.lastIndexOf('/') + 1);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String key = ex.getRequestHeaders().getFirst("__lk");
            if ("WebMapSearchAPIV2.aspx".equals(page)) {
                reply = procs.mapSearch(key, number(ex.getRequestHeaders().getFirst("___x")), number(ex.getRequestHeaders().getFirst("___y")), body);
            } else if (page.equals("getList.aspx") || page.equals("getObject.aspx") || page.equals("postList.aspx") || page.equals("postObject.aspx")) {
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (null != type && type.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);
                String proc = ex.getRequestHeaders().getFirst("__pr");
                reply = procs.call(proc, key, params);
                if (params.containsKey("login_pw")) params.put("login_pw", "***"); // only for the log line below
                log(proc + " " + params + " -> " + (reply.has("error_msg") ? reply.get("error_msg").getAsString()
                        : reply.has("ret_msg") ? reply.get("ret_cd") + " " + reply.get("ret_msg").getAsString() : "ok"));
            } else {
                send(ex, 404, "{\"error_msg\":\"없는 페이지입니다.\"}");
                return;
            }
        } catch (RuntimeException e) {
            reply = Procedures.error("서버 오류: " + e);
            log("error " + e);
        }
        send(ex, 200, reply.toString());
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (null == raw || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ----- sockets
    private static final class Client {
        final Socket socket;
        final boolean real;
        final BufferedWriter out;
        volatile int companyId = 0; // 0 until logged in

        Client(Socket socket, boolean real) throws IOException {
            this.socket = socket;
            this.real = real;
            out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        }
    }

    private void accept(ServerSocket server, boolean real) {
        while (running) {
            try {
                Socket socket = server.accept();
                Client c = new Client(socket, real);
                clients.add(c);
                daemon(() -> serve(c), real ? "standin-real-client" : "standin-sync-client").start();
            } catch (IOException e) {
                if (running) log("accept failed: " + e.getMessage());
            }
        }
    }

    private void serve(Client c) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while (running && null != (line = in.readLine())) {
                if (line.trim().isEmpty()) continue;
                JsonObject pkt;
                try {
                    pkt = JsonParser.parseString(line).getAsJsonObject();
                } catch (RuntimeException e) {
                    log("bad packet: " + line);
                    continue;
                }
                if (!onPacket(c, pkt)) break;
            }
        } catch (IOException ignored) {
            // connection gone
        } finally {
            clients.remove(c);
            closeQuietly(c.socket);
        }
    }

    /** Handles one client packet; false closes the connection (refused login). */
    private boolean onPacket(Client c, JsonObject pkt) {
        int cmd = Store.i(pkt, "cmd");
        if (cmd == (c.real ? 1101 : 1001)) {
            // under the store's lock, so no push reaches this client before its first list
            synchronized (store) {
                JsonObject user = procs.user(Store.s(pkt, "login_key"));
                if (null == user) {
                    log((c.real ? "real" : "sync") + " login refused");
                    return false;
                }
                int own = Store.i(user, "company_id"), asked = Store.i(pkt, "company_id");
                c.companyId = asked > 0 && store.under(asked, own) ? asked : own;
                log((c.real ? "real" : "sync") + " login " + Store.s(user, "login_id") + " company " + c.companyId);
                if (c.real) {
                    JsonObject ok = new JsonObject();
                    ok.addProperty("cmd", 1103);
                    write(c, ok);
                    write(c, procs.locateList(c.companyId));
                } else {
                    write(c, Procedures.companyChanged());
                    for (JsonObject order : procs.orderPackets(c.companyId)) write(c, order);
                }
            }
        } else if (c.real && cmd == 1130) {
            procs.riderPosition(pkt);
        } else if (c.companyId > 0 && c.real && cmd == 1131) {
            write(c, procs.locateList(c.companyId));
        } else if (c.real && cmd == 1135) {
            log("driver control timer " + Store.i(pkt, "m_timer") + " (company " + c.companyId + ")");
        }
        return true;
    }

    void pushSync(IntPredicate toCompany, JsonObject pkt) { push(false, toCompany, pkt); }

    void pushReal(IntPredicate toCompany, JsonObject pkt) { push(true, toCompany, pkt); }

    private void push(boolean real, IntPredicate toCompany, JsonObject pkt) {
        for (Client c : clients) {
            if (c.real == real && c.companyId > 0 && toCompany.test(c.companyId)) write(c, pkt);
        }
    }

    private void write(Client c, JsonObject pkt) {
        synchronized (c) {
            try {
                c.out.write(pkt.toString());
                c.out.write('\n');
                c.out.flush();
            } catch (IOException e) {
                closeQuietly(c.socket);
            }
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
