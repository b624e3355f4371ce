/*
 * Copies the given entries once and serves them to a dialog list as single-line rows. getItem
 * answers null past the end instead of throwing, and both getItemId and getView fall back on that
 * null, giving id -1 and empty text. DlgGridViewMenuAdapter reuses all of this through the
 * protected fields.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Dialog list of menu entries. A row shows the label, and its id is the entry key (-1 when there
 * is no item).
 */
public class DlgKeyObjectPairAdapter extends BaseAdapter {
    protected final BaseActivity activity;
    protected final ArrayList<ObjKeyObjectPair> items = new ArrayList<ObjKeyObjectPair>();

    public DlgKeyObjectPairAdapter(BaseActivity activity, List<ObjKeyObjectPair> items) {
        this.activity = activity;
        // A null list leaves the adapter empty; later additions to or removals from the caller's
        // list are not seen here.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public int getCount() {
        return items.size();
    }

    public ObjKeyObjectPair getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    public long getItemId(int position) {
        ObjKeyObjectPair item = getItem(position);
        return null != item ? item.key : -1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (null == row) {
            // Rows reuse the key/value layout but fill only tvw_value.
            row = View.inflate(activity, R.layout.list_item_key_value, null);
        }
        ObjKeyObjectPair item = getItem(position);
        ((TextView) row.findViewById(R.id.tvw_value)).setText(null != item ? item.value : "");
        return row;
    }
}
