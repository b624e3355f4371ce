/*
 * Drives the main driver list RecyclerView, binding each driver into a card that shows company,
 * name, info and state labels, phone, last address, point balance, an online or offline marker and
 * order counts. Whether the location and baecha controls appear depends on the user's authorities,
 * read from AppCore at each bind. Taps on the card, call, location and baecha views all reach one
 * OnEntryClickListener, which receives the clicked view so the receiver can tell them apart. The
 * item list is a private copy that can be appended, cleared, read by index and re-sorted under a
 * shared lock.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewDriverListAdapter extends RecyclerView.Adapter<RecycleViewDriverListAdapter.RecyclerItemViewHolder> {

    public interface OnEntryClickListener {
        public void onEntryClick(View view, int position, int segid);
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int viewType = 0;
        private OnEntryClickListener listener = null;

        public CardView m_card_view = null;
        public LinearLayout m_lay_driver_view = null;
        public TextView m_tvw_company_name = null;
        public TextView m_tvw_driver_name = null;
        public TextView m_tvw_driver_info = null;
        public TextView m_tvw_driver_state = null;
        public TextView m_tvw_driver_tel = null;
        public TextView m_tvw_driver_call = null;
        public TextView m_tvw_driver_last_location = null;
        public TextView m_tvw_driver_location = null;
        public TextView m_tvw_driver_point_amount = null;
        public TextView m_tvw_driver_online = null;
        public TextView m_tvw_driver_offline = null;
        public TextView m_tvw_driver_order_count = null;
        public TextView m_tvw_driver_baecha = null;

        public int getmViewType() {
            return viewType;
        }

        /**
         * The listener is captured here, so holders built before setOnEntryClickListener keep the
         * earlier one, and their clicks are dropped when it was null.
         */
        public RecyclerItemViewHolder(View view, int viewType, OnEntryClickListener listener) {
            super(view);
            this.viewType = viewType;
            this.listener = listener;

            if (this.listener != null) {
                view.setOnClickListener(this);
            }

            this.m_card_view = (CardView) view.findViewById(R.id.card_view);
            this.m_lay_driver_view = (LinearLayout) view.findViewById(R.id.lay_driver_view);
            this.m_tvw_company_name = (TextView) view.findViewById(R.id.tvw_driver_company_name);
            this.m_tvw_driver_name = (TextView) view.findViewById(R.id.tvw_driver_name);
            this.m_tvw_driver_info = (TextView) view.findViewById(R.id.tvw_driver_info);
            this.m_tvw_driver_state = (TextView) view.findViewById(R.id.tvw_driver_state);
            this.m_tvw_driver_tel = (TextView) view.findViewById(R.id.tvw_driver_tel);
            this.m_tvw_driver_call = (TextView) view.findViewById(R.id.tvw_driver_call);
            this.m_tvw_driver_last_location = (TextView) view.findViewById(R.id.tvw_driver_last_location);
            this.m_tvw_driver_location = (TextView) view.findViewById(R.id.tvw_driver_location);
            this.m_tvw_driver_point_amount = (TextView) view.findViewById(R.id.tvw_driver_point_amount);
            this.m_tvw_driver_online = (TextView) view.findViewById(R.id.tvw_driver_online);
            this.m_tvw_driver_offline = (TextView) view.findViewById(R.id.tvw_driver_offline);
            this.m_tvw_driver_order_count = (TextView) view.findViewById(R.id.tvw_driver_order_count);
            this.m_tvw_driver_baecha = (TextView) view.findViewById(R.id.tvw_driver_baecha);

            // set event listener
            m_card_view.setOnClickListener(this);
            // These handlers are set even when the listener is null; onClick then does nothing.
            m_tvw_driver_call.setOnClickListener(this);
            m_tvw_driver_location.setOnClickListener(this);
            m_tvw_driver_baecha.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (this.listener != null) {
                // The second argument is the holder's view type and the third the current layout
                // position, not the adapter position.
                this.listener.onEntryClick(view, this.viewType, getLayoutPosition());
            }
        }
    }

    private final Object lock = new Object();

    private ArrayList<ObjDriverList.Item> items = new ArrayList<ObjDriverList.Item>();

    private OnEntryClickListener listener = null;

    private BaseActivity activity;

    /**
     * Only item references are copied, so the caller's list and this one can change size
     * independently.
     */
    public RecycleViewDriverListAdapter(BaseActivity activity, ArrayList<ObjDriverList.Item> items) {
        this.activity = activity;
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(ObjDriverList.Item item) {
        synchronized (lock) {
            this.items.add(item);
        }
    }

    public void clearItem() {
        synchronized (lock) {
            this.items.clear();
        }
    }

    public ObjDriverList.Item getItemAt(int pos) {
        if (this.items == null) {
            return null;
        }

        synchronized (lock) {
            // Positions from the list size upward return null instead of throwing.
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
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_item_main_driver_list, viewGroup, false);
        return new RecyclerItemViewHolder(rowView, viewType, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int pos) {
        // Binding reads the holder's live adapter position and skips rows that currently have
        // none.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }

        // An entry added as null leaves its row showing whatever it was last bound to.
        final ObjDriverList.Item item = this.items.get(position);
        if (item == null) {
            return;
        }

        // The authority checks below need AppCore, so without an instance the row keeps its
        // previous content.
        if (AppCore.getInstance() == null) {
            return;
        }

        holder.m_tvw_company_name.setText(item.company_name);
        holder.m_tvw_driver_name.setText(item.driver_num + " (" + item.driver_name + ")");


        // Info and state codes go through ObjDriverList lookups, so the text for each code is
        // defined there rather than here.
        holder.m_tvw_driver_info.setText(ObjDriverList.getInfoStateType(item.driver_info_state));
        holder.m_tvw_driver_state.setText(ObjDriverList.getStateType(item.state_cd));

        holder.m_tvw_driver_tel.setText(item.driver_tel);
        holder.m_tvw_driver_last_location.setText(item.locate_address);

        // 기사 위치 조회 메뉴는 해당 권한이 설정된 사용자에게만 노출한다.
        holder.m_lay_driver_view.setBackgroundResource( ObjDriverList.getInfoStateBackgroundResource(item.driver_info_state) );
        // Both branches set visibility because holders are recycled and must not inherit the
        // previous driver's setting.
        if(AppCore.getInstance().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {
            holder.m_tvw_driver_location.setVisibility(View.VISIBLE);
        } else {
            holder.m_tvw_driver_location.setVisibility(View.GONE);
        }

        // 운행가능상태 표시
        if(item.driver_online == 0) {
            // driver_online 0 shows only the offline marker; any other value, such as 1, shows
            // only the online marker.
            holder.m_tvw_driver_online.setVisibility(View.GONE);
            holder.m_tvw_driver_offline.setVisibility(View.VISIBLE);
        } else {
            holder.m_tvw_driver_online.setVisibility(View.VISIBLE);
            holder.m_tvw_driver_offline.setVisibility(View.GONE);
        }

        // A point amount of 1500 appears as "[1500]".
        holder.m_tvw_driver_point_amount.setText("[" + item.driver_point_amount + "]");

        if (AppCore.getInstance() != null) {
            // done_count fills the first placeholder and running_count the second, so 3 and 1
            // render as 완:3,진:1.
            holder.m_tvw_driver_order_count.setText(String.format("완:%d,진:%d", item.done_count, item.running_count ));
        }

        // 해당 권한이 설정된 사용자에게만 노출하는 기능
        if(AppCore.getInstance().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) {
            // Checked on every bind, so a change in authority shows up as soon as the rows are
            // bound again.
            holder.m_tvw_driver_baecha.setVisibility(View.VISIBLE);
        } else {
            holder.m_tvw_driver_baecha.setVisibility(View.GONE);
        }
    }

    /**
     * Affects only holders created after this call.
     */
    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    /**
     Sort List

     @param comp
     Comparator
     */
    public void sort(Comparator<ObjDriverList.Item> comp) {
        // Sorting happens under the lock but does not notify the RecyclerView, so callers must
        // refresh the view afterwards; Collections.sort is stable, so drivers that compare equal
        // keep their order, and an empty list is left as it is.
        synchronized (lock) {
            if (items.size() > 0) {
                Collections.sort(items, comp);
            }
        }
    }
}
