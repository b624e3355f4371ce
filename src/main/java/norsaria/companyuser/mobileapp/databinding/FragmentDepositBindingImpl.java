/*
 * Binds fragment_deposit to the view model's DepositListFlow. setVm marks bit 0x2, an emission
 * from the registered flow marks bit 0x1 through onFieldChange, and invalidateAll sets 0x4. Each
 * of these leads to a rebind. executeBindings consumes the flags, then fetches the flow, observes
 * it in local slot 0, and pushes its value into the RecyclerView through MisuAdapter.setItems.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import norsaria.companyuser.mobileapp.ui.cash.CashMisuListViewModel;
import norsaria.companyuser.mobileapp.ui.cash.MisuItem;
import norsaria.companyuser.mobileapp.ui.cash.adapter.MisuAdapter;

public class FragmentDepositBindingImpl extends FragmentDepositBinding {

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds the root LinearLayout at index 0 and the RecyclerView at index 1, with
        // no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMisu.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings passes the mask and loads the list once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 6 is the single variable this layout takes. Other ids return false and leave the
        // binding unchanged.
        if (6 == variableId) {
            setVm((CashMisuListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CashMisuListViewModel Vm) {
        this.vm = Vm;
        // The bit is OR-ed in rather than assigned, so a flow change already pending in 0x1 is
        // kept.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other field id or slot returns false and sets no bit.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 here is what lets hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
        MutableStateFlow<List<MisuItem>> vmListFlow = null;
        List<MisuItem> vmListFlowGetValue = null;
        CashMisuListViewModel vm = this.vm;

        // One branch serves all causes. Example: a flow emission gives flags 0x1, and 0x1 & 0x7 =
        // 1, so the value is read again. A null vm yields a null flow and a null list for
        // setItems.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmListFlow = vm.getDepositListFlow();
            }
            // Called on every pass, including with a null flow, so the observed slot always
            // follows the current vm.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmListFlow);
            if (vmListFlow != null) {
                vmListFlowGetValue = vmListFlow.getValue();
            }
            MisuAdapter.setItems(this.rvMisu, vmListFlowGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
