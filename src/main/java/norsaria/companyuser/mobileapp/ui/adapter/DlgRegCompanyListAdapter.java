/*
 * Adapts a caller-supplied list of registered companies to an AdapterView, showing each as the
 * company name with its number in parentheses. Unlike the other dialog adapters, it keeps the
 * caller's list object itself rather than a copy. Additions or removals the caller makes therefore
 * appear once the list view is told the data changed.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;

public class DlgRegCompanyListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ObjRegCompanyList.Item> items;

    public DlgRegCompanyListAdapter(Context context, List<ObjRegCompanyList.Item> items) {
        this.context = context;
        // A null list is accepted here but makes getCount throw on first use.
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public ObjRegCompanyList.Item getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position){
        ObjRegCompanyList.Item item = getItem(position);
        return (long)(null != item? item.company_id : -1);
    }

    public View getView(int position, View view, ViewGroup group) {
        ViewHolder viewHolder;

        View list_view = view;
        if (null == list_view) {
            list_view = View.inflate(context, R.layout.list_item_key_value, null);

            viewHolder = new ViewHolder();
            viewHolder.layout = (LinearLayout)list_view.findViewById(R.id.layout_list_item);
            viewHolder.tvw_value = (TextView)list_view.findViewById(R.id.tvw_value);

            list_view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)list_view.getTag();
        }

        ObjRegCompanyList.Item item = getItem(position);
        // String.format with %s turns company_num into text, so name "A" and number 12 give
        // "A(12)"; a null name prints as "null".
        viewHolder.tvw_value.setText(String.format("%s(%s)", item.company_name, item.company_num));

        return list_view;
    }

    public boolean hasStableIds() {
        return true;
    }

    public class ViewHolder {
        public LinearLayout layout;
        public TextView tvw_value;
    }
}
