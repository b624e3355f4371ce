/*
 * Declares the check box, the name text and the userItem variable of the rv_item_message_user
 * layout. A generated subclass maps the views and implements setUserItem. The static inflate
 * builds an instance through ViewDataBinding with the default DataBindingComponent.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.model.MessageUserModel;

/** Binding for layout rv_item_message_user: a message target with its check box. */
public abstract class RvItemMessageUserBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox chkUser;
    @NonNull
    public final TextView tvwUserName;

    /**
     * This is null until setUserItem runs. getUserItem returns it unchanged, and the subclass
     * reads it on each rebind.
     */
    @Bindable
    protected MessageUserModel userItem;

    protected RvItemMessageUserBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox chkUser, TextView tvwUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkUser = chkUser;
        this.tvwUserName = tvwUserName;
    }

    /**
     * The implementation here stores the item, marks it dirty and requests a rebind, so the views
     * change on a later pass.
     */
    public abstract void setUserItem(@Nullable MessageUserModel userItem);

    @Nullable
    public MessageUserModel getUserItem() {
        return userItem;
    }

    @NonNull
    public static RvItemMessageUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only this three-argument form exists. With attachToRoot false, root only supplies layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_message_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
