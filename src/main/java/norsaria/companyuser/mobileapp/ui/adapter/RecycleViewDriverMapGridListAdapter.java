/*
 * Keeps one ObjDriverControl per driver_id and binds each to a grid cell. The selection lives in
 * selDriverId and is copied into each item's is_selected: addItem sets it from selDriverId, and
 * checkItem and unCheckItem change both. All list access goes through lock. addItem, delItem,
 * clearItem and sort change the list without redrawing. updateItem, checkItem and unCheckItem post
 * notifyDataSetChanged to the main looper, so they may be called from any thread.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;

/**
 * Driver grid of the driver-control map: one cell per driver id with the name (and its prefix)
 * and up to three running orders (HTML). Tapping the name reports view_click, tapping the orders
 * reports lay_map_marker_info. The selected cell is drawn highlighted. Check/uncheck and update
 * redraw by themselves on the main thread.
 */
public class RecycleViewDriverMapGridListAdapter extends RecyclerView.Adapter<RecycleViewDriverMapGridListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position);
    }

    /**
     * Inner class that reads the adapter's listener at tap time, so a listener set after the cells
     * were created still gets the taps.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final int viewType;
        public View m_view_click;
        public View m_lay_map_marker_info;
        public TextView m_tvw_driver_name;
        public TextView m_tvw_shop_names;

        public RecyclerItemViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            m_view_click = view.findViewById(R.id.view_click);
            m_lay_map_marker_info = view.findViewById(R.id.lay_map_marker_info);
            m_tvw_driver_name = view.findViewById(R.id.tvw_driver_name);
            m_tvw_shop_names = view.findViewById(R.id.tvw_shop_names);
            m_view_click.setOnClickListener(this);
            m_lay_map_marker_info.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is -1 while the cell is not laid out, so such taps are dropped.
            if (listener != null && getLayoutPosition() >= 0)
                listener.onEntryClick(view, viewType, getLayoutPosition());
        }
    }

    private final Object lock = new Object();
    private final ArrayList<ObjDriverControl> items = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnEntryClickListener listener = null;
    /**
     * 0 means no driver is selected, and unCheckItem resets to it.
     */
    private int selDriverId = 0;

    public RecycleViewDriverMapGridListAdapter(Context context, ArrayList<ObjDriverControl> items) {
        if (items != null)
            this.items.addAll(items);
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    /** Adds the driver, or replaces the cell with the same driver id. */
    public void addItem(ObjDriverControl item) {
        if (item == null)
            return;
        synchronized (lock) {
            // getPosition takes the same lock again; Java monitors are reentrant, so the nested
            // call does not block.
            int index = getPosition(item.driver_id);
            // A replacement item arrives without the selection, so it is restored here; without
            // this, a refreshed selected driver would lose its highlight.
            item.is_selected = (item.driver_id == selDriverId);
            if (index >= 0)
                items.set(index, item);
            else
                items.add(item);
        }
    }

    public void updateItem(ObjDriverControl item) {
        addItem(item);
        redraw();
    }

    /**
     * Neither delItem nor clearItem resets selDriverId, so a driver added again later still shows
     * as selected.
     */
    public void delItem(int driverId) {
        synchronized (lock) {
            int index = getPosition(driverId);
            if (index >= 0)
                items.remove(index);
        }
    }

    public void clearItem() {
        synchronized (lock) {
            items.clear();
        }
    }

    public ObjDriverControl getItemAt(int position) {
        synchronized (lock) {
            return (position < 0 || position >= items.size()) ? null : items.get(position);
        }
    }

    public ObjDriverControl getItem(int driverId) {
        synchronized (lock) {
            int index = getPosition(driverId);
            return index >= 0 ? items.get(index) : null;
        }
    }

    /** The cell position of the driver, or -1. */
    public int getPosition(int driverId) {
        synchronized (lock) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).driver_id == driverId)
                    return i;
            }
            return -1;
        }
    }

    /** Remembers the selected driver, so a cell added later for it shows selected. */
    public void selItem(int driverId) {
        // Changes no existing item and does not redraw; checkItem does both.
        selDriverId = driverId;
    }

    /** Selects the driver's cell and returns its position (-1 when absent). */
    public int checkItem(int driverId) {
        selDriverId = driverId;
        // The previously checked driver keeps its is_selected flag; only unCheckItem clears it.
        ObjDriverControl item = getItem(driverId);
        if (item != null)
            item.is_selected = true;
        redraw();
        // The redraw is only posted, so the position is worked out before it runs.
        return getPosition(driverId);
    }

    public void unCheckItem(int driverId) {
        // Unchecking a driver other than the selected one leaves the selection in place.
        if (selDriverId == driverId)
            selDriverId = 0;
        ObjDriverControl item = getItem(driverId);
        if (item != null)
            item.is_selected = false;
        redraw();
    }

    /** By name, then driver id. */
    public void sort() {
        synchronized (lock) {
            Collections.sort(items, new Comparator<ObjDriverControl>() {
                @Override
                public int compare(ObjDriverControl o1, ObjDriverControl o2) {
                    // String.valueOf turns a null name into "null", so the compare cannot throw.
                    // Equal names fall back to the id, so ("A", 7) and ("A", 3) sort as 3 then 7.
                    // The sort itself does not redraw.
                    int c = String.valueOf(o1.driver_name).compareTo(String.valueOf(o2.driver_name));
                    return c != 0 ? c : Integer.compare(o1.driver_id, o2.driver_id);
                }
            });
        }
    }

    private void redraw() {
        // notifyDataSetChanged must run on the main thread, and posting it there lets the callers
        // run on any thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_driver_map_grid, viewGroup, false);
        return new RecyclerItemViewHolder(rowView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        // Reads by adapter position through getItemAt, which returns null for -1 or an index past
        // the end, and the cell is then left unbound.
        ObjDriverControl item = getItemAt(holder.getAdapterPosition());
        if (item == null)
            return;
        holder.m_tvw_driver_name.setText(item.driver_name_prefix + item.driver_name);
        holder.itemView.setBackgroundResource(item.is_selected ? R.color.grid_selected : R.color.grid_normal);
        // The order names are joined with <br> so that Html.fromHtml puts one per line; a null
        // list shows an empty area.
        String shopNames = item.shop_names == null ? "" : TextUtils.join("<br>", item.shop_names);
        holder.m_tvw_shop_names.setText(Html.fromHtml(shopNames));
    }
}
