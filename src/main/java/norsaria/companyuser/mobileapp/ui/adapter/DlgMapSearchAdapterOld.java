package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjMapSearchList;

/**
 * Dialog list of the addresses found around a tapped map point: name, then the lot address and
 * the road address, each line only when present.
 */
public class DlgMapSearchAdapterOld extends BaseAdapter {
    private final Context context;
    private final ArrayList<ObjMapSearchList.Item> items = new ArrayList<ObjMapSearchList.Item>();

    /** The entries are copied; a null list leaves the adapter empty. */
    public DlgMapSearchAdapterOld(Context context, List<ObjMapSearchList.Item> items) {
        this.context = context;
        if (items != null)
            this.items.addAll(items);
    }

    public int getCount() {
        return items.size();
    }

    public ObjMapSearchList.Item getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View list_view = convertView;
        if (null == list_view)
            list_view = View.inflate(context, R.layout.list_item_map_text, null);

        ObjMapSearchList.Item item = getItem(position);
        StringBuilder text = new StringBuilder();
        for (String line : new String[]{item.name, item.address, item.road_address}) {
            if (line != null && !line.isEmpty() && !"null".equals(line))
                text.append(text.length() > 0 ? "\n" : "").append(line);
        }
        ((TextView) list_view.findViewById(R.id.tvw_map_text)).setText(text);
        return list_view;
    }
}
