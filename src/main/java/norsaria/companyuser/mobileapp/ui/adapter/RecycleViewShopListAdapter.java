/*
 * Binds shop list items to rows that show the name with the company, then the state, login status,
 * phone and address, and forwards clicks from three views in each row to one listener. Items are
 * copied without filtering. Add, clear, sort and lookup share a lock, and none of them notifies
 * the RecyclerView, so the caller does that after changing rows. Each holder copies the listener
 * when it is created, so setOnEntryClickListener has to run before the list builds its rows.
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
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * The shop tab's rows. The card, the call label and the map label each report a click with the
 * row index in the third argument.
 */
public class RecycleViewShopListAdapter extends RecyclerView.Adapter<RecycleViewShopListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View view, int position, int id);
    }

    /**
     * The listener is copied here at creation and never refreshed from the adapter.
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

            this.m_tvw_name = view.findViewById(R.id.tvw_shop_name);
            this.m_tvw_info = view.findViewById(R.id.tvw_shop_info);
            // The card, call and location views share this onClick; the listener tells them apart
            // by view.getId().
            view.findViewById(R.id.card_view).setOnClickListener(this);
            view.findViewById(R.id.tvw_shop_call).setOnClickListener(this);
            view.findViewById(R.id.tvw_shop_location).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (this.listener != null) {
                // The second argument is the view type, which is 0 here because getItemViewType is
                // not overridden.
                this.listener.onEntryClick(view, this.viewType, getLayoutPosition());
            }
        }
    }

    private final Object lock = new Object();

    private ArrayList<ObjShopList.Item> items = new ArrayList<ObjShopList.Item>();

    private OnEntryClickListener listener = null;

    /**
     * Copies every entry as it is; a null list leaves the adapter empty.
     */
    public RecycleViewShopListAdapter(BaseActivity activity, ArrayList<ObjShopList.Item> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(ObjShopList.Item item) {
        synchronized (lock) {
            this.items.add(item);
        }
    }

    public void clearItem() {
        synchronized (lock) {
            this.items.clear();
        }
    }

    public void sort(Comparator<ObjShopList.Item> comparator) {
        synchronized (lock) {
            Collections.sort(this.items, comparator);
        }
    }

    public ObjShopList.Item getItemAt(int pos) {
        synchronized (lock) {
            // With two items, positions 0 and 1 return items, while -1 or 2 return null.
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
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_shop, viewGroup, false);
        // Passes the listener the adapter has at this moment; holders made before a later
        // setOnEntryClickListener keep the old one.
        return new RecyclerItemViewHolder(rowView, viewType, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        // Reads by the holder's adapter position, not by pos; if that is NO_POSITION (-1),
        // getItemAt returns null and the row is left unbound.
        ObjShopList.Item item = getItemAt(holder.getAdapterPosition());
        if (item == null) {
            return;
        }
        // A shop named A of company B shows as "A (B)".
        holder.m_tvw_name.setText(item.shop_name + " (" + item.company_name + ")");
        // e.g. "운영 / 온라인 / 02-123-4567" and the address on the second line.
        holder.m_tvw_info.setText(ObjShopList.getStateType(item.state_cd) + " / " + (1 == item.is_login ? "온라인" : "오프라인")
                + " / " + item.tel_num + "\n" + item.locate_address);
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }
}
