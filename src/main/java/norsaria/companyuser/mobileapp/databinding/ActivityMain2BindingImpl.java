/*
 * Binds the main screen's layout to a MainViewModel and fills two text views from two
 * StateFlow<String> values on that view model. The constructor finds the views, hands them to
 * ActivityMain2Binding, and calls invalidateAll() to schedule the first pass. All state changes go
 * through mDirtyFlags, guarded by synchronized(this): setVm() and the flow callbacks routed by
 * onFieldChange() set bits, and executeBindings() takes and clears them, then re-reads only the
 * flows whose masks match. The flows are registered for change callbacks only inside
 * executeBindings(), so flow updates reach the screen only after at least one pass has run with a
 * view model set.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.MutableStateFlow;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.main.Main;
import norsaria.companyuser.mobileapp.ui.main.MainViewModel;

public class ActivityMain2BindingImpl extends ActivityMain2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 2 are not listed here
        // because they hold the root and the two text views, which the constructor takes by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_company_cash_amount, 3);
        sViewsWithIds.put(R.id.lay_sel_company, 4);
        sViewsWithIds.put(R.id.btn_driver_view, 5);
        sViewsWithIds.put(R.id.btn_delay_setup, 6);
        sViewsWithIds.put(R.id.btn_locate_except, 7);
        sViewsWithIds.put(R.id.btn_order_new, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.view_tab_line, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.lay_quick_menu, 12);
        sViewsWithIds.put(R.id.ibtn_quick_menu, 13);
    }
    /**
     * Root ConstraintLayout held in slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMain2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 to 13 from the id table plus the
        // three unlisted slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching flow slots 0 and 1 handled in onFieldChange().
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (AppCompatImageButton) bindings[13]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[4]
            , (ViewPager2) bindings[11]
            , (TabLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[10]
            );
        // Clears the tags on the two bound text views after mapBindings() has used them to place
        // those views, leaving the tags null for other code.
        this.tvwCompanyCashAmount.setTag(null);
        this.tvwSelCompany.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first pass even before a view model is set; with vm null both flows read
        // as null and both text views are set to null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit mapped to null below. It is part of both masks 0x15 and 0x16 in
                // executeBindings(), so a full rebind refreshes both text views.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
            if (6 == variableId) {
                setVm((MainViewModel) variable);
            }
            else if (1 == variableId) {
                setActivity((Main) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 is part of both masks in executeBindings(), so replacing the view model re-reads and
            // re-registers both flows.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the vm property changed, then asks for a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable Main Activity) {
        // Only the field is stored, with no dirty bit or notification. Nothing in executeBindings() reads
        // activity, so no rebind follows.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppNoticeAlertFlow((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangeSelCompanyViewTextFlow((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppNoticeAlertFlow(MutableStateFlow<String> AppNoticeAlertFlow, int fieldId) {
        // Only fieldId 0, a change of the flow's value, sets bit 0x1. 0x1 & 0x15 is nonzero while
        // 0x1 & 0x16 is 0, so only tvwCompanyCashAmount is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelCompanyViewTextFlow(MutableStateFlow<String> SelCompanyViewTextFlow, int fieldId) {
        // Bit 0x2 matches only mask 0x16 (0x2 & 0x15 = 0), so only tvwSelCompany is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving during this pass sets
        // a new bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String selCompanyViewText = null;
        MutableStateFlow<String> vmAppNoticeAlert = null;
        MutableStateFlow<String> vmSelCompanyViewText = null;
        String vmAppNoticeAlertGetValue = null;
        MainViewModel vm = this.vm;

        // 0x15 covers bit 0x1 (notice flow changed), 0x4 (vm replaced) and 0x10 (full rebind).
        if ((dirtyFlags & 0x15L) != 0) {


                if (vm != null) {
                    // read vm.AppNoticeAlert
                    vmAppNoticeAlert = vm.getAppNoticeAlert();
                }
                // Points slot 0 at the current flow, or at nothing when it is null, so a flow from
                // an earlier view model no longer triggers changes here.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmAppNoticeAlert);


                if (vmAppNoticeAlert != null) {
                    // read vm.AppNoticeAlert.getValue()
                    vmAppNoticeAlertGetValue = vmAppNoticeAlert.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {


                if (vm != null) {
                    // read vm.SelCompanyViewText
                    vmSelCompanyViewText = vm.getSelCompanyViewText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmSelCompanyViewText);


                if (vmSelCompanyViewText != null) {
                    // read vm.SelCompanyViewText.getValue()
                    selCompanyViewText = vmSelCompanyViewText.getValue();
                }
        }
        // The notice alert value goes into tvwCompanyCashAmount; a null value leaves the view with
        // null text.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvwCompanyCashAmount, vmAppNoticeAlertGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.tvwSelCompany, selCompanyViewText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces this with 0x10
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.AppNoticeAlert
        flag 1 (0x2L): vm.SelCompanyViewText
        flag 2 (0x4L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
