/*
 * Exposes the RecyclerView of the fragment_charge layout and a bindable vm field of type
 * CashMisuListViewModel, together with an inflate entry point that uses the default binding
 * component. New values for vm go through the abstract setVm, whose implementation marks the
 * binding dirty so that the list gets refreshed.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListViewModel;

/** Binding for layout fragment_charge: the list of the view model's ChargeListFlow. */
public abstract class FragmentChargeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMisu;

    @Bindable
    protected CashMisuListViewModel vm;

    protected FragmentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMisu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMisu = rvMisu;
    }

    /**
     * Implementations must store the value and also schedule a rebind. Writing the field directly
     * sets no dirty bit, so the list would not update.
     */
    public abstract void setVm(@Nullable CashMisuListViewModel vm);

    @Nullable
    public CashMisuListViewModel getVm() {
        return vm;
    }

    @NonNull
    public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
