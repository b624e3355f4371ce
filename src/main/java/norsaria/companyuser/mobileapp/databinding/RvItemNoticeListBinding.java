/*
 * Declares the single TextView of the rv_item_notice_list layout. Static inflate and bind methods
 * build the binding through ViewDataBinding and the default DataBindingComponent, which choose the
 * concrete subclass registered for this layout id.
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

/** Binding for layout rv_item_notice_list: one text line. */
public abstract class RvItemNoticeListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvwContent;

    protected RvItemNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvwContent = tvwContent;
    }

    @NonNull
    public static RvItemNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only provides layout params, and the view is returned
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_notice_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RvItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated view has no parent layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }
    public static RvItemNoticeListBinding bind(@NonNull View view) {
        // Turns a view already inflated from rv_item_notice_list into its binding without
        // inflating again. The cast relies on the binding registered for that layout.
        return (RvItemNoticeListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rv_item_notice_list);
    }
}
