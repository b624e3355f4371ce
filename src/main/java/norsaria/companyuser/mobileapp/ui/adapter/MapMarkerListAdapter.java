/*
 * Subclasses supply each marker's name, its two counts, a count setter and the row click; this
 * class builds the rows, updates counts by marker id and sorts. setItemCount changes a row's
 * counts without reordering, and binding reads them back through count4Of and count5Of into the
 * marker_count string. A sort requested with a change is kept in isSortPending until setDataChange
 * is called with isDataChange false, so the list reorders only then.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;

import norsaria.companyuser.mobileapp.R;

/**
 * Shared body of the three driver-marker lists of the driver-control map (Daum, Naver, Google):
 * one row per marker id with its name and running/picked-up counts, sorted by name. A sort asked
 * for through setDataChange(true, true) off the main thread is done when the change flag is taken
 * back, just before the caller notifies.
 */
public abstract class MapMarkerListAdapter<T> extends SnapshotListAdapter<T, MapMarkerListAdapter.RecyclerItemViewHolder> {

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        final TextView m_tvw_marker_name;
        final TextView m_tvw_marker_count;

        RecyclerItemViewHolder(View view) {
            super(view);
            m_tvw_marker_name = view.findViewById(R.id.tvw_marker_name);
            m_tvw_marker_count = view.findViewById(R.id.tvw_marker_count);
        }
    }

    /**
     * Set by the last setDataChange call; only a following call with isDataChange false acts on
     * it.
     */
    private boolean isSortPending = false;

    MapMarkerListAdapter(ArrayList<T> items) {
        super(items);
    }

    abstract String nameOf(T item);

    abstract int count4Of(T item);

    abstract int count5Of(T item);

    abstract void setCountOf(T item, int state4Count, int state5Count);

    abstract void onRowClick(View view, int position);

    /**
     * An unknown marker id is ignored.
     */
    public void setItemCount(int markerId, int state4Count, int state5Count) {
        T item = getItem(markerId);
        if (item != null)
            setCountOf(item, state4Count, state5Count);
    }

    public void sort() {
        sort(new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                // Null names compare as empty and equal names fall back to idOf. For the names
                // null, "A", "A", the null row sorts first, then the two "A" rows by id.
                String n1 = nameOf(o1) == null ? "" : nameOf(o1), n2 = nameOf(o2) == null ? "" : nameOf(o2);
                int c = n1.compareTo(n2);
                return c != 0 ? c : Long.compare(idOf(o1), idOf(o2));
            }
        });
    }

    /**
     * Trace: (true, true) marks a change and leaves a sort pending. A later (false, false) sorts
     * first, then clears the flag and the pending sort. A (true, false) call between them drops
     * the pending sort.
     */
    public void setDataChange(boolean isDataChange, boolean isSort) {
        if (!isDataChange && isSortPending)
            sort();
        setDataChange(isDataChange);
        this.isSortPending = isSort;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_map_marker_list, viewGroup, false);
        final RecyclerItemViewHolder holder = new RecyclerItemViewHolder(rowView);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is -1 while the row is not laid out, and such clicks are dropped.
                if (holder.getLayoutPosition() >= 0)
                    onRowClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        // Reads the holder's adapter position, not pos; with no item there, the row keeps its old
        // text.
        T item = getItemAt(holder.getAdapterPosition());
        if (item == null)
            return;
        holder.m_tvw_marker_name.setText(nameOf(item));
        holder.m_tvw_marker_count.setText(holder.itemView.getContext().getString(R.string.marker_count, count4Of(item), count5Of(item)));
    }
}
