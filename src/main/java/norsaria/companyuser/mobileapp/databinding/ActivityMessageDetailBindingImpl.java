/*
 * Binds the message detail screen to a MessageDetailViewModel and a MessageDetailActivity. Five
 * String flows from the view model fill five text views, and three buttons send their clicks back
 * to _internalCallbackOnClick() through OnClickListener instances, each built with a source id.
 * mDirtyFlags, guarded by synchronized(this), is set by invalidateAll(), setVm(), setActivity()
 * and the flow callbacks behind onFieldChange(). executeBindings() takes and clears the bits,
 * re-registers and reads only the flows whose masks match, and writes only the views those masks
 * cover. The click handler reads the activity field at the moment of each click, so the listeners
 * are attached once, on a full rebind, and never rebuilt.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.generated.callback.OnClickListener;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailViewModel;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and slots 1 to 8 are the five text views and three buttons taken by
        // index; the rest are found by the ids listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_btn_back, 10);
        sViewsWithIds.put(R.id.view_btn_back, 11);
        sViewsWithIds.put(R.id.toolbar_title, 12);
        sViewsWithIds.put(R.id.border, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.layHead, 15);
        sViewsWithIds.put(R.id.lineHead, 16);
        sViewsWithIds.put(R.id.layRegDateTime, 17);
        sViewsWithIds.put(R.id.lineRegDateTime, 18);
        sViewsWithIds.put(R.id.layRegPerson, 19);
        sViewsWithIds.put(R.id.lineRegPerson, 20);
        sViewsWithIds.put(R.id.layBody, 21);
        sViewsWithIds.put(R.id.lineBody, 22);
        sViewsWithIds.put(R.id.laySendMessage, 23);
        sViewsWithIds.put(R.id.edtMessageSend, 24);
        sViewsWithIds.put(R.id.lineSendMessage, 25);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The three listeners differ only in the source id they pass back: mCallback1 carries 3
     * (close), mCallback3 carries 1 (send) and mCallback2 carries 2 (message list). The field
     * names do not follow the ids.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, slots 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields, matching flow slots 0–4 routed in onFieldChange().
        super(bindingComponent, root, 5
            , (View) bindings[13]
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (EditText) bindings[24]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[23]
            , (View) bindings[22]
            , (View) bindings[16]
            , (View) bindings[18]
            , (View) bindings[20]
            , (View) bindings[25]
            , (ScrollView) bindings[14]
            , (Toolbar) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[11]
            );
        // Clears the tags on the three buttons and five text views after mapBindings() has used
        // them to place those views.
        this.btnClose.setTag(null);
        this.btnMessageList.setTag(null);
        this.btnMessageSend.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvwBody.setTag(null);
        this.tvwHead.setTag(null);
        this.tvwMessageCount.setTag(null);
        this.tvwRegDate.setTag(null);
        this.tvwRegPerson.setTag(null);
        setRootTag(root);
        // Built before invalidateAll(), so they already exist when the first pass attaches them.
        // mCallback1's id 3 makes btnClose clicks reach finish().
        mCallback1 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit mapped to null. Every mask in executeBindings() includes it, so a full rebind
                // reads all five flows. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x80L;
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
                setVm((MessageDetailViewModel) variable);
            }
            else if (1 == variableId) {
                setActivity((MessageDetailActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MessageDetailViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of all five flow masks (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new
            // view model re-reads every flow. It is not part of 0x80, so the listeners are not
            // reattached.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the vm property changed before asking for a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable MessageDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No mask in executeBindings() tests 0x40, so no view is refreshed. Clicks read this.activity when
            // they happen, so the new value still takes effect.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageRegDateTimeFlow((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangeMessageLimitCountFlow((StateFlow<String>) object, fieldId);
            case 2 :
                return onChangeMessageBodyFlow((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onChangeMessageHeadFlow((MutableStateFlow<String>) object, fieldId);
            case 4 :
                return onChangeMessageRegPersonFlow((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageRegDateTimeFlow(MutableStateFlow<String> MessageRegDateTimeFlow, int fieldId) {
        // Only fieldId 0 counts. Bit 0x1 is in mask 0xa1 alone, so only tvwRegDate is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The limit count comes as a read-only StateFlow rather than a MutableStateFlow, but it is
     * handled the same way, with bit 0x2 refreshing only tvwMessageCount.
     */
    private boolean onChangeMessageLimitCountFlow(StateFlow<String> MessageLimitCountFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only mask 0xa4, which refreshes tvwBody.
     */
    private boolean onChangeMessageBodyFlow(MutableStateFlow<String> MessageBodyFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only mask 0xa8, which refreshes tvwHead.
     */
    private boolean onChangeMessageHeadFlow(MutableStateFlow<String> MessageHeadFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches only mask 0xb0, which refreshes tvwRegPerson.
     */
    private boolean onChangeMessageRegPersonFlow(MutableStateFlow<String> MessageRegPersonFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a flow change during this pass sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmMessageHeadFlowGetValue = null;
        MutableStateFlow<String> vmMessageRegPersonFlow = null;
        StateFlow<String> vmMessageLimitCountFlow = null;
        MutableStateFlow<String> vmMessageBodyFlow = null;
        String vmMessageLimitCountFlowGetValue = null;
        MutableStateFlow<String> vmMessageHeadFlow = null;
        String vmMessageRegPersonFlowGetValue = null;
        MutableStateFlow<String> vmMessageRegDateTimeFlow = null;
        String vmMessageBodyFlowGetValue = null;
        String vmMessageRegDateTimeFlowGetValue = null;
        MessageDetailViewModel vm = this.vm;

        // 0xbf is every bit except 0x40. When only setActivity() has run, 0x40 & 0xbf = 0, so no
        // flow is read or re-registered.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is 0x80 (full rebind), 0x20 (vm replaced) and 0x1 (reg date flow changed); the
            // other four masks follow the same pattern with their own flow bit.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.getMessageRegDateTimeFlow()
                        vmMessageRegDateTimeFlow = vm.getMessageRegDateTimeFlow();
                    }
                    // Moves slot 0 to the current flow, or clears it when the flow is null, so a
                    // flow from an earlier view model stops triggering onFieldChange().
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmMessageRegDateTimeFlow);


                    // With no view model or no flow, the value stays null and the text view is
                    // cleared.
                    if (vmMessageRegDateTimeFlow != null) {
                        // read vm.getMessageRegDateTimeFlow().getValue()
                        vmMessageRegDateTimeFlowGetValue = vmMessageRegDateTimeFlow.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.getMessageLimitCountFlow()
                        vmMessageLimitCountFlow = vm.getMessageLimitCountFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmMessageLimitCountFlow);


                    if (vmMessageLimitCountFlow != null) {
                        // read vm.getMessageLimitCountFlow().getValue()
                        vmMessageLimitCountFlowGetValue = vmMessageLimitCountFlow.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.getMessageBodyFlow()
                        vmMessageBodyFlow = vm.getMessageBodyFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmMessageBodyFlow);


                    if (vmMessageBodyFlow != null) {
                        // read vm.getMessageBodyFlow().getValue()
                        vmMessageBodyFlowGetValue = vmMessageBodyFlow.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.getMessageHeadFlow()
                        vmMessageHeadFlow = vm.getMessageHeadFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmMessageHeadFlow);


                    if (vmMessageHeadFlow != null) {
                        // read vm.getMessageHeadFlow().getValue()
                        vmMessageHeadFlowGetValue = vmMessageHeadFlow.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.getMessageRegPersonFlow()
                        vmMessageRegPersonFlow = vm.getMessageRegPersonFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmMessageRegPersonFlow);


                    if (vmMessageRegPersonFlow != null) {
                        // read vm.getMessageRegPersonFlow().getValue()
                        vmMessageRegPersonFlowGetValue = vmMessageRegPersonFlow.getValue();
                    }
            }
        }
        // Only invalidateAll() sets 0x80, so the listeners are attached on the first pass and on
        // later full rebinds, never on flow or vm changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnClose.setOnClickListener(mCallback1);
            this.btnMessageList.setOnClickListener(mCallback2);
            this.btnMessageSend.setOnClickListener(mCallback3);
        }
        // Each text view is written under the same mask that read its value above, so a view is
        // never set from a value that was skipped.
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.tvwBody, vmMessageBodyFlowGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.tvwHead, vmMessageHeadFlowGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.tvwMessageCount, vmMessageLimitCountFlowGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.tvwRegDate, vmMessageRegDateTimeFlowGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.tvwRegPerson, vmMessageRegPersonFlowGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MessageDetailActivity activity = this.activity;


        switch(sourceId) {
            // Source id 3 comes from mCallback1 on btnClose and closes the screen.
            case 3: {
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            // Source id 1 comes from mCallback3 on btnMessageSend.
            case 1: {
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickMessageSend();
                }
                break;
            }
            // Source id 2 comes from mCallback2 on btnMessageList.
            case 2: {
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickMessageList();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces this with 0x80 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.MessageRegDateTimeFlow
        flag 1 (0x2L): vm.MessageLimitCountFlow
        flag 2 (0x4L): vm.MessageBodyFlow
        flag 3 (0x8L): vm.MessageHeadFlow
        flag 4 (0x10L): vm.MessageRegPersonFlow
        flag 5 (0x20L): vm
        flag 6 (0x40L): activity
        flag 7 (0x80L): null
    flag mapping end*/
}
