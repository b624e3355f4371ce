/*
 * Exposes five typed views of the activity_phonenum_input layout and static factories for its
 * binding. The factories inflate that layout or bind an existing tree, using the default binding
 * component. ActivityPhonenumInputBindingImpl finds the views and passes them to the protected
 * constructor, which stores each in a final field that is never reassigned.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;

/** Binding for layout activity_phonenum_input: toolbar with back button and title, and a text of the extras shown. */
public abstract class ActivityPhonenumInputBinding extends ViewDataBinding {
    /**
     * Like the other four view fields, this is final and set only in the constructor.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarBtnBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvwContent;
    @NonNull
    public final AppCompatImageView viewBtnBack;

    protected ActivityPhonenumInputBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle, TextView tvwContent, AppCompatImageView viewBtnBack) {
        // The Impl passes 0 as the observed field count, because it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvwContent = tvwContent;
        this.viewBtnBack = viewBtnBack;
    }

    @NonNull
    public static ActivityPhonenumInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_phonenum_input and adds it to root only if attachToRoot is
        // true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phonenum_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhonenumInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so layout_ attributes on the layout root do not become LayoutParams
        // here.
        return inflate(inflater, null, false);
    }
    public static ActivityPhonenumInputBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_phonenum_input, and the cast gives it
        // this type.
        return (ActivityPhonenumInputBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_phonenum_input);
    }
}
