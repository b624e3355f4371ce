/*
 * Holds a list of company user items and draws each as a row with the user's name, login id and
 * state label over the company name, user number and contact number. Rows enter through the
 * constructor's copy or addItem and leave through clearItem; neither notifies the RecyclerView, so
 * the caller has to. Binding reads items through getItemAt, which returns null out of range, and a
 * null leaves the row unbound. A row tap goes from the holder straight to the listener that the
 * holder was given when it was created.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjCompanyUserList;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Staff user rows. A click on the row (lay_company_user_item) reports the row index in the third
 * argument.
 */
public class RecycleViewCompanyUserListAdapter extends RecyclerView.Adapter<RecycleViewCompanyUserListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View v, int type, int position);
    }

    /**
     * Static holder that keeps the listener passed at creation, so setOnEntryClickListener must
     * come before the RecyclerView creates its holders, or those holders report nothing.
     */
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int viewType = 0;
        private OnEntryClickListener listener = null;

        public TextView m_tvw_name = null;
        public TextView m_tvw_info = null;

        public RecyclerItemViewHolder(View view, int viewType, OnEntryClickListener listener) {
            super(view);
            this.viewType = viewType;
            this.listener = listener;
            // Only the lay_company_user_item area takes the click, not the whole row view.
            view.findViewById(R.id.lay_company_user_item).setOnClickListener(this);
            this.m_tvw_name = view.findViewById(R.id.tvw_company_user_name);
            this.m_tvw_info = view.findViewById(R.id.tvw_company_user_info);
        }

        @Override
        public void onClick(View view) {
            if (this.listener != null) {
                // The position is read at tap time, so it follows moves made after binding.
                this.listener.onEntryClick(view, this.viewType, getLayoutPosition());
            }
        }
    }

    /**
     * Guards items for addItem, clearItem and getItemAt.
     */
    private final Object lock = new Object();

    private ArrayList<ObjCompanyUserList.Item> items = new ArrayList<ObjCompanyUserList.Item>();

    private OnEntryClickListener listener = null;

    public RecycleViewCompanyUserListAdapter(BaseActivity activity, ArrayList<ObjCompanyUserList.Item> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(ObjCompanyUserList.Item item) {
        synchronized (lock) {
            this.items.add(item);
        }
    }

    public void clearItem() {
        synchronized (lock) {
            this.items.clear();
        }
    }

    public ObjCompanyUserList.Item getItemAt(int pos) {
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
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_company_user, viewGroup, false);
        return new RecyclerItemViewHolder(rowView, viewType, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        // Uses the holder's adapter position rather than pos; getItemAt turns a -1 into null, and
        // the row is then skipped.
        ObjCompanyUserList.Item item = getItemAt(holder.getAdapterPosition());
        if (item == null) {
            return;
        }
        // state_cd 1, 2, 3 are the run, stop and deleted radios of the list screen.
        String state = 1 == item.state_cd ? "운영" : (2 == item.state_cd ? "정지" : (3 == item.state_cd ? "삭제" : ""));
        // Any state_cd other than 1, 2 or 3 gives an empty label, which leaves a trailing space
        // after the closing parenthesis.
        holder.m_tvw_name.setText(item.company_user_name + " (" + item.login_id + ") " + state);
        holder.m_tvw_info.setText(item.company_name + " / " + item.company_user_num + " / " + item.contact_num);
    }

    /**
     * Reaches only holders created after this call.
     */
    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }
}
