/*
 * Wraps the company insurance dialog layout, giving typed access to its one text view. A binding
 * comes from inflating into a parent, inflating detached, or binding a view that is already
 * inflated, each resolved through the default binding component.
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

/** Binding for layout layout_company_insurance_dialog: one text line. */
public abstract class LayoutCompanyInsuranceDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvwContent;

    /**
     * The count of observable local fields is passed on to the base class; the subclass gives 0.
     */
    protected LayoutCompanyInsuranceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvwContent = tvwContent;
    }

    @NonNull
    public static LayoutCompanyInsuranceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_company_insurance_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Convenience for a detached view: no parent, not attached, so the caller adds it to a dialog
     * or container.
     */
    @NonNull
    public static LayoutCompanyInsuranceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Fails unless the view was inflated from layout_company_insurance_dialog, as the binding is
     * resolved from its layout tag.
     */
    public static LayoutCompanyInsuranceDialogBinding bind(@NonNull View view) {
        return (LayoutCompanyInsuranceDialogBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_company_insurance_dialog);
    }
}
