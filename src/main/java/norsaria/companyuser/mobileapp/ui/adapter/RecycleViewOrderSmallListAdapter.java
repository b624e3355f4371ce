/*
 * Keeps a lock-guarded list of open orders and binds each one to a small row showing state, shop
 * and destination. Rows enter only through addItem, so the constructor's list is filtered the same
 * way as later additions. Binding and clicks read rows back by position through getItemAt. No
 * method here notifies the RecyclerView, so whoever adds, clears or sorts must call
 * notifyDataSetChanged afterwards for the rows to change.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Short order rows (state, shop, destination) for one driver's order dialog. Only orders that are
 * not done or cancelled are accepted.
 */
public class RecycleViewOrderSmallListAdapter extends RecyclerView.Adapter<RecycleViewOrderSmallListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View view, int type, int position);
    }

    /**
     * Holds the adapter rather than its listener, so a listener set after the rows were created
     * still receives their clicks.
     */
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RecycleViewOrderSmallListAdapter adapter;
        /**
         * The type given by onCreateViewHolder; getItemViewType is not overridden, so RecyclerView
         * passes 0 for every row.
         */
        private final int viewType;
        public TextView m_tvw_order_state = null;
        public TextView m_tvw_order_shop = null;
        public TextView m_tvw_order_arv = null;

        public RecyclerItemViewHolder(View view, int viewType, RecycleViewOrderSmallListAdapter adapter) {
            super(view);
            this.viewType = viewType;
            this.adapter = adapter;
            this.m_tvw_order_state = view.findViewById(R.id.tvw_order_state);
            this.m_tvw_order_shop = view.findViewById(R.id.tvw_order_shop);
            this.m_tvw_order_arv = view.findViewById(R.id.tvw_order_arv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (null != adapter.listener) {
                // getLayoutPosition can be RecyclerView.NO_POSITION (-1) during a layout change,
                // and getItemAt then returns null, so a listener should check the order it
                // fetches.
                adapter.listener.onEntryClick(view, viewType, getLayoutPosition());
            }
        }
    }

    private final Object lock = new Object();
    private final ArrayList<Order> items = new ArrayList<Order>();
    private OnEntryClickListener listener = null;

    /**
     * Each entry goes through addItem, so done or cancelled orders in the given list are dropped;
     * a null list leaves the adapter empty.
     */
    public RecycleViewOrderSmallListAdapter(BaseActivity activity, ArrayList<Order> items) {
        if (items != null) {
            for (Order item : items) {
                addItem(item);
            }
        }
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false for a null, done or cancelled order, which is not added.
     */
    public boolean addItem(Order item) {
        if (null == item || item.isDoneOrder() || item.isCancelOrder()) {
            return false;
        }
        synchronized (lock) {
            items.add(item);
        }
        return true;
    }

    public void clearItem() {
        synchronized (lock) {
            items.clear();
        }
    }

    public Order getItemAt(int pos) {
        synchronized (lock) {
            // Out-of-range positions give null: with three rows, positions 0 to 2 return orders,
            // while -1 and 3 return null.
            return (pos < 0 || pos >= items.size()) ? null : items.get(pos);
        }
    }

    /**
     * Sorts in place; rows that are already bound keep their old content until the caller
     * notifies.
     */
    public void sort(Comparator<Order> comp) {
        synchronized (lock) {
            Collections.sort(items, comp);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_order_small_list, viewGroup, false);
        return new RecyclerItemViewHolder(rowView, viewType, this);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        Order item = getItemAt(position);
        // An out-of-range position leaves the holder's views as they were.
        if (null == item) {
            return;
        }
        // The text and the background are both chosen from the one state code read here.
        holder.m_tvw_order_state.setText(Order.getStateStringId(item.getStateCd()));
        holder.m_tvw_order_state.setBackgroundResource(Order.getStateDrawableID(item.getStateCd()));
        holder.m_tvw_order_shop.setText(item.getShopName());
        holder.m_tvw_order_arv.setText(item.getArvLocateName());
    }
}
