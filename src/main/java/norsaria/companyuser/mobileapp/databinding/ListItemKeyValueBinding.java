/*
 * Exposes the text view of one row in a key-value choice list, created only through inflate with
 * the default binding component.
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

/** Binding for layout list_item_key_value: one text row of a choose list. */
public abstract class ListItemKeyValueBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvwValue;

    /**
     * The observable local field count is handed to the base class; the subclass passes 0.
     */
    protected ListItemKeyValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvwValue = tvwValue;
    }

    @NonNull
    public static ListItemKeyValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_key_value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
