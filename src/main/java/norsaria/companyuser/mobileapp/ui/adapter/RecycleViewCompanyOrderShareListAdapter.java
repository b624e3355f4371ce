/*
 * Holds company order-share items and shows each as one line on the key/value layout. Callers add,
 * clear or sort under a lock and then notify the RecyclerView themselves, because none of these
 * methods notifies it. Clicks go through the listener each holder received when it was created.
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
import norsaria.companyuser.mobileapp.object.ObjCompanyOrderShareList;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Order-share rows: ordering company, receiving company and share state. A row click reports the
 * row index in the third argument. sort is stable, so two sorts in a row keep the first order
 * among equal keys.
 */
public class RecycleViewCompanyOrderShareListAdapter extends RecyclerView.Adapter<RecycleViewCompanyOrderShareListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View view, int section_index, int item_index);
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set from onCreateViewHolder's viewType. That stays 0 because getItemViewType is not
         * overridden here, so section_index is always 0.
         */
        private int viewType = 0;
        private OnEntryClickListener listener = null;

        public TextView m_tvw_value = null;

        public RecyclerItemViewHolder(View view, int viewType, OnEntryClickListener listener) {
            super(view);
            this.viewType = viewType;
            this.listener = listener;
            view.setOnClickListener(this);
            this.m_tvw_value = view.findViewById(R.id.tvw_value);
        }

        @Override
        public void onClick(View view) {
            if (this.listener != null) {
                // getLayoutPosition is -1 for a row not yet laid out; the listener receives it
                // unchanged.
                this.listener.onEntryClick(view, this.viewType, getLayoutPosition());
            }
        }
    }

    private final Object lock = new Object();

    private ArrayList<ObjCompanyOrderShareList.Item> items = new ArrayList<ObjCompanyOrderShareList.Item>();

    /**
     * Null until setOnEntryClickListener is called; holders created while it is null give no click
     * callback.
     */
    private OnEntryClickListener listener = null;

    public RecycleViewCompanyOrderShareListAdapter(BaseActivity activity, ArrayList<ObjCompanyOrderShareList.Item> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(ObjCompanyOrderShareList.Item item) {
        synchronized (lock) {
            this.items.add(item);
        }
    }

    public void clearItem() {
        synchronized (lock) {
            this.items.clear();
        }
    }

    public void sort(Comparator<ObjCompanyOrderShareList.Item> comparator) {
        synchronized (lock) {
            Collections.sort(this.items, comparator);
        }
    }

    /**
     * Out-of-range positions, including -1, return null instead of throwing.
     */
    public ObjCompanyOrderShareList.Item getItemAt(int pos) {
        synchronized (lock) {
            if (pos < 0 || pos >= this.items.size()) {
                return null;
            }
            return this.items.get(pos);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_key_value, viewGroup, false);
        // The listener is captured now, so setOnEntryClickListener must run before rows are
        // created; holders made earlier keep the old one, possibly null.
        return new RecyclerItemViewHolder(rowView, viewType, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        // Uses the holder's adapter position; a null item leaves the previous row text in place.
        ObjCompanyOrderShareList.Item item = getItemAt(holder.getAdapterPosition());
        if (item == null) {
            return;
        }
        // e.g. "A대리점 ▶ B대리점 (사용)"
        holder.m_tvw_value.setText(item.company_name + " ▶ " + item.share_company_name + " (" + (1 == item.share_state_cd ? "사용" : "중지") + ")");
    }

    /**
     * Affects only holders created after this call.
     */
    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }
}
