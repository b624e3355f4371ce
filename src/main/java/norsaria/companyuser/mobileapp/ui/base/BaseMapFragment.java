package norsaria.companyuser.mobileapp.ui.base;

import android.os.Bundle;
import android.view.View;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;

/**
 * Base of the rider-control map fragments (Naver, Daum, Google): the calls the host screen makes
 * on whichever map is shown, and the marker filters (order markers, resting riders, riders off
 * work). The map fragments override the map calls; here they do nothing.
 */
public class BaseMapFragment extends BaseFragment implements View.OnClickListener {

    // Handler message ids of the map fragments (Message.what = ordinal).
    public enum HANDLER_REQUEST_WHAT {
        DISPLAY_LOCATE,
        SET_GPS_LOCATION;

        private static final HANDLER_REQUEST_WHAT[] cachedValues = values();

        public static HANDLER_REQUEST_WHAT fromOrdinal(int ordinal) { return cachedValues[ordinal]; }
    }

    private boolean markerOrderView = false;
    private boolean restDriverView = false;
    private boolean workOutDriverView = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCore core = getAppCore();
        AppDoc doc = null == core ? null : core.getAppDoc();
        if (null != doc) {
            markerOrderView = 1 == doc.mIsDriverControlOrderState2Marker;
            restDriverView = 1 == doc.mIsDriverControlRestDriverView;
        }
    }

    public boolean isMarkerOrderView() { return markerOrderView; }
    public void setAddCheckOrderMarkerView(boolean show) { markerOrderView = show; }

    public boolean isRestDriverView() { return restDriverView; }
    public void setAddCheckRestDriverView(boolean show) { restDriverView = show; }

    public boolean isWorkOutDriverView() { return workOutDriverView; }
    public void setAddCheckWorkOutDriverView(boolean show) { workOutDriverView = show; }

    public void receiveDriverControlList() { }
    public void onRestartActivity() { }
    public void onStopActivity() { }
    public void controlMapMove(double x, double y) { }
    public void removeMarker(Long orderId) { }
    public void addMarker(Order order) { }
    public void gridSelMarkerItem(ObjDriverControl driverControl) { }
    public void clickOrderListView(Order order) { }
    public void setDriverSearch(String searchText) { }
    public void removeDriverControlItem(int driverId) { }
    public void showOrderMenu(Order order) { }

    @Override
    public void onClick(View v) { }
}
