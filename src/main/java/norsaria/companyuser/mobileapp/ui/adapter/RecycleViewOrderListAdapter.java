package norsaria.companyuser.mobileapp.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Rows of the order tab: state, order number, shop, destination and driver, drawn in the text
 * size of AppDoc.mOrderTextSize. It keeps a count of its orders per state. A tap on the driver
 * area (lay_order_driver) or on the row is reported with the layout position last.
 */
public class RecycleViewOrderListAdapter extends RecyclerView.Adapter<RecycleViewOrderListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View view, int position, int key);
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RecycleViewOrderListAdapter adapter;
        private final int viewType;
        public TextView m_tvw_order_state = null;
        public TextView m_tvw_order_num = null;
        public TextView m_tvw_order_shop = null;
        public TextView m_tvw_order_arv = null;
        public TextView m_tvw_order_driver = null;

        public RecyclerItemViewHolder(View view, int viewType, RecycleViewOrderListAdapter adapter) {
            super(view);
            this.viewType = viewType;
            this.adapter = adapter;
            this.m_tvw_order_state = view.findViewById(R.id.tvw_order_state);
            this.m_tvw_order_num = view.findViewById(R.id.tvw_order_num);
            this.m_tvw_order_shop = view.findViewById(R.id.tvw_order_shop);
            this.m_tvw_order_arv = view.findViewById(R.id.tvw_order_arv);
            this.m_tvw_order_driver = view.findViewById(R.id.tvw_order_driver);
            view.setOnClickListener(this);
            view.findViewById(R.id.lay_order_driver).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (null != adapter.listener) {
                adapter.listener.onEntryClick(view, viewType, getLayoutPosition());
            }
        }
    }

    private final Object lock = new Object();
    private ArrayList<Order> items = new ArrayList<Order>();
    private int[] stateCounts = new int[Order.ORDER_STATE.values().length];
    private OnEntryClickListener listener = null;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // per posted swap not yet run: the row changes made since its list was taken
    private final List<List<Runnable>> pendingSwaps = new ArrayList<List<Runnable>>();

    public RecycleViewOrderListAdapter(BaseActivity activity, ArrayList<Order> items) {
        if (items != null) {
            for (Order order : items) {
                addItem(order);
            }
        }
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the new rows and their per-state counts. Called off the main thread, the swap is
     * posted to it, so the list only changes where the RecyclerView reads it; the callers' own
     * posts come after it. Rows added or removed before the posted swap runs are added or
     * removed again on the new list, so an order that arrives meanwhile stays.
     */
    public void replaceAll(ArrayList<Order> list, int[] countByState) {
        final ArrayList<Order> newItems = new ArrayList<Order>(list);
        final int[] newCounts = countByState.clone();
        final List<Runnable> since = new ArrayList<Runnable>();
        synchronized (lock) {
            pendingSwaps.add(since);
        }
        Runnable swap = new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    int at = -1;
                    for (int ii = 0; ii < pendingSwaps.size(); ii++) {
                        if (pendingSwaps.get(ii) == since) {
                            at = ii;
                        }
                    }
                    if (-1 == at) {
                        return;
                    }
                    // older swaps still waiting are superseded by this one
                    pendingSwaps.subList(0, at + 1).clear();
                    items = newItems;
                    stateCounts = newCounts;
                }
                for (Runnable change : since) {
                    change.run();
                }
                notifyDataSetChanged();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            swap.run();
        } else {
            mainHandler.post(swap);
        }
    }

    public int getCount(int stateOrdinal) {
        synchronized (lock) {
            return (stateOrdinal >= 0 && stateOrdinal < stateCounts.length) ? stateCounts[stateOrdinal] : 0;
        }
    }

    private int indexOf(long orderId) {
        for (int ii = 0; ii < items.size(); ii++) {
            if (items.get(ii).getOrderId() == orderId) {
                return ii;
            }
        }
        return -1;
    }

    private void count(int stateCd, int add) {
        if (stateCd >= 0 && stateCd < stateCounts.length) {
            stateCounts[stateCd] += add;
        }
    }

    /**
     * Adds a copy of the order (returns 1) or refreshes the row with the same order id (returns
     * 2). Returns 0 for null.
     */
    public int addItem(Order item) {
        if (null == item) {
            return 0;
        }
        Order copy = new Order();
        copy.initData();
        copy.setData(item);
        synchronized (lock) {
            for (List<Runnable> pending : pendingSwaps) {
                pending.add(() -> addItem(item));
            }
            int index = indexOf(item.getOrderId());
            if (-1 == index) {
                items.add(copy);
                count(copy.getStateCd(), 1);
                return 1;
            }
            count(items.get(index).getStateCd(), -1);
            items.set(index, copy);
            count(copy.getStateCd(), 1);
            return 2;
        }
    }

    /**
     * Removes the row with the order's id; false when there is none.
     */
    public boolean delItem(Order item) {
        if (null == item) {
            return false;
        }
        synchronized (lock) {
            for (List<Runnable> pending : pendingSwaps) {
                pending.add(() -> delItem(item));
            }
            int index = indexOf(item.getOrderId());
            if (-1 == index) {
                return false;
            }
            count(items.remove(index).getStateCd(), -1);
            return true;
        }
    }

    public Order getItemAt(int pos) {
        synchronized (lock) {
            return (pos < 0 || pos >= items.size()) ? null : items.get(pos);
        }
    }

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
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_main_order_list, viewGroup, false);
        return new RecyclerItemViewHolder(rowView, viewType, this);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        Order item = getItemAt(position);
        if (null == item || null == AppCore.getInstance()) {
            return;
        }
        int textSize = AppCore.getInstance().getAppDoc().mOrderTextSize;
        TextView[] views = {holder.m_tvw_order_state, holder.m_tvw_order_num, holder.m_tvw_order_shop, holder.m_tvw_order_arv, holder.m_tvw_order_driver};
        for (TextView view : views) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        holder.m_tvw_order_state.setText(Order.getStateStringId(item.getStateCd()));
        holder.m_tvw_order_state.setBackgroundResource(Order.getStateDrawableID(item.getStateCd()));
        holder.m_tvw_order_num.setText(item.getOrderNum());
        holder.m_tvw_order_shop.setText(item.getShopName());
        holder.m_tvw_order_arv.setText(item.getArvLocateName());
        // the name only: a state-change packet (1203) brings the new rider's name but not his number
        holder.m_tvw_order_driver.setText(item.getDriverId() > 0 ? item.getDriverName() : "-");
    }
}
