/*
 * Gives typed access to the single text view of the sub-order item row. It can be obtained by
 * inflating with or without a parent, or by binding an existing view; all three go through the
 * default binding component.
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

/** Binding for layout item_sub_order: one text line. */
public abstract class ItemSubOrderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvwContent;

    /**
     * The base class receives the count of local fields it may observe; the subclass passes 0.
     */
    protected ItemSubOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvwContent = tvwContent;
    }

    @NonNull
    public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, leaving the caller to add the view.
     */
    @NonNull
    public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Only a view inflated from item_sub_order fits here, since the binding class is resolved from
     * the view's layout tag.
     */
    public static ItemSubOrderBinding bind(@NonNull View view) {
        return (ItemSubOrderBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_sub_order);
    }
}
