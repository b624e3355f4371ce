/*
 * Backs an AdapterView that lists drivers, each shown as the driver name followed by the driver
 * number in parentheses on the shared key-value row layout. The list can be seeded through the
 * second constructor, extended with addItem and emptied by clear. The list view pulls rows through
 * getCount, getItem, getItemId and getView, and reuses inflated rows through the ViewHolder kept
 * in each row's tag.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjDriverList;

public class DlgDriverSelectListAdapter extends BaseAdapter {
    private final Object lock = new Object();

    private final Context context;
    private ArrayList<ObjDriverList.Item> items = new ArrayList<ObjDriverList.Item>();

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value = null;
    }

    public DlgDriverSelectListAdapter(Context context) {
        this.context = context;
    }

    public DlgDriverSelectListAdapter(Context context, List<ObjDriverList.Item> items) {
        this.context = context;
        if (items != null) {
            // Only the references are copied, so later changes to the caller's list do not reach
            // this adapter, while edits to the shared Item objects do; a null list leaves the
            // adapter empty.
            this.items.addAll(items);
        }
    }

    public void addItem(ObjDriverList.Item item) {
        synchronized (lock) {
            items.add(item);
        }
    }

    public void clear() {
        items.clear();
    }

    public int getCount() {
        return items.size();
    }

    public ObjDriverList.Item getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        ObjDriverList.Item item = getItem(position);
        // Row ids come from driver_id, with -1 for a null entry.
        return (long)(null != item ? item.driver_id : -1);
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        View list_view = convertView;
        if (null == list_view) {
            list_view = View.inflate(context, R.layout.list_item_key_value, null);

            viewHolder = new DlgDriverSelectListAdapter.ViewHolder();
            viewHolder.layout = (LinearLayout) list_view.findViewById(R.id.layout_list_item);
            viewHolder.tvw_value = (TextView) list_view.findViewById(R.id.tvw_value);

            list_view.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set when it was inflated, so only its text
            // needs replacing below.
            viewHolder = (DlgDriverSelectListAdapter.ViewHolder) list_view.getTag();
        }

        ObjDriverList.Item item = getItem(position);
        viewHolder.tvw_value.setText(item.driver_name + "(" + item.driver_num + ")");

        return list_view;
    }
}
