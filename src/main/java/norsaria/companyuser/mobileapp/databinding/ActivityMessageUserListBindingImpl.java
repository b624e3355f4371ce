/*
 * Connects the user-list screen to its view model and activity. setVm, setActivity, flow emissions
 * and invalidateAll each set a bit in mDirtyFlags and schedule a rebind. executeBindings then
 * takes and clears those bits under the lock. For each flow whose own bit, the vm bit or the
 * full-refresh bit is set, it re-registers the StateFlow and pushes the value into a TextView or
 * the RecyclerView adapter. Clicks go through two numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which reads vm or activity at the moment of the click.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.generated.callback.OnClickListener;
import norsaria.companyuser.mobileapp.model.MessageUserModel;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListViewModel;
import norsaria.companyuser.mobileapp.ui.message.adapter.MessageUserListAdapter;

public class ActivityMessageUserListBindingImpl extends ActivityMessageUserListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 hold views found by id. Slots 1 to 4 hold the tagged views (company name,
        // user list, message count, send button), and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_btn_back, 6);
        sViewsWithIds.put(R.id.view_btn_back, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.edt_search_text, 9);
        sViewsWithIds.put(R.id.edt_send_message, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityMessageUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root, four tagged views and six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMessageUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves local field slots 0 to 2 for the three StateFlows that executeBindings
        // registers.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[7]
            );
        // Clearing these tags removes the markers mapBindings used to find the bound views;
        // setRootTag then puts this binding on the root.
        this.btnMessageSend.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvUser.setTag(null);
        this.tvwCompanyName.setTag(null);
        this.tvwMessageCount.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on. Both listeners
        // are created before invalidateAll schedules the first pass that attaches them.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it. The
                // first pass therefore sets both texts, the list and the listeners.
                mDirtyFlags = 0x20L;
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
        // Ids 6 and 1 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller it was not handled.
        if (6 == variableId) {
            setVm((MessageUserListViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((MessageUserListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MessageUserListViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x8 is part of all three flow masks, so a new model re-reads and re-registers every
            // flow; for example, 0x8 & 0x29 = 0x8, which is nonzero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable MessageUserListActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No mask in executeBindings contains 0x10, so this pass updates nothing; the click
            // handler reads the field directly instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 companyNameFlow, 1 userListFlow, 2 messageCountFlow.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmCompanyNameFlowGetValue = null;
        List<MessageUserModel> vmUserListFlowGetValue = null;
        String vmMessageCountFlowGetValue = null;
        MutableStateFlow<String> vmCompanyNameFlow = null;
        MutableStateFlow<List<MessageUserModel>> vmUserListFlow = null;
        MutableStateFlow<String> vmMessageCountFlow = null;
        // Read once into a local so that every flow in this pass comes from the same model.
        MessageUserListViewModel vm = this.vm;

        // The mask 0x29 is full refresh 0x20 plus vm 0x8 plus the company-name flow 0x1.
        if ((dirtyFlags & 0x29L) != 0) {
            if (vm != null) {
                vmCompanyNameFlow = vm.getCompanyNameFlow();
            }
            // When vm is null, null is passed, which clears slot 0, and the text below is then set
            // to null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmCompanyNameFlow);
            if (vmCompanyNameFlow != null) {
                vmCompanyNameFlowGetValue = vmCompanyNameFlow.getValue();
            }
        }
        // 0x2a combines 0x28 with bit 0x2 for the user-list flow.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (vm != null) {
                vmUserListFlow = vm.getUserListFlow();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmUserListFlow);
            if (vmUserListFlow != null) {
                vmUserListFlowGetValue = vmUserListFlow.getValue();
            }
        }
        // 0x2c combines 0x28 with bit 0x4 for the message-count flow.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (vm != null) {
                vmMessageCountFlow = vm.getMessageCountFlow();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmMessageCountFlow);
            if (vmMessageCountFlow != null) {
                vmMessageCountFlowGetValue = vmMessageCountFlow.getValue();
            }
        }
        // Listeners are attached only on a full refresh because they never change; they look up vm
        // and activity when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnMessageSend.setOnClickListener(mCallback2);
            this.tvwCompanyName.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvwCompanyName, vmCompanyNameFlowGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The list is null when vm or its flow is null, and it is passed to
            // MessageUserListAdapter.setItems as it is.
            MessageUserListAdapter.setItems(this.rvUser, vmUserListFlowGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.tvwMessageCount, vmMessageCountFlowGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 is the company-name text and source 2 the send button. A click before vm or
        // activity is set is ignored by the null checks.
        switch(sourceId) {
            case 1: {
                MessageUserListViewModel vm = this.vm;
                if (vm != null) {
                    vm.showCompanyList();
                }
                break;
            }
            case 2: {
                MessageUserListActivity activity = this.activity;
                if (activity != null) {
                    activity.onClickMessageSend();
                }
                break;
            }
        }
    }
    /**
     * Bit layout: 0x1 company-name flow, 0x2 user-list flow, 0x4 message-count flow, 0x8 vm, 0x10
     * activity, 0x20 full refresh. invalidateAll in the constructor replaces this initial all-ones
     * value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
