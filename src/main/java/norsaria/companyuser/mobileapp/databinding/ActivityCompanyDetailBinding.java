/*
 * Holds typed references to eight views of one screen: three buttons plus a toolbar area with a
 * back control, a title and a content text. inflate builds the layout and returns its binding. The
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each in a final field, so screen code can set click handlers and text directly.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;

/** Binding for layout activity_company_detail: the company and its three set-up entries. */
public abstract class ActivityCompanyDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCompanyCost;
    @NonNull
    public final Button btnCompanySetUp;
    @NonNull
    public final Button btnDriverSetUp;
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

    /**
     * ViewDataBinding gets the component, root and local field count, and the eight views, already
     * found, are each kept in a final field.
     */
    protected ActivityCompanyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCompanyCost, Button btnCompanySetUp, Button btnDriverSetUp, Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle, TextView tvwContent, AppCompatImageView viewBtnBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCompanyCost = btnCompanyCost;
        this.btnCompanySetUp = btnCompanySetUp;
        this.btnDriverSetUp = btnDriverSetUp;
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvwContent = tvwContent;
        this.viewBtnBack = viewBtnBack;
    }

    @NonNull
    public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When a parent is given, the root element's layout attributes are applied against it, and
        // attachToRoot decides whether the tree is added to it; a null parent returns an
        // unattached tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_company_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
