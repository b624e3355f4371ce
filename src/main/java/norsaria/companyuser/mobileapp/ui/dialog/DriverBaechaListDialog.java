/*
 * Shows a non-modal dialog that lists the orders assigned to one driver, and lets the user open an
 * order's menu or jump to a map of that driver. onCreate wires the close and map buttons and
 * builds the list. updateOrderList copies the received order pool, keeps the entries whose driver
 * id matches, sorts them with the comparator and records which ones are running orders.
 * showDriverMap hands those running orders and the driver's control object to the shared map lists
 * in the app document, then starts the map activity. The list must therefore be built before the
 * map can show any orders.
 */
package norsaria.companyuser.mobileapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.companyuser.mobileapp.custom.CustomRecyclerView;
import norsaria.companyuser.mobileapp.manager.ContainerOrderPool;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewOrderSmallListAdapter;

public class DriverBaechaListDialog extends Dialog implements View.OnClickListener {

    // Orders by state code, then by date ticks, then by call time.
    private static final Comparator<Order> orderComparator = new Comparator<Order>() {
        @Override
        public int compare(Order arg0, Order arg1) {

            if (arg1.getStateCd() == arg0.getStateCd()) {

                if (arg1.getDateTicks6() == arg0.getDateTicks6()) {
                    if (arg1.getCallDatetimeTicks() == arg0.getCallDatetimeTicks())
                        return 0;

                    if (arg1.getCallDatetimeTicks() < arg0.getCallDatetimeTicks())
                        return 1;
                    else
                        return -1;
                } else {
                    if (arg1.getDateTicks6() < arg0.getDateTicks6())
                        return 1;
                    else
                        return -1;
                }
            }

            // This is reached only when the state codes differ, so no equal case is needed here.
            if (arg1.getStateCd() > arg0.getStateCd())
                return -1;
            else
                return 1;
        }
    };
    private RecyclerView.LayoutManager layoutManager = null;
    private CustomRecyclerView recyclerView = null;
    private RecycleViewOrderSmallListAdapter orderAdapter = null;
    private Context context = null;
    private AppCore appCore = null;
    private TextView driverNameView = null;
    /**
     * Serialises the clear-and-refill of the adapter inside updateOrderList.
     */
    private final Object lock = new Object();
    private CustomDialog customDialog = null;
    /**
     * updateOrderList fills this with the driver's orders that report isRunningOrder, and
     * showDriverMap reads it as the order set for the map. It is cleared on every rebuild, so
     * orders from an earlier pass are not kept.
     */
    private ArrayList<Order> runningOrders = new ArrayList<>();
    private ObjDriverList.Item driverItem = null;
    /**
     * A single instance is reused for every tapped entry rather than created per click.
     */
    private ShowOrderMenuDialog orderMenuDialog = new ShowOrderMenuDialog();

    public DriverBaechaListDialog(Context context, AppCore appCore, ObjDriverList.Item item, CustomDialog customDialog) {
        super(context, R.style.DialogThemeNoMargin);

        this.context = context;
        this.driverItem = item;
        this.appCore = appCore;
        this.customDialog = customDialog;
    }

    private AppCore getCore() {
        return this.appCore;
    }


    /**
     * Compares numeric ids with ==, so an order belongs to this dialog only when its driver id
     * equals the selected list item's driver_id.
     */
    private boolean isDriverOrder(Order order) {
        return order.getDriverId() == driverItem.driver_id;
    }


    private void initRecyclerView() {
        // Both init methods dismiss the dialog when the core or the driver item is missing,
        // because every later step dereferences them.
        if (appCore == null || driverItem == null) {
            dismiss();
            return;
        }

        recyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        View emptyView = findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);
        layoutManager = new CustomLinearLayoutManager(appCore.getAppCurrentActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; updateOrderList adds the items.
        orderAdapter = new RecycleViewOrderSmallListAdapter(appCore.getAppCurrentActivity(), null);
        orderAdapter.setOnEntryClickListener(new RecycleViewOrderSmallListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int type, int position) {
                // The tapped position may no longer map to an item after a refresh, so a null
                // lookup ends the click without opening a menu.
                Order order = orderAdapter.getItemAt(position);
                if (order == null)
                    return;

                orderMenuDialog.showOrderMenu(getCore().getAppCurrentActivity(), order, customDialog, 0, "", false);
            }
        });
        recyclerView.setAdapter(orderAdapter);

        // This fills the list at once and writes to driverNameView, so initButtons must already
        // have run.
        updateOrderList();
    }

    private void initButtons() {
        if (appCore == null || driverItem == null) {
            dismiss();
            return;
        }

        driverNameView = (TextView) findViewById(R.id.tvw_driver_name);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_driver_map).setOnClickListener(this);
    }

    /**
     * Rebuilds the adapter from the order pool and sets the title with the accepted count. It has
     * two paths. Without the adapter, the document or ORDER_OBJ_LIST authority, the list stays
     * empty and only the driver name is shown.
     */
    private void updateOrderList() {
        int driverCount = 0;

        if (runningOrders != null)
            runningOrders.clear();

        AppDoc doc;
        if (orderAdapter != null && (doc = appCore.getAppDoc()) != null
                && appCore.getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) {

            ContainerOrderPool pool = doc.mRecvOrderPool;
            if (pool != null) {
                synchronized (lock) {
                    orderAdapter.clearItem();
                    // The loop runs over a copy of the pool list, taken once, so it works on a
                    // fixed snapshot.
                    final ArrayList<Order> orders = new ArrayList<>(pool.getList());

                    for (Order order : orders) {
                        if (order == null)
                            continue;

                        if (!isDriverOrder(order))
                            continue;

                        // The count and runningOrders grow only when addItem accepts the order, so
                        // an order the adapter rejects is neither counted nor sent to the map.
                        if (orderAdapter.addItem(order)) {
                            driverCount++;

                            if (runningOrders != null && order.isRunningOrder())
                                runningOrders.add(order);
                        }
                    }

                    if (recyclerView != null)
                        recyclerView.smoothScrollToPosition(0);
                }
            }
            // Sorting runs after all items are added and before the single redraw.
            orderAdapter.sort(orderComparator);
            orderAdapter.notifyDataSetChanged();

            // The title shows the name plus the count. For example, driver "A" with 3 accepted
            // orders gives "A[3건]".
            driverNameView.setText(String.format("%s[%d건]", this.driverItem.driver_name, driverCount));
        } else {
            driverNameView.setText(this.driverItem.driver_name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_close:
                dismiss();
                break;

            case R.id.btn_driver_map:
                showDriverMap();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_driver_baecha_list);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the window behind it.
        // Clearing FLAG_DIM_BEHIND leaves that window undimmed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // initButtons must run first, because initRecyclerView ends in updateOrderList, which sets
        // driverNameView's text.
        initButtons();
        initRecyclerView();
    }

    public void showDriverMap() {
        // The dialog is dismissed first, so every early return below still leaves it closed; a
        // failed check only shows a toast.
        dismiss();

        if (appCore == null || driverItem == null)
            return;

        if (!appCore.getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {
            appCore.showToast(context.getString(R.string.failed_not_auth));
            return;
        }

        // Looks up the driver's control entry by id. When none exists, one is built from the list
        // item and added to the pool, so a later call finds it there.
        ObjDriverControl driverControl = getCore().getAppDoc().mRecvDriverUserPool.get(driverItem.driver_id);
        if (driverControl == null) {
            driverControl = new ObjDriverControl();
            driverControl.initData();
            driverControl.setData(driverItem);

            getCore().getAppDoc().mRecvDriverUserPool.add(driverControl);
        }
        // A coordinate of zero or below on either axis counts as no location, and the map is not
        // opened.
        if (0.0 >= driverControl.locate_crypt_x || 0.0 >= driverControl.locate_crypt_y) {
            appCore.showToast(context.getString(R.string.failed_location_empty));
            return;
        }

        // The map screen is fed from these shared document lists, so both are replaced here: the
        // orders with the running orders collected by updateOrderList, and the drivers with just
        // this one.
        appCore.getAppDoc().mMapOrderList.clear();
        appCore.getAppDoc().mMapOrderList.addAll(runningOrders);
        appCore.getAppDoc().mMapDriverList.clear();
        appCore.getAppDoc().mMapDriverList.add(driverControl);

        Intent intent = new Intent(appCore.getAppCurrentActivity(), TsUtil.getMapClass(appCore.getAppDoc().mMapType));
        // The map class comes from the document's mMapType; the value 2 is passed under the
        // map-type key.
        intent.putExtra(context.getString(R.string.key_map_type), 2);
        appCore.getAppCurrentActivity().startActivityWithFadeInOut(intent);

    }

}
