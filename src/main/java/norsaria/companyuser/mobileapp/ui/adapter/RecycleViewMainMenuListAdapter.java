/*
 * Holds ObjMenu items and binds each to a row showing its name with its icon at the left. Items
 * come from the constructor's copy or addItem and go with clearItem, and none of these notifies
 * the RecyclerView. Each holder keeps a reference to the adapter and reads its listener when
 * tapped, so the listener may be set before or after rows exist.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjMenu;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Rows of the menu tab: the menu icon and name. A row tap is reported through
 * OnEntryClickListener with the layout position last.
 */
public class RecycleViewMainMenuListAdapter extends RecyclerView.Adapter<RecycleViewMainMenuListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View view, int type, int position);
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RecycleViewMainMenuListAdapter adapter;
        private final int viewType;
        public TextView m_tvw_menu_name = null;

        public RecyclerItemViewHolder(View view, int viewType, RecycleViewMainMenuListAdapter adapter) {
            super(view);
            this.viewType = viewType;
            this.adapter = adapter;
            this.m_tvw_menu_name = view.findViewById(R.id.tvw_menu_name);
            // The whole row view takes the tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (null != adapter.listener) {
                adapter.listener.onEntryClick(view, viewType, getLayoutPosition());
            }
        }
    }

    /**
     * Guards items for addItem, clearItem and getItemAt.
     */
    private final Object lock = new Object();
    private final ArrayList<ObjMenu> items = new ArrayList<ObjMenu>();
    private OnEntryClickListener listener = null;

    public RecycleViewMainMenuListAdapter(BaseActivity activity, ArrayList<ObjMenu> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    public void addItem(ObjMenu item) {
        synchronized (lock) {
            items.add(item);
        }
    }

    public void clearItem() {
        synchronized (lock) {
            items.clear();
        }
    }

    public ObjMenu getItemAt(int pos) {
        synchronized (lock) {
            return (pos < 0 || pos >= items.size()) ? null : items.get(pos);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_main_menu, viewGroup, false);
        return new RecyclerItemViewHolder(rowView, viewType, this);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        // Uses the bind position that RecyclerView passes in; an out-of-range position yields
        // null, and the row is left as it was.
        ObjMenu item = getItemAt(position);
        if (null == item) {
            return;
        }
        holder.m_tvw_menu_name.setText(item.m_menu_name);
        // m_menu_icon is a drawable resource id used as the left drawable; a 0 there, as on the
        // other three sides, draws nothing.
        holder.m_tvw_menu_name.setCompoundDrawablesWithIntrinsicBounds(item.m_menu_icon, 0, 0, 0);
    }
}
