/*
 * Declares the main screen's views as final references, plus two bindable variables that the
 * layout binds against: a MainViewModel and the Main activity. Callers pass both objects in
 * through setVm and setActivity. Those setters are abstract, so the subclass decides how the value
 * is stored and when the bindings rerun. The getters only return what was last stored.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.main.Main;
import norsaria.companyuser.mobileapp.ui.main.MainViewModel;

/** Binding for layout activity_main2: main screen: tab pager, quick menu and two labels bound to MainViewModel flows. */
public abstract class ActivityMain2Binding extends ViewDataBinding {

    @Bindable
    protected MainViewModel vm;
    /**
     * Follows the same rule as vm; it is null until setActivity stores a Main.
     */
    @Bindable
    protected Main activity;

    @NonNull
    public final Button btnDelaySetup;
    @NonNull
    public final Button btnDriverView;
    @NonNull
    public final Button btnLocateExcept;
    @NonNull
    public final Button btnOrderNew;
    @NonNull
    public final AppCompatImageButton ibtnQuickMenu;
    @NonNull
    public final LinearLayout layCompanyCashAmount;
    @NonNull
    public final LinearLayout layQuickMenu;
    @NonNull
    public final LinearLayout laySelCompany;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView tvwCompanyCashAmount;
    @NonNull
    public final TextView tvwSelCompany;
    @NonNull
    public final View viewTabLine;

    /**
     * The thirteen views arrive in alphabetical order by field name, not layout order. A subclass
     * must pass them in exactly this order, or same-typed views such as the four Buttons end up in
     * the wrong fields.
     */
    protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDelaySetup, Button btnDriverView, Button btnLocateExcept, Button btnOrderNew, AppCompatImageButton ibtnQuickMenu, LinearLayout layCompanyCashAmount, LinearLayout layQuickMenu, LinearLayout laySelCompany, ViewPager2 pager, TabLayout tabs, TextView tvwCompanyCashAmount, TextView tvwSelCompany, View viewTabLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelaySetup = btnDelaySetup;
        this.btnDriverView = btnDriverView;
        this.btnLocateExcept = btnLocateExcept;
        this.btnOrderNew = btnOrderNew;
        this.ibtnQuickMenu = ibtnQuickMenu;
        this.layCompanyCashAmount = layCompanyCashAmount;
        this.layQuickMenu = layQuickMenu;
        this.laySelCompany = laySelCompany;
        this.pager = pager;
        this.tabs = tabs;
        this.tvwCompanyCashAmount = tvwCompanyCashAmount;
        this.tvwSelCompany = tvwSelCompany;
        this.viewTabLine = viewTabLine;
    }

    /**
     * The subclass stores vm and decides when the bindings are re-executed.
     */
    public abstract void setVm(@Nullable MainViewModel vm);

    @Nullable
    public MainViewModel getVm() {
        // Null until setVm has been called.
        return vm;
    }

    /**
     * Like setVm, this is left to the subclass to store and rebind.
     */
    public abstract void setActivity(@Nullable Main activity);

    @Nullable
    public Main getActivity() {
        // Null until setActivity has been called.
        return activity;
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_main2; root is only joined when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and false, so the view stays detached.
        return inflate(inflater, null, false);
    }
    public static ActivityMain2Binding bind(@NonNull View view) {
        // The cast holds only when view is the root of an activity_main2 layout.
        return (ActivityMain2Binding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main2);
    }
}
