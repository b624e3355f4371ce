/*
 * Drives a RecyclerView of registered companies in which each row is plain text giving the company
 * name and number in parentheses. Rows inflate from the key-value layout and are bound from the
 * item at the holder's adapter position. A tap on a row reports to the OnEntryClickListener given
 * to that holder when it was created. The item list is a private copy of the constructor argument,
 * extended by addItem and emptied by clearItem under a lock.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewCompanySelectAdapter extends RecyclerView.Adapter<RecycleViewCompanySelectAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View view, int position, int segid);
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int viewType = 0;
        private OnEntryClickListener listener = null;

        public TextView m_tvw_value = null;

        public int getmViewType() {
            return viewType;
        }

        /**
         * Holders keep the listener that is current at creation, so setOnEntryClickListener must
         * be called before the RecyclerView first creates rows, otherwise those rows stay without
         * a click handler.
         */
        public RecyclerItemViewHolder(View view, int viewType, OnEntryClickListener listener) {
            super(view);
            this.viewType = viewType;
            this.listener = listener;

            if (this.listener != null) {
                view.setOnClickListener(this);
            }

            this.m_tvw_value =  view.findViewById(R.id.tvw_value);

        }

        @Override
        public void onClick(View view) {
            if (this.listener != null) {
                // Passes the view type as the second argument and the current layout position as
                // the third.
                this.listener.onEntryClick(view, this.viewType, getLayoutPosition());
            }
        }
    }

    private final Object lock = new Object();

    private ArrayList<ObjRegCompanyList.Item> items = new ArrayList<ObjRegCompanyList.Item>();

    private OnEntryClickListener listener = null;

    public RecycleViewCompanySelectAdapter(BaseActivity activity, ArrayList<ObjRegCompanyList.Item> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(ObjRegCompanyList.Item item) {
        synchronized (lock) {
            this.items.add(item);
        }
    }

    public void clearItem() {
        synchronized (lock) {
            this.items.clear();
        }
    }

    public ObjRegCompanyList.Item getItemAt(int pos) {
        if (this.items == null) {
            return null;
        }

        synchronized (lock) {
            // Any position from the list size upward yields null.
            if (pos >= this.items.size()) {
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

        return new RecyclerItemViewHolder(rowView, viewType, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        // Uses the holder's live adapter position instead of pos, and leaves the row untouched
        // while that position is negative.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }

        final ObjRegCompanyList.Item item = this.items.get(position);
        // With no AppCore instance, the row keeps whatever text it showed for its previous item.
        if (item == null || AppCore.getInstance() == null) {
            return;
        }

        // Name "A" with number 12 displays as "A(12)".
        holder.m_tvw_value.setText(item.company_name + "(" + item.company_num + ")");
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }
}
