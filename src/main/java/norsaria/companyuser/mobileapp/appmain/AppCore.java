package norsaria.companyuser.mobileapp.appmain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import norsaria.companyuser.mobileapp.ProjectDefine;
import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.event.IWebEvent;
import norsaria.companyuser.mobileapp.manager.ContainerDriverUserPool;
import norsaria.companyuser.mobileapp.model.ModelRestServer;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.service.LocationService;
import norsaria.companyuser.mobileapp.socket.RealSocketClient;
import norsaria.companyuser.mobileapp.socket.RealSocketFactory;
import norsaria.companyuser.mobileapp.socket.SyncPacket;
import norsaria.companyuser.mobileapp.socket.SyncSocketClient;
import norsaria.companyuser.mobileapp.socket.SyncSocketFactory;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's core, one per process (init at app start): device settings, shared data (AppDoc),
 * authorities, REST access, the two sockets, location, and event delivery to the current screen.
 */
public class AppCore {

    @SuppressLint("StaticFieldLeak")
    private static AppCore instance = null;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AppDevice device;
    private final AppAuth appAuth = new AppAuth();
    private AppDoc appDoc;
    private volatile boolean appExit = false;

    private BaseActivity currentActivity = null;

    private final HashMap<String, IWebEvent> retroServers = new HashMap<>();
    // One client for all the servers above (null until the first is made).
    private OkHttpClient httpClient = null;

    private SyncSocketClient syncServer = null;
    private RealSocketClient realServer = null;
    private RealSocketClient releaseRealServer = null;

    private LocationService locationService = null;
    private Toast toast = null;

    // 오더 상태 변경 요청 중 (응답이 오면 해제)
    public boolean m_is_order_set_stop = false;
    // GPS 사용 불가 상태
    public boolean m_is_gps_off = false;

    private AppCore(Context appContext) {
        context = appContext;
        device = new AppDevice(appContext);
    }

    public static void init(Context appContext) {
        if (null != instance) return;
        instance = new AppCore(appContext.getApplicationContext());
        // AppDoc reads the device settings through getInstance(), so it is made after the core.
        instance.appDoc = new AppDoc();
        instance.appDoc.restUrl = instance.device.readServerUrl();
    }

    public static AppCore getInstance() { return instance; }

    public Context getContext() { return context; }

    public AppDoc getAppDoc() { return appDoc; }

    public AppDevice getDevice() { return device; }

    public AppAuth getAppAuth() { return appAuth; }

    public String getAppKey() { return ProjectDefine.APP_KEY; }

    public boolean isAppExit() { return appExit; }

    // 앱 종료: 소켓과 위치 수신을 멈춘다.
    public void exitApp() {
        appExit = true;
        releaseSocketServers();
        if (null != locationService) locationService.requestLocationUpdate(false);
    }

    // 종료 후 다시 시작될 때 새 데이터로 시작한다.
    public void restartApp() {
        appExit = false;
        m_is_order_set_stop = false;
        appDoc = new AppDoc();
        appDoc.restUrl = device.readServerUrl();
    }

    // ----- current screen
    public BaseActivity getAppCurrentActivity() { return currentActivity; }

    public void setAppCurrentActivity(BaseActivity activity) { currentActivity = activity; }

    public void clearAppCurrentActivity(BaseActivity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    /**
     * Delivers an event to the current screen's onRecvControllerEvent, on the main thread.
     */
    public void webNotifyControllerEvent(IAppNotify.APP_NOTIFY notify, Object param) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> webNotifyControllerEvent(notify, param));
            return;
        }
        BaseActivity activity = currentActivity;
        if (null != activity) activity.onRecvControllerEvent(notify, param);
    }

    public void showToast(String message) {
        if (null == message) return;
        mainHandler.post(() -> {
            if (null != toast) toast.cancel();
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public void showRecvAliveToast() { showRecvAliveToast(false); }

    public void showRecvAliveToast(boolean autoPaused) {
        showToast(context.getString(autoPaused ? R.string.core_recv_alive_paused : R.string.core_recv_alive));
    }

    // ----- REST
    public IWebEvent getRetroServer() {
        String url = device.readServerUrl();
        if (null != appDoc) appDoc.restUrl = url;
        return getRetroServer(url);
    }

    public synchronized IWebEvent getRetroServer(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        IWebEvent server = retroServers.get(url);
        if (null == server) {
            if (null == httpClient) httpClient = newHttpClient();
            server = newRetrofit(httpClient, url).create(IWebEvent.class);
            retroServers.put(url, server);
        }
        return server;
    }

    // Drops the servers and their shared client, so the next request starts on new connections.
    public synchronized void clearRetroServer() {
        retroServers.clear();
        httpClient = null;
    }

    // The REST client settings, also those of the injected Retrofit services (NetworkModule).
    public static OkHttpClient newHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static Retrofit newRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Sends one REST request (see ModelRestServer). params are "key=value" strings; the result
     * goes to handler, or to the current screen when handler is null.
     */
    public void onRequestJsonData(ProtocolHttpRest.HTTP protocol, String[] headers, String[] params, JsonObject json, boolean isSecret, Handler handler) {
        new ModelRestServer(currentActivity, protocol, headers, null, params, json, isSecret, handler);
    }

    // Sends raw bytes as the body; headers replace the default header array when not null.
    public void onRequestByteData(ProtocolHttpRest.HTTP protocol, String[] headers, byte[] data, boolean isSecret, Handler handler) {
        new ModelRestServer(currentActivity, protocol, headers, data, null, null, isSecret, handler);
    }

    // ----- sockets (addresses: AppDevice)
    public synchronized void connectSocketServers(SyncSocketFactory syncFactory, RealSocketFactory realFactory) {
        String host = device.readServerHost();
        if (null == syncServer) {
            syncServer = syncFactory.create(host, device.readSyncServerPort(), this::onSyncSocketEvent);
        }
        if (null == realServer) {
            realServer = realFactory.create(host, device.readRealServerPort(), this::onRealSocketEvent);
        }
        releaseRealServer = null;
        syncServer.connectServer();
        realServer.connectServer();
    }

    public synchronized void releaseSocketServers() {
        if (null != syncServer) {
            syncServer.shutDown();
            syncServer = null;
        }
        if (null != realServer) {
            releaseRealServer = realServer;
            realServer = null;
            releaseRealServer.shutDown();
        }
    }

    public RealSocketClient getRealServer() { return realServer; }

    // The real-time client being released on purpose (null when none).
    public RealSocketClient getReleaseRealServer() { return releaseRealServer; }

    public boolean isRealConnected() { return null != realServer && realServer.isConnected(); }

    // The pool is updated on the socket thread, so an order list rebuilt from it meanwhile (off
    // the main thread) already holds the order when the event is delivered.
    private void onSyncSocketEvent(IAppNotify.APP_NOTIFY notify, Object packet) {
        if (IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET == notify) mergeOrderPacket(packet);
        mainHandler.post(() -> webNotifyControllerEvent(notify, packet));
    }

    // Position and logout packets update the rider pool (a listed rider not yet in it is added),
    // then reach the screen on the socket thread: the map screens read positions from the pool
    // and move their own drawing to the UI thread.
    private void onRealSocketEvent(IAppNotify.APP_NOTIFY notify, Object packet) {
        if (IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET != notify || null == appDoc) {
            webNotifyControllerEvent(notify, packet);
            return;
        }
        ContainerDriverUserPool pool = appDoc.mRecvDriverUserPool;
        if (packet instanceof ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) {
            for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item : ((ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) packet).m_locate_list) {
                ObjDriverControl driver = pool.get(item.m_driver_id);
                if (null == driver) driver = new ObjDriverControl();
                driver.setLocatePacketData(item);
                pool.add(driver);
            }
        } else if (packet instanceof ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT) {
            for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item : ((ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT) packet).m_locate_list) {
                if (null != pool.get(item.m_driver_id)) pool.get(item.m_driver_id).setLocatePacketData(item);
            }
        } else if (packet instanceof ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) {
            for (ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item : ((ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) packet).m_locate_list) {
                if (null != pool.get(item.m_driver_id)) pool.get(item.m_driver_id).setLocatePacketData(item);
            }
        } else if (packet instanceof ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT) {
            ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT logout = (ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT) packet;
            if (null != pool.get(logout.m_driver_id)) pool.get(logout.m_driver_id).setLogoutPacketData(logout);
        }
        BaseActivity activity = currentActivity;
        if (null != activity) activity.onRecvControllerEvent(notify, packet);
    }

    // Order packets update the received order pool before the screens look the order up.
    private void mergeOrderPacket(Object packet) {
        if (null == appDoc || null == appDoc.mRecvOrderPool) return;
        if (packet instanceof SyncPacket.OrderResponse) {
            SyncPacket.OrderResponse response = (SyncPacket.OrderResponse) packet;
            Order order = appDoc.mRecvOrderPool.get(response.getOrderId());
            if (null == order) {
                order = new Order();
                order.setData(response);
                appDoc.mRecvOrderPool.add(order);
            } else {
                order.setData(response);
            }
        } else if (packet instanceof SyncPacket.OrderStateChange) {
            SyncPacket.OrderStateChange change = (SyncPacket.OrderStateChange) packet;
            Order order = appDoc.mRecvOrderPool.get(change.getOrderId());
            if (null != order) order.setData(change);
        }
    }

    // ----- location
    public synchronized LocationService getLocationService() {
        if (null == locationService) locationService = new LocationService(context);
        return locationService;
    }
}
