/*
 * Declares the map screen's binding type: typed references to seven views of R.layout.activity_map
 * and the two bindable variables, vm and activity, whose setters a subclass must supply. The
 * subclass constructor passes the views in once, and they never change after that. The static
 * inflate and bind methods go through ViewDataBinding.inflateInternal() or ViewDataBinding.bind()
 * with that layout id and cast the result to this type. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.mapv2.MapActivity;
import norsaria.companyuser.mobileapp.ui.mapv2.MapViewModel;

public abstract class ActivityMapBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setVm(); getVm() returns whatever was last stored, null
     * until then.
     */
    @Bindable
    protected MapViewModel vm;
    @Bindable
    protected MapActivity activity;

    @NonNull
    public final View border;
    @NonNull
    public final ConstraintLayout mapLayout;
    @NonNull
    public final FragmentContainerView mapfragment;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarBtnBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final AppCompatImageView viewBtnBack;


    /**
     * _localFieldCount is the number of observable slots the subclass watches, passed straight to
     * ViewDataBinding.
     */
    protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, ConstraintLayout mapLayout, FragmentContainerView mapfragment, Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle, AppCompatImageView viewBtnBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.mapLayout = mapLayout;
        this.mapfragment = mapfragment;
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.viewBtnBack = viewBtnBack;
    }


    public abstract void setVm(@Nullable MapViewModel Vm);

    @Nullable
    public MapViewModel getVm() {
        return vm;
    }

    public abstract void setActivity(@Nullable MapActivity Activity);

    @Nullable
    public MapActivity getActivity() {
        return activity;
    }


    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_map, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated view, which must be the root of an activity_map layout for the
     * cast to hold.
     */
    public static ActivityMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMapBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_map);
    }
}
