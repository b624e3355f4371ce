/*
 * Supplies rows for an AdapterView that lists registered companies. Each row shows the company
 * name followed by its number in parentheses, on the shared key-value row layout. Items are
 * appended one at a time through addItem and emptied by clear. The list view then reads them back
 * through getCount, getItem, getItemId and getView, and reuses inflated rows through a ViewHolder
 * stored in each row's tag.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;

public class DlgCompanySelectListAdapter extends BaseAdapter {
    private final Object lock = new Object();

    private final Context context;
    /**
     * Backing list read by every adapter method; positions from the list view index straight into
     * it, so ArrayList.get throws for an out-of-range position.
     */
    private ArrayList<ObjRegCompanyList.Item> items = new ArrayList<ObjRegCompanyList.Item>();

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value = null;
    }

    public DlgCompanySelectListAdapter(Context context) {
        this.context = context;
    }

    public void addItem(ObjRegCompanyList.Item item) {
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

    public ObjRegCompanyList.Item getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        ObjRegCompanyList.Item item = getItem(position);
        // A null entry yields id -1; otherwise company_id becomes the row id that hasStableIds
        // declares stable.
        return (long)(null != item ? item.company_id : -1);
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        View list_view = convertView;
        if (null == list_view) {
            list_view = View.inflate(context, R.layout.list_item_key_value, null);

            viewHolder = new ViewHolder();
            viewHolder.layout = (LinearLayout) list_view.findViewById(R.id.layout_list_item);
            viewHolder.tvw_value = (TextView) list_view.findViewById(R.id.tvw_value);

            list_view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) list_view.getTag();
        }

        ObjRegCompanyList.Item item = getItem(position);
        // For company_name "A" and company_num 12 the row reads "A(12)".
        viewHolder.tvw_value.setText(item.company_name + "(" + item.company_num + ")");

        return list_view;
    }
}
