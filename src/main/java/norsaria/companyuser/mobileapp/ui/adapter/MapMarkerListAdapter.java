package norsaria.companyuser.mobileapp.ui.adapter;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import norsaria.companyuser.mobileapp.R;

/**
 * Shared body of the three driver-marker lists of the driver-control map (Daum, Naver, Google):
 * one row per marker id with its name and running/picked-up counts, sorted by name. A sort asked
 * for through setDataChange(true, true) off the main thread is done when the change flag is taken
 * back, just before the caller notifies.
 */
public abstract class MapMarkerListAdapter<T> extends RecyclerView.Adapter<MapMarkerListAdapter.RecyclerItemViewHolder> {

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        final TextView m_tvw_marker_name;
        final TextView m_tvw_marker_count;

        RecyclerItemViewHolder(View view) {
            super(view);
            m_tvw_marker_name = view.findViewById(R.id.tvw_marker_name);
            m_tvw_marker_count = view.findViewById(R.id.tvw_marker_count);
        }
    }

    protected final Object lock = new Object();
    protected final ArrayList<T> items = new ArrayList<>();
    // The rows shown: a copy of items taken at each notify (main thread), so a worker thread
    // changing items never changes the rows under a layout pass.
    private ArrayList<T> shown;
    private boolean isDataChange = false;
    private boolean isSortPending = false;

    MapMarkerListAdapter(ArrayList<T> items) {
        if (items != null)
            this.items.addAll(items);
        shown = new ArrayList<>(this.items);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                synchronized (lock) {
                    shown = new ArrayList<>(MapMarkerListAdapter.this.items);
                }
            }
        });
    }

    abstract int idOf(T item);

    abstract String nameOf(T item);

    abstract int count4Of(T item);

    abstract int count5Of(T item);

    abstract void setCountOf(T item, int state4Count, int state5Count);

    abstract void onRowClick(View view, int position);

    /** Adds the item, or replaces the row with the same marker id. */
    public void addItem(T item) {
        if (item == null)
            return;
        synchronized (lock) {
            int index = indexOf(idOf(item));
            if (index >= 0)
                items.set(index, item);
            else
                items.add(item);
            changed();
        }
    }

    public void delItem(int markerId) {
        synchronized (lock) {
            int index = indexOf(markerId);
            if (index >= 0)
                items.remove(index);
            changed();
        }
    }

    /** Redraws at once on the main thread; elsewhere it marks the change for the screen's next redraw. */
    private void changed() {
        if (onMain())
            notifyDataSetChanged();
        else
            isDataChange = true;
    }

    /** The main thread (the list and its clicks) sees the rows shown; other threads the data. */
    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void clearItem() {
        synchronized (lock) {
            items.clear();
            changed();
        }
    }

    public T getItemAt(int position) {
        synchronized (lock) {
            ArrayList<T> rows = onMain() ? shown : items;
            return (position < 0 || position >= rows.size()) ? null : rows.get(position);
        }
    }

    public T getItem(int markerId) {
        synchronized (lock) {
            int index = indexOf(markerId);
            return index >= 0 ? items.get(index) : null;
        }
    }

    public void setItemCount(int markerId, int state4Count, int state5Count) {
        T item = getItem(markerId);
        if (item != null)
            setCountOf(item, state4Count, state5Count);
    }

    public void sort() {
        synchronized (lock) {
            Collections.sort(items, new Comparator<T>() {
                @Override
                public int compare(T o1, T o2) {
                    String n1 = nameOf(o1) == null ? "" : nameOf(o1), n2 = nameOf(o2) == null ? "" : nameOf(o2);
                    int c = n1.compareTo(n2);
                    return c != 0 ? c : Integer.compare(idOf(o1), idOf(o2));
                }
            });
        }
    }

    public void setDataChange(boolean isDataChange, boolean isSort) {
        if (!isDataChange && isSortPending)
            sort();
        this.isDataChange = isDataChange;
        this.isSortPending = isSort;
    }

    public boolean isDataChange() {
        return isDataChange;
    }

    private int indexOf(int markerId) {
        for (int i = 0; i < items.size(); i++) {
            if (idOf(items.get(i)) == markerId)
                return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        synchronized (lock) {
            return onMain() ? shown.size() : items.size();
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_map_marker_list, viewGroup, false);
        final RecyclerItemViewHolder holder = new RecyclerItemViewHolder(rowView);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getLayoutPosition() >= 0)
                    onRowClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        T item = getItemAt(holder.getAdapterPosition());
        if (item == null)
            return;
        holder.m_tvw_marker_name.setText(nameOf(item));
        holder.m_tvw_marker_count.setText(holder.itemView.getContext().getString(R.string.marker_count, count4Of(item), count5Of(item)));
    }
}
