package norsaria.companyuser.mobileapp.ui.adapter;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Shared body of the driver-control map lists: one row per id, changed from any thread. The main
 * thread (the list and its clicks) sees a copy of the rows taken at each notify, so a worker thread
 * changing them never changes the rows under a layout pass; a change made off the main thread is
 * marked for the screen's next redraw.
 */
public abstract class SnapshotListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Object lock = new Object();
    private final ArrayList<T> items = new ArrayList<>();
    // The rows shown: a copy of items taken at each notify (main thread).
    private ArrayList<T> shown;
    private boolean isDataChange = false;

    /** The given list's entries are copied; null leaves the adapter empty. */
    SnapshotListAdapter(ArrayList<T> items) {
        if (items != null)
            this.items.addAll(items);
        shown = new ArrayList<>(this.items);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                synchronized (lock) {
                    shown = new ArrayList<>(SnapshotListAdapter.this.items);
                }
            }
        });
    }

    abstract long idOf(T item);

    /** Adds the item, or replaces the row with the same id. True only when it was new. */
    public boolean addItem(T item) {
        if (item == null)
            return false;
        synchronized (lock) {
            int index = indexOf(idOf(item));
            if (index >= 0)
                items.set(index, item);
            else
                items.add(item);
            changed();
            return index < 0;
        }
    }

    public void delItem(long id) {
        synchronized (lock) {
            int index = indexOf(id);
            if (index >= 0)
                items.remove(index);
            changed();
        }
    }

    public void clearItem() {
        synchronized (lock) {
            items.clear();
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

    public T getItemAt(int position) {
        synchronized (lock) {
            ArrayList<T> rows = onMain() ? shown : items;
            return (position < 0 || position >= rows.size()) ? null : rows.get(position);
        }
    }

    public T getItem(long id) {
        synchronized (lock) {
            int index = indexOf(id);
            return index >= 0 ? items.get(index) : null;
        }
    }

    public void sort(Comparator<T> comparator) {
        synchronized (lock) {
            Collections.sort(items, comparator);
        }
    }

    public void setDataChange(boolean isDataChange) {
        this.isDataChange = isDataChange;
    }

    public boolean isDataChange() {
        return isDataChange;
    }

    private int indexOf(long id) {
        for (int i = 0; i < items.size(); i++) {
            if (idOf(items.get(i)) == id)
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
}
