/*
 * Builds a per-order list dialog and turns a tapped row into a screen change, an event to the host
 * activity or a server request. showOrderMenu adds rows by order state, the caller's flags and
 * authority, each keyed by a MENU_ constant. The click handler closes the dialog and passes the
 * row id to onMenu. Requests go through request, which marks the activity as waiting and shows
 * loading before handing the parameters to AppCore. confirm asks for OK before calling request.
 * menuDialog holds the open dialog until a tap or button clears it.
 */
package norsaria.companyuser.mobileapp.ui.dialog;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetail;

/**
 * The order menu: detail, dispatch, rider location, shop, copy, cancel, dispatch standby and
 * shop deny of the order's rider, each gated by authority. Dispatch and location entries are
 * handed to the screen as DRIVER_BAECHA_STATE_3/4/5 and DRIVER_LOCATE_REQUEST events; these and the
 * standby entry (whose reply only the order and map screens handle) are shown only when
 * withScreenEvents is true. A rider given by the caller (driverId > 0) is dispatched at once.
 * The other entries send their request, whose reply the screen handles.
 */
public class ShowOrderMenuDialog {
    /**
     * Each constant is both the row key given to ObjKeyObjectPair and the case onMenu switches on,
     * so the two must stay in step.
     */
    private static final int MENU_DETAIL = 0, MENU_BAECHA_DRIVER = 1, MENU_BAECHA_3 = 3, MENU_BAECHA_4 = 4, MENU_BAECHA_5 = 5,
            MENU_LOCATE = 6, MENU_SHOP = 7, MENU_COPY = 8, MENU_CANCEL = 9, MENU_STANDBY = 10, MENU_SHOP_DENY = 11;

    /**
     * Shared by the row click handler and the dialog buttons; the row handler and both buttons set
     * it back to null.
     */
    private CustomDialog menuDialog = null;

    public ShowOrderMenuDialog() {
    }

    public void showOrderMenu(final BaseActivity activity, final Order order, CustomDialog dialog, final int driverId, final String driverName, boolean withScreenEvents) {
        final AppCore core = AppCore.getInstance();
        // No menu is built without an activity, an order or the app core.
        if (null == activity || null == order || null == core) {
            return;
        }
        // The caller's open dialog is closed first, so this menu replaces it rather than stacking
        // over it.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Finished or cancelled orders can't change state, so for them the dispatch, cancel and
        // standby rows are left out whatever the authority.
        boolean isOpen = !order.isDoneOrder() && !order.isCancelOrder();
        boolean canChange = isOpen && core.getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE);
        ArrayList<ObjKeyObjectPair> list = new ArrayList<>();
        list.add(new ObjKeyObjectPair(MENU_DETAIL, activity.getString(R.string.order_menu_detail), null));
        // Shown only for a rider the caller named; its label is the rider's name formatted into
        // order_menu_baecha_driver.
        if (canChange && driverId > 0) {
            list.add(new ObjKeyObjectPair(MENU_BAECHA_DRIVER, String.format(activity.getString(R.string.order_menu_baecha_driver), driverName), null));
        }
        if (canChange && withScreenEvents) {
            list.add(new ObjKeyObjectPair(MENU_BAECHA_3, activity.getString(R.string.order_menu_baecha_3), null));
            list.add(new ObjKeyObjectPair(MENU_BAECHA_4, activity.getString(R.string.order_menu_baecha_4), null));
            list.add(new ObjKeyObjectPair(MENU_BAECHA_5, activity.getString(R.string.order_menu_baecha_5), null));
        }
        // Location needs an assigned rider on a running order, driver-control authority and a
        // screen that handles the event.
        if (withScreenEvents && order.getDriverId() > 0 && order.isRunningOrder() && core.getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {
            list.add(new ObjKeyObjectPair(MENU_LOCATE, activity.getString(R.string.order_menu_locate), null));
        }
        if (core.getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_LIST)) {
            list.add(new ObjKeyObjectPair(MENU_SHOP, activity.getString(R.string.order_menu_shop), null));
        }
        if (core.getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_ADD)) {
            list.add(new ObjKeyObjectPair(MENU_COPY, activity.getString(R.string.order_menu_copy), null));
        }
        if (canChange) {
            list.add(new ObjKeyObjectPair(MENU_CANCEL, activity.getString(R.string.order_menu_cancel), null));
        }
        if (canChange && withScreenEvents) {
            // The label follows the current standby state: an order already waiting offers standby
            // off and others offer standby on, matching the toggle in onMenu.
            list.add(new ObjKeyObjectPair(MENU_STANDBY, activity.getString(order.isBaechaWait() ? R.string.order_menu_standby_off : R.string.order_menu_standby_on), null));
        }
        // Shop deny needs only an assigned rider and authority; unlike cancel, it is offered for
        // finished orders too.
        if (order.getDriverId() > 0 && core.getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_SHOP_DENY_LIST)) {
            list.add(new ObjKeyObjectPair(MENU_SHOP_DENY, activity.getString(R.string.order_menu_shop_deny), null));
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);
        listView.setAdapter(new DlgKeyObjectPairAdapter(activity, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The menu closes before acting, so only the confirm box or the next screen
                // remains.
                if (null != menuDialog && menuDialog.isShowing()) {
                    menuDialog.dismiss();
                }
                menuDialog = null;
                // The row id, read as the MENU_ key, selects the action. The row position can't be
                // used, because it shifts as rows are left out.
                onMenu(activity, core, order, (int) id, driverId);
            }
        });

        // The list view is the box's content, and the title is the order number and shop name. OK
        // and cancel only forget the dialog.
        menuDialog = activity.createMessageBox(order.getOrderNum() + " " + order.getShopName(), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                menuDialog = null;
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onCancelClickListener() {
                menuDialog = null;
            }
        }, view);
        if (null != menuDialog) {
            menuDialog.show();
        }
    }

    private void onMenu(final BaseActivity activity, final AppCore core, final Order order, int menuId, int driverId) {
        switch (menuId) {
            case MENU_DETAIL: {
                Intent intent = new Intent(activity, OrderDetail.class);
                intent.putExtra(activity.getString(R.string.key_order_id), order.getOrderId());
                activity.startActivityWithFadeInOut(intent);
                break;
            }
            case MENU_BAECHA_DRIVER:
                // Dispatch to the caller's rider goes out at once as new state 4, with that rider
                // in extra_data_int.
                request(activity, core, ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, stateChangeParams(order, 4, driverId));
                break;
            case MENU_BAECHA_3:
                // Dispatch and location rows send nothing here; the host activity handles the
                // event with the order.
                activity.onRecvControllerEvent(IAppNotify.APP_NOTIFY.DRIVER_BAECHA_STATE_3, order);
                break;
            case MENU_BAECHA_4:
                activity.onRecvControllerEvent(IAppNotify.APP_NOTIFY.DRIVER_BAECHA_STATE_4, order);
                break;
            case MENU_BAECHA_5:
                activity.onRecvControllerEvent(IAppNotify.APP_NOTIFY.DRIVER_BAECHA_STATE_5, order);
                break;
            case MENU_LOCATE:
                activity.onRecvControllerEvent(IAppNotify.APP_NOTIFY.DRIVER_LOCATE_REQUEST, order);
                break;
            case MENU_SHOP:
                request(activity, core, ProtocolHttpRest.HTTP.SHOP_OBJ_LOAD, new String[]{"shop_id=" + order.getShopId()});
                break;
            case MENU_COPY:
                confirm(activity, core, R.string.order_menu_copy, ProtocolHttpRest.HTTP.ORDER_OBJ_COPY, new String[]{"order_id=" + order.getOrderId()});
                break;
            case MENU_CANCEL:
                // Cancel keeps the order's current rider and uses STATE_7's ordinal as the new
                // state code, so it depends on the enum's declaration order.
                confirm(activity, core, R.string.order_menu_cancel, ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, stateChangeParams(order, Order.ORDER_STATE.STATE_7.ordinal(), order.getDriverId()));
                break;
            case MENU_STANDBY: {
                // XOR flips only the standby bit and keeps the rest. With a standby bit of 2, for
                // example, 6 becomes 4 and 4 becomes 6.
                int flag = order.getExtraFlag() ^ Order.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue();
                request(activity, core, ProtocolHttpRest.HTTP.ORDER_EXTRA_FLAG_SET, new String[]{"order_id=" + order.getOrderId(), "extra_flag=" + flag});
                break;
            }
            case MENU_SHOP_DENY:
                confirm(activity, core, R.string.order_menu_shop_deny, ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_OBJ_SAVE,
                        new String[]{"shop_id=" + order.getShopId(), "deny_driver_id=" + order.getDriverId(), "deny_memo="});
                break;
        }
    }

    /**
     * Builds the state-change body. req_old_state_cd is the state of the order object captured
     * when the menu was shown, not a fresh read.
     */
    private static String[] stateChangeParams(Order order, int newStateCd, int driverId) {
        return new String[]{
                "order_id=" + order.getOrderId(),
                "req_old_state_cd=" + order.getStateCd(),
                "req_new_state_cd=" + newStateCd,
                "extra_data_int=" + driverId,
                "extra_data_var="
        };
    }

    private static void request(BaseActivity activity, AppCore core, ProtocolHttpRest.HTTP http, String[] params) {
        // Every request from this menu first marks the screen as awaiting a reply and shows
        // loading, then hands the call to AppCore.
        activity.setWaitHttpRes(true);
        activity.displayLoading(true);
        core.onRequestJsonData(http, null, params, null, false, null);
    }

    private static void confirm(final BaseActivity activity, final AppCore core, int titleRes, final ProtocolHttpRest.HTTP http, final String[] params) {
        // Only OK sends the request; cancel and center do nothing.
        activity.showMessageBox(activity.getString(titleRes), activity.getString(R.string.text_order_menu_confirm),
                activity.getString(R.string.cancel), activity.getString(R.string.ok), new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        request(activity, core, http, params);
                    }

                    @Override
                    public void onCenterClickListener() {
                    }

                    @Override
                    public void onCancelClickListener() {
                    }
                });
    }
}
