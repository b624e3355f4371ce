/*
 * Copies shop search results into a picker list. getItemId reads shop_id and stable ids are
 * declared, so each row keeps its shop identity across refreshes. getView shows one line per shop
 * on the key/value layout.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjShopSearchList;

/**
 * Backs the shop search picker. Rows show "shop(company) tel", and the row id is the shop_id
 * (-1 for a null entry).
 */
public class DlgShopSearchListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ObjShopSearchList.Item> items = new ArrayList<ObjShopSearchList.Item>();

    public DlgShopSearchListAdapter(Context context, ArrayList<ObjShopSearchList.Item> items) {
        this.context = context;
        // A null list gives an empty picker.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public int getCount() {
        return items.size();
    }

    public ObjShopSearchList.Item getItem(int position) {
        // Throws for positions outside the list rather than returning null.
        return items.get(position);
    }

    public long getItemId(int position) {
        ObjShopSearchList.Item item = getItem(position);
        // -1 only for a null element stored in the list.
        return (long)(null != item ? item.shop_id : -1);
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View list_view = convertView;
        if (null == list_view) {
            list_view = View.inflate(context, R.layout.list_item_key_value, null);
        }
        ObjShopSearchList.Item item = getItem(position);
        TextView tvw_value = list_view.findViewById(R.id.tvw_value);
        // Shop "Alpha", company "Beta" and tel "0200" render as "Alpha(Beta) 0200"; a null entry
        // gives an empty row.
        tvw_value.setText(null == item ? "" : item.shop_name + "(" + item.company_name + ") " + item.tel_num);
        return list_view;
    }
}
