/*
 * Holds driver entries for a dispatch dialog and renders each as one text row. Callers fill it
 * with clear and addItem, which share a lock. The list view then reads getCount, getItem and
 * getView. Ids come from driver_id and are declared stable.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;

/**
 * Dialog list of drivers for dispatching an order: "name(number)" with the running count. The
 * row id is the driver id, or -1 for an empty row.
 */
public class DlgDriverControlListAdapter extends BaseAdapter {
    /**
     * Guards the writers addItem and clear; the read methods do not take it.
     */
    private final Object lock = new Object();

    private final Context context;
    private final ArrayList<ObjDriverControl> items = new ArrayList<ObjDriverControl>();

    public DlgDriverControlListAdapter(Context context) {
        this.context = context;
    }

    public void addItem(ObjDriverControl item) {
        synchronized (lock) {
            items.add(item);
        }
    }

    public void clear() {
        synchronized (lock) {
            items.clear();
        }
    }

    public int getCount() {
        return items.size();
    }

    public ObjDriverControl getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        ObjDriverControl item = getItem(position);
        // getItem throws for a position outside the list, so -1 only comes from a null entry that
        // was added.
        return (long) (null != item ? item.driver_id : -1);
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its text is replaced.
        View list_view = convertView;
        if (null == list_view)
            list_view = View.inflate(context, R.layout.list_item_map_text, null);

        ObjDriverControl item = getItem(position);
        ((TextView) list_view.findViewById(R.id.tvw_map_text)).setText(
                context.getString(R.string.driver_list_row, item.driver_name, item.driver_num, item.running_count));
        return list_view;
    }
}
