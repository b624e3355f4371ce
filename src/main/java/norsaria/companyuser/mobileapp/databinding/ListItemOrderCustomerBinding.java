/*
 * Exposes the single text view of the order customer list item. A binding is made by inflating
 * into a parent, inflating detached, or binding an existing view, with the default binding
 * component in each case.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;

/** Binding for layout list_item_order_customer: one text line. */
public abstract class ListItemOrderCustomerBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvwContent;

    /**
     * The number of local fields to observe goes to the base class; the subclass gives 0.
     */
    protected ListItemOrderCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvwContent = tvwContent;
    }

    @NonNull
    public static ListItemOrderCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_order_customer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Detached inflation: the root's layout parameters are applied only when the view joins a
     * parent.
     */
    @NonNull
    public static ListItemOrderCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Works only on a view from list_item_order_customer, since the layout tag decides the binding
     * class.
     */
    public static ListItemOrderCustomerBinding bind(@NonNull View view) {
        return (ListItemOrderCustomerBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_order_customer);
    }
}
