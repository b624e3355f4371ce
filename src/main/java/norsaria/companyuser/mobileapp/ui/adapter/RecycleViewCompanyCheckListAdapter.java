/*
 * Drives a RecyclerView of registered companies shown as checkboxes; ticking a box writes the
 * state straight into the item's is_show flag. Rows inflate from the checkbox key-value layout in
 * onCreateViewHolder and are filled in onBindViewHolder from the item at the holder's current
 * adapter position. Row clicks go to the OnEntryClickListener registered when that holder was
 * created. Items are appended, cleared and read by index under a private lock.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewCompanyCheckListAdapter extends RecyclerView.Adapter<RecycleViewCompanyCheckListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View view, int position, int segid);
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int viewType = 0;
        private OnEntryClickListener listener = null;

        private CheckBox checkBox = null;

        public int getmViewType() {
            return viewType;
        }

        /**
         * The listener is fixed per holder at construction, so setOnEntryClickListener only
         * affects holders created after it is called; with none set, the row gets no click
         * handler.
         */
        public RecyclerItemViewHolder(View view, int viewType, OnEntryClickListener listener) {
            super(view);
            this.viewType = viewType;
            this.listener = listener;

            if (this.listener != null) {
                view.setOnClickListener(this);
            }

            this.checkBox =  view.findViewById(R.id.chk_value);

        }

        @Override
        public void onClick(View view) {
            if (this.listener != null) {
                // The interface's second argument receives the holder's view type and the third
                // its layout position at click time.
                this.listener.onEntryClick(view, this.viewType, getLayoutPosition());
            }
        }
    }

    private final Object lock = new Object();

    private ArrayList<ObjRegCompanyList.Item> items = new ArrayList<ObjRegCompanyList.Item>();

    private OnEntryClickListener listener = null;

    private BaseActivity activity;

    public RecycleViewCompanyCheckListAdapter(BaseActivity activity, ArrayList<ObjRegCompanyList.Item> items) {
        this.activity = activity;
        this.items.clear();
        if (items != null) {
            // References are copied into this adapter's own list, so checkbox changes alter the
            // same Item objects the caller holds.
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
            // A position at or past the end returns null rather than throwing; a negative one
            // still reaches ArrayList.get.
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

        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_check_key_value, viewGroup, false);

        return new RecyclerItemViewHolder(rowView, viewType, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition is negative while the holder has no position in the data set, so
        // binding is skipped.
        if (position < 0) {
            return;
        }

        final ObjRegCompanyList.Item item = this.items.get(position);
        if (item == null || AppCore.getInstance() == null) {
            return;
        }

        holder.checkBox.setText(item.company_name + "(" + item.company_num + ")");
        // Detaching the old listener first keeps setChecked from firing the callback left by the
        // row's previous item and writing this item's state into that item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.is_show);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.is_show = isChecked;
            }
        });
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }
}
