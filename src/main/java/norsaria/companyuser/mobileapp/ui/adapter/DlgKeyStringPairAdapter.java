package norsaria.companyuser.mobileapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.object.ObjKeyStringPair;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Dialog list of key/text pairs. A row shows the text, and its id is the pair key (-1 when there
 * is no item), so callers look the choice up by key.
 */
public class DlgKeyStringPairAdapter extends BaseAdapter {
    private final BaseActivity activity;
    private final ArrayList<ObjKeyStringPair> items = new ArrayList<ObjKeyStringPair>();

    public DlgKeyStringPairAdapter(BaseActivity activity, List<ObjKeyStringPair> items) {
        this.activity = activity;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * The core and the flag are taken for the callers' form; the rows are the same.
     */
    public DlgKeyStringPairAdapter(BaseActivity activity, List<ObjKeyStringPair> items, AppCore appCore, boolean flag) {
        this(activity, items);
    }

    public int getCount() {
        return items.size();
    }

    public ObjKeyStringPair getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    public long getItemId(int position) {
        ObjKeyStringPair item = getItem(position);
        return null != item ? item.key : -1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (null == row) {
            row = View.inflate(activity, R.layout.list_item_key_value, null);
        }
        ObjKeyStringPair item = getItem(position);
        ((TextView) row.findViewById(R.id.tvw_value)).setText(null != item ? item.value : "");
        return row;
    }
}
