/*
 * Gives typed access to the one text view of the one-click locate list item. Bindings are obtained
 * by inflating into a parent, inflating detached, or binding an inflated view, all via the default
 * binding component.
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

/** Binding for layout list_item_oneclick_locate: one text line. */
public abstract class ListItemOneclickLocateBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvwContent;

    /**
     * The base class is told how many local fields it may observe; the subclass passes 0.
     */
    protected ListItemOneclickLocateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvwContent = tvwContent;
    }

    @NonNull
    public static ListItemOneclickLocateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_oneclick_locate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller places the view itself.
     */
    @NonNull
    public static ListItemOneclickLocateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Requires a view inflated from list_item_oneclick_locate, since the layout tag selects the
     * binding.
     */
    public static ListItemOneclickLocateBinding bind(@NonNull View view) {
        return (ListItemOneclickLocateBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_oneclick_locate);
    }
}
