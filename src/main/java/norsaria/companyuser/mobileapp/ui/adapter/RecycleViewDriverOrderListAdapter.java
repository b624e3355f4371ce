/*
 * Binds Order rows from SnapshotListAdapter, which owns the row list and the lock used here.
 * Checked order ids live in selOrders, a set kept beside the rows. The check boxes read it when
 * they are bound, but the check listener only reports each toggle; selOrders changes only through
 * addSelOrder, delSelOrder and clearSelOrderList. A row shows a check box only when a check
 * listener is set, setSelDriver(true) was called and option bit 15 of AppDoc.mOption is on. Taps
 * and long presses both go to the click listener, told apart by its last argument.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.model.Order;

/**
 * Order rows of the driver-control map: state, remaining request time, shop and arrival. Each
 * order id appears once. With multi-dispatch on, a check listener and a selected driver, every row
 * has a check box; the checked order ids are kept apart from the rows, so they survive sorts.
 */
public class RecycleViewDriverOrderListAdapter extends SnapshotListAdapter<Order, RecycleViewDriverOrderListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position, boolean isLongClick);
    }

    public interface OnEntryCheckListener {
        void onEntryCheck(CompoundButton checkItem, int viewType, int position, boolean isChecked);
    }

    /**
     * Inner class, so the listeners are read at tap time and may be set after the rows exist.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final int viewType;
        public View m_lay_order_item;
        public CheckBox m_chk_order_sel;
        public TextView m_tvw_order_state;
        public TextView m_tvw_order_time;
        public TextView m_tvw_order_shop;
        public TextView m_tvw_order_arv;

        public RecyclerItemViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            m_lay_order_item = view.findViewById(R.id.lay_order_item);
            m_chk_order_sel = view.findViewById(R.id.chk_order_sel);
            m_tvw_order_state = view.findViewById(R.id.tvw_order_state);
            m_tvw_order_time = view.findViewById(R.id.tvw_order_time);
            m_tvw_order_shop = view.findViewById(R.id.tvw_order_shop);
            m_tvw_order_arv = view.findViewById(R.id.tvw_order_arv);
            m_lay_order_item.setOnClickListener(this);
            m_lay_order_item.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null && getLayoutPosition() >= 0)
                clickListener.onEntryClick(view, viewType, getLayoutPosition(), false);
        }

        @Override
        public boolean onLongClick(View view) {
            if (clickListener != null && getLayoutPosition() >= 0)
                clickListener.onEntryClick(view, viewType, getLayoutPosition(), true);
            // Returning true consumes the long press, so the same touch does not also fire
            // onClick.
            return true;
        }
    }

    /**
     * LinkedHashSet ignores a repeated id and hands ids back in the order they were first added.
     */
    private final LinkedHashSet<Long> selOrders = new LinkedHashSet<>();
    private final Context context;
    private OnEntryClickListener clickListener = null;
    private OnEntryCheckListener checkListener = null;
    private boolean isSelDriver = false;

    public RecycleViewDriverOrderListAdapter(Context context, ArrayList<Order> items) {
        super(items);
        this.context = context;
    }

    @Override
    long idOf(Order order) {
        return order.getOrderId();
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        clickListener = listener;
    }

    public void setOnEntryCheckListener(OnEntryCheckListener listener) {
        checkListener = listener;
    }

    /** Check boxes show only while a driver is selected. */
    public void setSelDriver(boolean isSelDriver) {
        // Takes effect only on rows bound afterwards; the adapter does not redraw here.
        this.isSelDriver = isSelDriver;
    }

    public void delItem(Order order) {
        // A null order is ignored. The removal is by id, so any Order object with the same id
        // removes the row.
        if (order != null)
            delItem(order.getOrderId());
    }

    /**
     * The id need not belong to a shown row, and deleting a row does not drop its id from this
     * set.
     */
    public void addSelOrder(long orderId) {
        synchronized (lock) {
            selOrders.add(orderId);
        }
    }

    public void delSelOrder(long orderId) {
        synchronized (lock) {
            selOrders.remove(orderId);
        }
    }

    public int sizeSelOrder() {
        synchronized (lock) {
            return selOrders.size();
        }
    }

    /** A copy, so the caller may delete rows while going through it. */
    public ArrayList<Long> getSelOrderList() {
        synchronized (lock) {
            return new ArrayList<>(selOrders);
        }
    }

    public void clearSelOrderList() {
        synchronized (lock) {
            selOrders.clear();
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_driver_order_list, viewGroup, false);
        return new RecyclerItemViewHolder(rowView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerItemViewHolder holder, int pos) {
        final Order order = getItemAt(holder.getAdapterPosition());
        if (order == null)
            return;

        holder.m_tvw_order_state.setText(Order.getStateStringId(order.getStateCd()));
        holder.m_tvw_order_state.setBackgroundResource(Order.getStateDrawableID(order.getStateCd()));

        // Remaining request time: shopRequestTime minutes counted from dateTicks2.
        long now = System.currentTimeMillis() / 1000;
        // dateTicks2 is taken as seconds, like now. For example, shopRequestTime 30 with
        // dateTicks2 ten minutes ago gives 1800 - 600 = 1200 s, shown as 20. Past the limit the
        // value goes negative, and -90 s shows as -1 because long division truncates toward zero.
        long remain = order.getShopRequestTime() * 60L - (now - order.getDateTicks2());
        holder.m_tvw_order_time.setText(context.getString(R.string.remain_minute, remain / 60));

        holder.m_tvw_order_shop.setText(order.getShopName());
        holder.m_tvw_order_arv.setText(order.getArvLocateName() + " " + order.getArvLocateAddress());

        // The listener is detached first, so setChecked on a recycled box does not fire the
        // listener of the row it showed before.
        holder.m_chk_order_sel.setOnCheckedChangeListener(null);
        // Multi-dispatch (option bit 15) needs a selected driver and a check listener.
        AppCore core = AppCore.getInstance();
        // 1 << 15 is 32768, and the test is true only when that bit is set; a null core or AppDoc
        // counts as off.
        boolean isMultiBaecha = core != null && core.getAppDoc() != null && (core.getAppDoc().mOption & (1 << 15)) > 0;
        if (checkListener != null && isSelDriver && isMultiBaecha) {
            holder.m_chk_order_sel.setVisibility(View.VISIBLE);
            synchronized (lock) {
                // Read under the same lock that addSelOrder and delSelOrder take.
                holder.m_chk_order_sel.setChecked(selOrders.contains(order.getOrderId()));
            }
            holder.m_chk_order_sel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position is read at toggle time; -1 means the row is not laid out, and
                    // the toggle is then not reported.
                    if (checkListener != null && holder.getLayoutPosition() >= 0)
                        checkListener.onEntryCheck(buttonView, holder.getItemViewType(), holder.getLayoutPosition(), isChecked);
                }
            });
        } else {
            // The box is unchecked as well as hidden so a recycled box carries no old state; its
            // listener is already null, so nothing is reported.
            holder.m_chk_order_sel.setChecked(false);
            holder.m_chk_order_sel.setVisibility(View.GONE);
        }
    }
}
