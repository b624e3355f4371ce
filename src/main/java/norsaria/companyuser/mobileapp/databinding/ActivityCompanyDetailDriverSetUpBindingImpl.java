/*
 * Binds a company's driver-settings screen to a CompanyObject, a CompanyDetailViewModel and the
 * hosting CompanyDetailDriverSetUp screen. The setters and nine StateFlow observers only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later snapshots those bits, copies the
 * item's integer fields into EditTexts, turns its two bit-mask fields into switch states, and
 * enables or disables dependent inputs from the view model's Boolean flows. Input flows back the
 * other way: each switch and button owns a numbered listener that reaches one of the two
 * _internalCallback methods, which forward to the view model or the activity.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.binding.ItemBinding;
import norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener;
import norsaria.companyuser.mobileapp.generated.callback.OnClickListener;
import norsaria.companyuser.mobileapp.model.CompanyObject;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailDriverSetUp;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailViewModel;

/**
 * Implementing both listener interfaces lets every OnCheckedChangeListener and OnClickListener
 * built in the constructor hand its event back to this object together with the integer id it was
 * created with. One switch statement per event type then decides what the event does, so adding a
 * control means adding a listener id and a matching case.
 */
public class ActivityCompanyDetailDriverSetUpBindingImpl extends ActivityCompanyDetailDriverSetUpBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    /**
     * Stays null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the array that mapBindings
     * fills, so those views can still be handed to the superclass constructor by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example the toolbar lands in slot 75, and the private constructor casts bindings[75]
        // to Toolbar; slots 75 to 81 here must stay in step with those casts or a view of the
        // wrong type is cast.
        sViewsWithIds.put(R.id.toolbar, 75);
        sViewsWithIds.put(R.id.toolbar_btn_back, 76);
        sViewsWithIds.put(R.id.toolbar_title, 77);
        sViewsWithIds.put(R.id.border, 78);
        sViewsWithIds.put(R.id.scrollView, 79);
        sViewsWithIds.put(R.id.edt_driver_order_color_min, 80);
        sViewsWithIds.put(R.id.border2, 81);
    }
    /**
     * Bit set of pending work, always read and written under synchronized(this); the flag mapping
     * at the end of the class names each bit. Starting at -1 marks everything pending until the
     * constructor's invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback10;
    /**
     * Each check-change listener field wraps one switch id in the range 3 to 50. The id, not the
     * field name, decides which flag bit _internalCallbackOnCheckedChanged updates. The fields are
     * created once in the constructor and attached only during the 0x1000 pass of executeBindings.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback11;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback8;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback20;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback9;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback21;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback50;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback26;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback38;
    /**
     * The click listener fields carry ids 1, 2, 51, 52 and 53, which _internalCallbackOnClick
     * turns into closing the screen, opening the company list, applying delay seconds and saving.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback14;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback51;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback15;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback27;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback48;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback24;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback36;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback12;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback37;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback49;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback13;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback25;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback30;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback6;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback18;
    /**
     * Id 1 shares its branch in _internalCallbackOnClick with id 53, so the back view and btnClose
     * both finish the activity.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback19;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback31;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback7;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback28;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback40;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback4;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback16;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback41;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback17;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback29;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback5;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback42;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback43;
    /**
     * Ids 52 and 53 go to btnCompanySave and btnClose respectively; the pairing is made in the
     * 0x1000 block of executeBindings, not here.
     */
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback46;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback22;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback34;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback35;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback47;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback23;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback44;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback32;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback33;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback45;

    /**
     * Public entry point: mapBindings walks the root view and collects 82 views into an array
     * indexed by slot, using sViewsWithIds for views found by id, then the private constructor
     * unpacks that array.
     */
    public ActivityCompanyDetailDriverSetUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the exact order the superclass constructor expects;
     * swapping two arguments of the same type would bind the wrong widget with no compile error.
     */
    private ActivityCompanyDetailDriverSetUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching localFieldId 0 to 8 in
        // onFieldChange and the registration slots passed to updateStateFlowRegistration in
        // executeBindings.
        super(bindingComponent, root, 9
            , (View) bindings[78]
            , (View) bindings[81]
            , (Button) bindings[74]
            , (Button) bindings[73]
            , (Button) bindings[72]
            , (EditText) bindings[20]
            , (EditText) bindings[19]
            , (EditText) bindings[32]
            , (EditText) bindings[30]
            , (EditText) bindings[31]
            , (EditText) bindings[23]
            , (EditText) bindings[24]
            , (EditText) bindings[27]
            , (EditText) bindings[22]
            , (EditText) bindings[80]
            , (EditText) bindings[53]
            , (EditText) bindings[26]
            , (EditText) bindings[52]
            , (EditText) bindings[51]
            , (EditText) bindings[25]
            , (EditText) bindings[28]
            , (EditText) bindings[60]
            , (EditText) bindings[61]
            , (EditText) bindings[62]
            , (EditText) bindings[66]
            , (EditText) bindings[67]
            , (EditText) bindings[68]
            , (ScrollView) bindings[79]
            , (Switch) bindings[29]
            , (Switch) bindings[57]
            , (Switch) bindings[39]
            , (Switch) bindings[55]
            , (Switch) bindings[13]
            , (Switch) bindings[59]
            , (Switch) bindings[58]
            , (Switch) bindings[54]
            , (Switch) bindings[56]
            , (Switch) bindings[40]
            , (Switch) bindings[41]
            , (Switch) bindings[42]
            , (Switch) bindings[43]
            , (Switch) bindings[44]
            , (Switch) bindings[46]
            , (Switch) bindings[47]
            , (Switch) bindings[48]
            , (Switch) bindings[49]
            , (Switch) bindings[45]
            , (Switch) bindings[38]
            , (Switch) bindings[10]
            , (Switch) bindings[34]
            , (Switch) bindings[36]
            , (Switch) bindings[33]
            , (Switch) bindings[16]
            , (Switch) bindings[11]
            , (Switch) bindings[12]
            , (Switch) bindings[4]
            , (Switch) bindings[37]
            , (Switch) bindings[35]
            , (Switch) bindings[50]
            , (Switch) bindings[8]
            , (Switch) bindings[9]
            , (Switch) bindings[3]
            , (Switch) bindings[65]
            , (Switch) bindings[64]
            , (Switch) bindings[71]
            , (Switch) bindings[70]
            , (Switch) bindings[15]
            , (Switch) bindings[6]
            , (Switch) bindings[21]
            , (Switch) bindings[18]
            , (Switch) bindings[5]
            , (Switch) bindings[7]
            , (Switch) bindings[14]
            , (Switch) bindings[63]
            , (Switch) bindings[69]
            , (Switch) bindings[17]
            , (Toolbar) bindings[75]
            , (LinearLayout) bindings[76]
            , (TextView) bindings[77]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, so the
        // view's tag is free once binding is set up.
        this.btnClose.setTag(null);
        this.btnCompanySave.setTag(null);
        this.btnDriverAllOrderObtainDelaySecApply.setTag(null);
        this.edtDriverCallPriorityTimeAllowMin.setTag(null);
        this.edtDriverCallPriorityTimeMinute.setTag(null);
        this.edtDriverMultiBaechaCount.setTag(null);
        this.edtDriverOrderCancelMaxCount.setTag(null);
        this.edtDriverOrderCancelTimeLimit.setTag(null);
        this.edtDriverOrderClickCountLimit.setTag(null);
        this.edtDriverOrderClickLockLimit.setTag(null);
        this.edtDriverOrderClickLockSec.setTag(null);
        this.edtDriverOrderClickSecLimit.setTag(null);
        this.edtDriverOrderDiffDistance.setTag(null);
        this.edtDriverOrderListupDelaySec.setTag(null);
        this.edtDriverOrderMaxDistance.setTag(null);
        this.edtDriverOrderMinDistance.setTag(null);
        this.edtDriverOrderSendDelaySec.setTag(null);
        this.edtDriverOrderShowMaxCount.setTag(null);
        this.edtDriverReorderPenaltyCount.setTag(null);
        this.edtDriverReorderPenaltyLockSec.setTag(null);
        this.edtDriverReorderPenaltyPoint.setTag(null);
        this.edtDriverReorderState4PenaltyCount.setTag(null);
        this.edtDriverReorderState4PenaltyLockSec.setTag(null);
        this.edtDriverReorderState4PenaltyPoint.setTag(null);
        // Slot 0 is the outer LinearLayout; it is kept in its own field because the superclass
        // constructor takes no argument for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchAllowDriverOrderCancel.setTag(null);
        this.switchDriverAppConfigFlagDisableOrderDoneOneTouch.setTag(null);
        this.switchDriverAppConfigFlagDriverListIsEnableAttendOption.setTag(null);
        this.switchDriverAppConfigFlagDriverRestDisable.setTag(null);
        this.switchDriverAppConfigFlagHideOrderCustomerPayTypeCd.setTag(null);
        this.switchDriverAppConfigFlagOrderArvLocateMemoHide.setTag(null);
        this.switchDriverAppConfigFlagShopCostCompanySupportAmountView.setTag(null);
        this.switchDriverAppConfigFlagShowOnlyJasaOrder.setTag(null);
        this.switchDriverAppConfigFlagShowOnlyViewAllOrders.setTag(null);
        this.switchDriverAppConfigFlagSortDate2AscHide.setTag(null);
        this.switchDriverAppConfigFlagSortDate2DescHide.setTag(null);
        this.switchDriverAppConfigFlagSortDistanceHide.setTag(null);
        this.switchDriverAppConfigFlagSortGanadaAscHide.setTag(null);
        this.switchDriverAppConfigFlagSortGanadaDescHide.setTag(null);
        this.switchDriverAppConfigFlagSortJasaAndDate2AscHide.setTag(null);
        this.switchDriverAppConfigFlagSortJasaAndDate2DescHide.setTag(null);
        this.switchDriverAppConfigFlagSortJasaAndDistanceHide.setTag(null);
        this.switchDriverAppConfigFlagSortJasaAndUrgencyHide.setTag(null);
        this.switchDriverAppConfigFlagSortUrgencyHide.setTag(null);
        this.switchDriverAppConfigFlagUseBaechaWndClickDelay.setTag(null);
        this.switchDriverConfigFlagAllocationNotify.setTag(null);
        this.switchDriverConfigFlagAllowAppChangeWithdrawCashAccount.setTag(null);
        this.switchDriverConfigFlagAllowAppOrder4SendToOtherDriver.setTag(null);
        this.switchDriverConfigFlagAllowDriverDoneToPickup.setTag(null);
        this.switchDriverConfigFlagAllowSelectOrderCompany.setTag(null);
        this.switchDriverConfigFlagCustomerCostEditBlock.setTag(null);
        this.switchDriverConfigFlagCustomerPayTypeEditBlock.setTag(null);
        this.switchDriverConfigFlagDirectRunAble.setTag(null);
        this.switchDriverConfigFlagDisableAppPlanPickTime.setTag(null);
        this.switchDriverConfigFlagDisableAppSendCashToDriver.setTag(null);
        this.switchDriverConfigFlagDistanceCircleLock.setTag(null);
        this.switchDriverConfigFlagDistanceSortAble.setTag(null);
        this.switchDriverConfigFlagDptLocateEditAble.setTag(null);
        this.switchDriverConfigFlagDriverAssignRequestAble.setTag(null);
        this.switchDriverConfigFlagDriverPenaltyCountResetAfterPenalty.setTag(null);
        this.switchDriverConfigFlagDriverPenaltyPointToCompanySupportAmount.setTag(null);
        this.switchDriverConfigFlagDriverReorderState4PenaltyCountResetAfterPenalty.setTag(null);
        this.switchDriverConfigFlagDriverReorderState4PenaltyPointToCompanySupportAmount.setTag(null);
        this.switchDriverConfigFlagForcedOrderAssignHideOther.setTag(null);
        this.switchDriverConfigFlagGpsOn.setTag(null);
        this.switchDriverConfigFlagIsIncludeShareOrderMinusCallPriority.setTag(null);
        this.switchDriverConfigFlagMinusCallPriority.setTag(null);
        this.switchDriverConfigFlagNewOrderCostDisplay.setTag(null);
        this.switchDriverConfigFlagNewOrderRandomDisplay.setTag(null);
        this.switchDriverConfigFlagNotifyReplay.setTag(null);
        this.switchDriverConfigFlagReorderPenaltyPointUse.setTag(null);
        this.switchDriverConfigFlagReorderState4PenaltyPointUse.setTag(null);
        this.switchDriverConfigFlagReorderViewFix.setTag(null);
        this.tvwCompanyName.setTag(null);
        this.viewBtnBack.setTag(null);
        // Ties the root view to this binding object so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnCheckedChangeListener(this, 10);
        mCallback11 = new OnCheckedChangeListener(this, 11);
        mCallback8 = new OnCheckedChangeListener(this, 8);
        mCallback20 = new OnCheckedChangeListener(this, 20);
        mCallback9 = new OnCheckedChangeListener(this, 9);
        mCallback21 = new OnCheckedChangeListener(this, 21);
        mCallback50 = new OnCheckedChangeListener(this, 50);
        mCallback26 = new OnCheckedChangeListener(this, 26);
        mCallback38 = new OnCheckedChangeListener(this, 38);
        // mCallback2 wraps a click id rather than a check-change id; its target, tvwCompanyName,
        // is a TextView and receives it through setOnClickListener.
        mCallback2 = new OnClickListener(this, 2);
        mCallback14 = new OnCheckedChangeListener(this, 14);
        mCallback39 = new OnCheckedChangeListener(this, 39);
        mCallback51 = new OnClickListener(this, 51);
        mCallback15 = new OnCheckedChangeListener(this, 15);
        mCallback27 = new OnCheckedChangeListener(this, 27);
        mCallback3 = new OnCheckedChangeListener(this, 3);
        mCallback48 = new OnCheckedChangeListener(this, 48);
        mCallback24 = new OnCheckedChangeListener(this, 24);
        mCallback36 = new OnCheckedChangeListener(this, 36);
        mCallback12 = new OnCheckedChangeListener(this, 12);
        mCallback37 = new OnCheckedChangeListener(this, 37);
        mCallback49 = new OnCheckedChangeListener(this, 49);
        mCallback13 = new OnCheckedChangeListener(this, 13);
        mCallback25 = new OnCheckedChangeListener(this, 25);
        mCallback30 = new OnCheckedChangeListener(this, 30);
        mCallback6 = new OnCheckedChangeListener(this, 6);
        mCallback18 = new OnCheckedChangeListener(this, 18);
        mCallback1 = new OnClickListener(this, 1);
        mCallback19 = new OnCheckedChangeListener(this, 19);
        mCallback31 = new OnCheckedChangeListener(this, 31);
        mCallback7 = new OnCheckedChangeListener(this, 7);
        mCallback28 = new OnCheckedChangeListener(this, 28);
        mCallback40 = new OnCheckedChangeListener(this, 40);
        mCallback4 = new OnCheckedChangeListener(this, 4);
        mCallback16 = new OnCheckedChangeListener(this, 16);
        mCallback41 = new OnCheckedChangeListener(this, 41);
        mCallback17 = new OnCheckedChangeListener(this, 17);
        mCallback29 = new OnCheckedChangeListener(this, 29);
        mCallback5 = new OnCheckedChangeListener(this, 5);
        mCallback42 = new OnCheckedChangeListener(this, 42);
        mCallback43 = new OnCheckedChangeListener(this, 43);
        mCallback52 = new OnClickListener(this, 52);
        mCallback53 = new OnClickListener(this, 53);
        mCallback46 = new OnCheckedChangeListener(this, 46);
        mCallback22 = new OnCheckedChangeListener(this, 22);
        mCallback34 = new OnCheckedChangeListener(this, 34);
        mCallback35 = new OnCheckedChangeListener(this, 35);
        mCallback47 = new OnCheckedChangeListener(this, 47);
        mCallback23 = new OnCheckedChangeListener(this, 23);
        mCallback44 = new OnCheckedChangeListener(this, 44);
        mCallback32 = new OnCheckedChangeListener(this, 32);
        mCallback33 = new OnCheckedChangeListener(this, 33);
        mCallback45 = new OnCheckedChangeListener(this, 45);
        // Must come last: it marks everything dirty and schedules the first executeBindings only
        // after every final listener field exists, because that first pass attaches them.
        invalidateAll();
    }

    /**
     * Marks the whole layout for rebinding with the single 0x1000 bit, which every mask tested in
     * executeBindings includes, then schedules the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: narrower pending bits are dropped because 0x1000 alone
                // already makes every block run.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is between a setter, flow change or
     * invalidateAll and the next executeBindings, which zeroes mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids; ids 2, 6 and 1 are the same ids the
     * typed setters pass to notifyPropertyChanged. The cast throws ClassCastException if a caller
     * passes the wrong type for an id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((CompanyObject) variable);
        }
        else if (6 == variableId) {
            setVm((CompanyDetailViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((CompanyDetailDriverSetUp) variable);
        }
        else {
            // An unknown id leaves every field untouched and returns false so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the company row and sets bit 0x200, which gates the block that copies its fields into
     * the EditTexts, switches and company name. Null is accepted: the next pass then shows zeros
     * and unchecked switches.
     */
    @Override
    public void setItem(@Nullable CompanyObject Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of property id 2 before requestRebind; the views themselves change
        // only later, when executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x400, which is part of every view-model mask (0x1404, 0x1418, 0x1420, 0x1458,
     * 0x1482, 0x1501), so swapping the view model rereads and re-registers all its flows on the
     * next pass.
     */
    @Override
    public void setVm(@Nullable CompanyDetailViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * The activity is read from mActivity only inside _internalCallbackOnClick, at the moment of a
     * click, so a newly set activity is what the next button press reaches.
     */
    @Override
    public void setActivity(@Nullable CompanyDetailDriverSetUp Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered StateFlow emits; localFieldId is the slot given
     * to updateStateFlowRegistration, so slot 2 is isShowOnlyJasaOrder, slot 4
     * isShareMinusCallPriority and so on. Each handler sets the matching low dirty bit and returns
     * true, which tells the base class to schedule a rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsDriverRunningCancelCashUseJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsDriverAssignCancelCashUseJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsShowOnlyJasaOrderJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsShareOrderMinusCallPriorityJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsShareMinusCallPriorityJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsDistanceCircleLockJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsMinusCallPriorityJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsDriverAssignCancelJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
            case 8 :
                return onChangeVmIsDriverRunningCancelJavaLangObjectNull((MutableStateFlow<Boolean>) object, fieldId);
        }
        // Slots outside 0 to 8 are never registered by this class, so they report no change and
        // cause no rebind.
        return false;
    }
    /**
     * Sets bit 0x1, later tested through the 0x1501 mask and driverRunningCancelDirty. The eight
     * handlers below follow the same shape with bits 0x2 up to 0x100, in slot order.
     */
    private boolean onChangeVmIsDriverRunningCancelCashUseJavaLangObjectNull(MutableStateFlow<Boolean> VmIsDriverRunningCancelCashUse, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the flow dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDriverAssignCancelCashUseJavaLangObjectNull(MutableStateFlow<Boolean> VmIsDriverAssignCancelCashUse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowOnlyJasaOrderJavaLangObjectNull(MutableStateFlow<Boolean> VmIsShowOnlyJasaOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShareOrderMinusCallPriorityJavaLangObjectNull(MutableStateFlow<Boolean> VmIsShareOrderMinusCallPriority, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShareMinusCallPriorityJavaLangObjectNull(MutableStateFlow<Boolean> VmIsShareMinusCallPriority, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDistanceCircleLockJavaLangObjectNull(MutableStateFlow<Boolean> VmIsDistanceCircleLock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsMinusCallPriorityJavaLangObjectNull(MutableStateFlow<Boolean> VmIsMinusCallPriority, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDriverAssignCancelJavaLangObjectNull(MutableStateFlow<Boolean> VmIsDriverAssignCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDriverRunningCancelJavaLangObjectNull(MutableStateFlow<Boolean> VmIsDriverRunningCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Three stages run in order. Stage one reads the item and the dirty view-model flows and
     * records which side of each Boolean was taken in high bits from 0x2000 to 0x400000. Stage two
     * reads the flows that only matter on one of those sides. The final stage pushes values into
     * views, each block guarded by the mask of the inputs it depends on, so a single flow change
     * touches only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a flow emitting during this pass
        // sets fresh bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one item and one view model for the whole pass even if a setter runs
        // on another thread meanwhile.
        CompanyObject item = mItem;
        CompanyDetailViewModel vm = mViewModel;
        // These defaults are what views receive when item is null: 0 for every number and null for
        // the company name.
        String itemCompanyName = null;
        int driverConfigFlag = 0;
        int driverAppConfigFlag = 0;
        int driverOrderShowMaxCount = 0;
        int driverOrderClickLockLimit = 0;
        int oMinDistance = 0;
        int driverReorderState4PenaltyLockSec = 0;
        int driverReorderPenaltyLockSec = 0;
        int oDiffDistance = 0;
        int driverOrderClickSecLimit = 0;
        int driverCallPriorityTimeMinute = 0;
        int driverReorderState4PenaltyCount = 0;
        int driverOrderListupDelaySec = 0;
        int driverOrderSendDelaySec = 0;
        int driverCallPriorityTimeAllowMin = 0;
        int oMaxDistance = 0;
        int driverOrderCancelTimeLimit = 0;
        int driverReorderPenaltyCount = 0;
        int driverMultiBaechaCount = 0;
        int driverOrderClickLockSec = 0;
        int driverReorderState4PenaltyPoint = 0;
        int driverOrderClickCountLimit = 0;
        int driverOrderCancelMaxCount = 0;
        int driverReorderPenaltyPoint = 0;

        // 0x1200 is item (0x200) or invalidateAll (0x1000); view-model or flow changes alone never
        // reread the item, so user edits in the EditTexts survive flow emissions.
        if ((dirtyFlags & 0x1200L) != 0) {
            // With a null item every getter is skipped, so each EditText gets 0 and every switch
            // evaluates (0 & mask) > 0, which is false.
            if (item != null) {
                driverOrderShowMaxCount = item.getDriver_order_show_max_count();
                driverConfigFlag = item.getDriver_config_flag();
                driverOrderClickLockLimit = item.getDriver_order_click_lock_limit();
                oMinDistance = item.getO_min_distance();
                driverReorderState4PenaltyLockSec = item.getDriver_reorder_state_4_penalty_lock_sec();
                driverReorderPenaltyLockSec = item.getDriver_reorder_penalty_lock_sec();
                oDiffDistance = item.getO_diff_distance();
                driverOrderClickSecLimit = item.getDriver_order_click_sec_limit();
                driverCallPriorityTimeMinute = item.getDriver_call_priority_time_minute();
                driverReorderState4PenaltyCount = item.getDriver_reorder_state_4_penalty_count();
                driverOrderListupDelaySec = item.getDriver_order_listup_delay_sec();
                driverOrderSendDelaySec = item.getDriver_order_send_delay_sec();
                driverCallPriorityTimeAllowMin = item.getDriver_call_priority_time_allow_min();
                driverAppConfigFlag = item.getDriver_app_config_flag();
                oMaxDistance = item.getO_max_distance();
                driverOrderCancelTimeLimit = item.getDriver_order_cancel_time_limit();
                driverReorderPenaltyCount = item.getDriver_reorder_penalty_count();
                driverMultiBaechaCount = item.getDriver_multi_baecha_count();
                driverOrderClickLockSec = item.getDriver_order_click_lock_sec();
                driverReorderState4PenaltyPoint = item.getDriver_reorder_state_4_penalty_point();
                driverOrderClickCountLimit = item.getDriver_order_click_count_limit();
                driverOrderCancelMaxCount = item.getDriver_order_cancel_max_count();
                driverReorderPenaltyPoint = item.getDriver_reorder_penalty_point();
                itemCompanyName = item.getCompany_name();
            }
        }

        // shareMinusCallPriorityFlow and its raw value live outside the inner blocks because stage
        // two reuses them as fallbacks when the view model is null.
        boolean showOnlyJasaOrder = false;
        MutableStateFlow<Boolean> shareMinusCallPriorityFlow = null;
        Boolean shareMinusCallPriorityValue = null;
        boolean notShareMinusCallPriority = false;
        boolean distanceCircleLock = false;
        boolean minusCallPriority = false;
        boolean driverAssignCancel = false;
        boolean driverRunningCancel = false;
        // 0x15ff covers the nine flow bits, the view-model bit 0x400 and 0x1000; an item change
        // alone skips every flow read.
        if ((dirtyFlags & 0x15ffL) != 0) {
            // Each flow block follows one pattern: fetch the flow from the view model, register it
            // in its slot so later emissions reach onFieldChange, then unbox its current value,
            // with a null flow or null value counting as false.
            if ((dirtyFlags & 0x1404L) != 0) {
                MutableStateFlow<Boolean> showOnlyJasaOrderFlow = null;
                if (vm != null) {
                    // read vm.isShowOnlyJasaOrder
                    showOnlyJasaOrderFlow = vm.isShowOnlyJasaOrder();
                }
                // Passing null when vm is null replaces whatever flow slot 2 observed before, so a
                // discarded view model's flow no longer marks this binding dirty.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, showOnlyJasaOrderFlow);
                showOnlyJasaOrder = safeUnbox(showOnlyJasaOrderFlow != null ? showOnlyJasaOrderFlow.getValue() : null);
            }
            // Runs when isShareOrderMinusCallPriority (0x8) or isShareMinusCallPriority (0x10)
            // changes, because both feed the enabled state of the minus-call-priority switch.
            if ((dirtyFlags & 0x1418L) != 0) {
                if (vm != null) {
                    // read vm.isShareMinusCallPriority
                    shareMinusCallPriorityFlow = vm.isShareMinusCallPriority();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, shareMinusCallPriorityFlow);
                if (shareMinusCallPriorityFlow != null) {
                    shareMinusCallPriorityValue = shareMinusCallPriorityFlow.getValue();
                }
                // Kept negated because the switch rule later tests the negation first; a null flow
                // or value unboxes to false, so notShareMinusCallPriority becomes true.
                notShareMinusCallPriority = !safeUnbox(shareMinusCallPriorityValue);
                // Records a side bit: 0x40000 when sharing is off, 0x20000 when it is on; only the
                // 0x20000 side later needs isShareOrderMinusCallPriority.
                if ((dirtyFlags & 0x101418L) != 0) {
                    if (notShareMinusCallPriority) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            // The distance-circle-lock value alone enables or disables the three distance
            // EditTexts in the final stage.
            if ((dirtyFlags & 0x1420L) != 0) {
                MutableStateFlow<Boolean> distanceCircleLockFlow = null;
                if (vm != null) {
                    // read vm.isDistanceCircleLock
                    distanceCircleLockFlow = vm.isDistanceCircleLock();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, distanceCircleLockFlow);
                distanceCircleLock = safeUnbox(distanceCircleLockFlow != null ? distanceCircleLockFlow.getValue() : null);
            }
            // The 0x1458 mask includes 0x8 and 0x10 as well as 0x40, because the
            // call-priority-time EditTexts also depend on both share flows.
            if ((dirtyFlags & 0x1458L) != 0) {
                MutableStateFlow<Boolean> minusCallPriorityFlow = null;
                if (vm != null) {
                    // read vm.isMinusCallPriority
                    minusCallPriorityFlow = vm.isMinusCallPriority();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, minusCallPriorityFlow);
                minusCallPriority = safeUnbox(minusCallPriorityFlow != null ? minusCallPriorityFlow.getValue() : null);
                // True sets 0x100000, which makes stage two reread isShareMinusCallPriority; false
                // sets 0x80000, which no later block tests.
                if (minusCallPriority) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
                // Under the narrower 0x1448 mask a true value also sets 0x400000, which makes
                // stage two read isShareOrderMinusCallPriority for the include-share switch.
                if ((dirtyFlags & 0x1448L) != 0) {
                    if (minusCallPriority) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Also runs for bit 0x2, the assign cash-use flow, because whether that flow matters
            // depends on this value.
            if ((dirtyFlags & 0x1482L) != 0) {
                MutableStateFlow<Boolean> driverAssignCancelFlow = null;
                if (vm != null) {
                    // read vm.isDriverAssignCancel
                    driverAssignCancelFlow = vm.isDriverAssignCancel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, driverAssignCancelFlow);
                driverAssignCancel = safeUnbox(driverAssignCancelFlow != null ? driverAssignCancelFlow.getValue() : null);
                // True sets 0x10000 so stage two reads isDriverAssignCancelCashUse; on false that
                // flow is not read and its two penalty switches end up disabled.
                if (driverAssignCancel) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Mirrors the assign-cancel block for running cancel, using bits 0x1 and 0x100 and
            // side bits 0x4000 and 0x2000.
            if ((dirtyFlags & 0x1501L) != 0) {
                MutableStateFlow<Boolean> driverRunningCancelFlow = null;
                if (vm != null) {
                    // read vm.isDriverRunningCancel
                    driverRunningCancelFlow = vm.isDriverRunningCancel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, driverRunningCancelFlow);
                driverRunningCancel = safeUnbox(driverRunningCancelFlow != null ? driverRunningCancelFlow.getValue() : null);
                if (driverRunningCancel) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        // Stage-two results default to false, which is what each dependent view receives when its
        // gate was false.
        boolean driverRunningCancelCashUse = false;
        boolean driverAssignCancelCashUse = false;
        MutableStateFlow<Boolean> shareOrderMinusCallPriorityFlow = null;
        Boolean shareOrderMinusCallPriorityValue = null;
        boolean shareOrderMinusCallPriority = false;
        // 0x514000 is the union of the four side bits 0x4000, 0x10000, 0x100000 and 0x400000, so
        // this stage runs only when at least one gate was true.
        if ((dirtyFlags & 0x514000L) != 0) {
            // Example: isDriverRunningCancel true set 0x4000 above, so the running cash-use flow
            // is read here and observed in slot 0.
            if ((dirtyFlags & 0x4000L) != 0) {
                MutableStateFlow<Boolean> driverRunningCancelCashUseFlow = null;
                if (vm != null) {
                    // read vm.isDriverRunningCancelCashUse
                    driverRunningCancelCashUseFlow = vm.isDriverRunningCancelCashUse();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, driverRunningCancelCashUseFlow);
                driverRunningCancelCashUse = safeUnbox(driverRunningCancelCashUseFlow != null ? driverRunningCancelCashUseFlow.getValue() : null);
            }
            // Reached only when isDriverAssignCancel was true; the flow is observed in slot 1.
            if ((dirtyFlags & 0x10000L) != 0) {
                MutableStateFlow<Boolean> driverAssignCancelCashUseFlow = null;
                if (vm != null) {
                    // read vm.isDriverAssignCancelCashUse
                    driverAssignCancelCashUseFlow = vm.isDriverAssignCancelCashUse();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, driverAssignCancelCashUseFlow);
                driverAssignCancelCashUse = safeUnbox(driverAssignCancelCashUseFlow != null ? driverAssignCancelCashUseFlow.getValue() : null);
            }
            // Reached only when isMinusCallPriority was true under the 0x1448 mask; the flow is
            // observed in slot 3 and a null value unboxes to false.
            if ((dirtyFlags & 0x400000L) != 0) {
                if (vm != null) {
                    // read vm.isShareOrderMinusCallPriority
                    shareOrderMinusCallPriorityFlow = vm.isShareOrderMinusCallPriority();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, shareOrderMinusCallPriorityFlow);
                if (shareOrderMinusCallPriorityFlow != null) {
                    shareOrderMinusCallPriorityValue = shareOrderMinusCallPriorityFlow.getValue();
                }
                shareOrderMinusCallPriority = safeUnbox(shareOrderMinusCallPriorityValue);
            }
            // Rereads isShareMinusCallPriority in slot 4 when minus call priority is on, then sets
            // the side bit 0x40000 or 0x20000 again from the result.
            if ((dirtyFlags & 0x100000L) != 0) {
                if (vm != null) {
                    // read vm.isShareMinusCallPriority
                    shareMinusCallPriorityFlow = vm.isShareMinusCallPriority();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, shareMinusCallPriorityFlow);
                // With a null flow it falls back to the raw value from stage one, which is itself
                // null when that block did not run, giving true.
                notShareMinusCallPriority = !safeUnbox(shareMinusCallPriorityFlow != null ? shareMinusCallPriorityFlow.getValue() : shareMinusCallPriorityValue);
                if ((dirtyFlags & 0x101418L) != 0) {
                    if (notShareMinusCallPriority) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
        }

        // the cash-use switches are enabled only while their cancel option is on
        long driverRunningCancelDirty = dirtyFlags & 0x1501L;
        if (driverRunningCancelDirty == 0 || !driverRunningCancel) {
            driverRunningCancelCashUse = false;
        }
        // Example: isDriverAssignCancel false with the assign cash-use flow true still yields
        // driverAssignCancelCashUse false, and an assign bit that was not dirty at all yields
        // false too.
        long driverAssignCancelDirty = dirtyFlags & 0x1482L;
        if (driverAssignCancelDirty == 0 || !driverAssignCancel) {
            driverAssignCancelCashUse = false;
        }
        // The include-share switch depends on bits 0x8 and 0x40 plus the view model and 0x1000.
        long shareOrderMinusCallPriorityDirty = dirtyFlags & 0x1448L;
        boolean shareOrderMinusCallPriorityEnabled = false;
        if (shareOrderMinusCallPriorityDirty != 0) {
            // Example: minus call priority true and share-order true enables the switch; minus
            // call priority false disables it whatever share-order holds.
            shareOrderMinusCallPriorityEnabled = minusCallPriority ? shareOrderMinusCallPriority : false;
        }
        // 0x20000 means isShareMinusCallPriority was true, so share-order decides the
        // minus-call-priority switch; the flow is re-registered in slot 3.
        if ((dirtyFlags & 0x20000L) != 0) {
            // With no view model it falls back to the flow and raw value kept from stage two.
            MutableStateFlow<Boolean> flow = vm != null ? vm.isShareOrderMinusCallPriority() : shareOrderMinusCallPriorityFlow;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow);
            shareOrderMinusCallPriority = safeUnbox(flow != null ? flow.getValue() : shareOrderMinusCallPriorityValue);
        }
        boolean minusCallPrioritySwitchEnabled = false;
        if ((dirtyFlags & 0x101418L) != 0) {
            // The minus-call-priority switch is enabled when sharing is off, or when sharing is on
            // and share-order is on; example: sharing true and share-order false gives false,
            // disabling it.
            minusCallPrioritySwitchEnabled = notShareMinusCallPriority ? true : shareOrderMinusCallPriority;
        }
        long callPriorityTimeDirty = dirtyFlags & 0x1458L;
        boolean callPriorityTimeEnabled = false;
        if (callPriorityTimeDirty != 0) {
            // Example: minus call priority true and sharing false makes the previous value true,
            // so both call-priority-time EditTexts are enabled; minus call priority false disables
            // them regardless.
            callPriorityTimeEnabled = minusCallPriority ? minusCallPrioritySwitchEnabled : false;
        }

            // Listeners are attached only on the full 0x1000 pass, and before any checked state is
            // pushed below; a CompoundButton notifies its listener when setChecked changes its
            // state, so switches flipped by the item's values also call into the view model. Each
            // setListeners call passes null for the attribute-change listener.
            if ((dirtyFlags & 0x1000L) != 0) {
                this.btnClose.setOnClickListener(mCallback53);
                this.btnCompanySave.setOnClickListener(mCallback52);
                this.btnDriverAllOrderObtainDelaySecApply.setOnClickListener(mCallback51);
                CompoundButtonBindingAdapter.setListeners(this.switchAllowDriverOrderCancel, mCallback20, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagDisableOrderDoneOneTouch, mCallback42, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagDriverListIsEnableAttendOption, mCallback27, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagDriverRestDisable, mCallback40, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagHideOrderCustomerPayTypeCd, mCallback13, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagOrderArvLocateMemoHide, mCallback44, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagShopCostCompanySupportAmountView, mCallback43, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagShowOnlyJasaOrder, mCallback39, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagShowOnlyViewAllOrders, mCallback41, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortDate2AscHide, mCallback28, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortDate2DescHide, mCallback29, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortDistanceHide, mCallback30, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortGanadaAscHide, mCallback31, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortGanadaDescHide, mCallback32, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortJasaAndDate2AscHide, mCallback34, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortJasaAndDate2DescHide, mCallback35, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortJasaAndDistanceHide, mCallback36, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortJasaAndUrgencyHide, mCallback37, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagSortUrgencyHide, mCallback33, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverAppConfigFlagUseBaechaWndClickDelay, mCallback26, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagAllocationNotify, mCallback10, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagAllowAppChangeWithdrawCashAccount, mCallback22, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagAllowAppOrder4SendToOtherDriver, mCallback24, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagAllowDriverDoneToPickup, mCallback21, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagAllowSelectOrderCompany, mCallback16, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagCustomerCostEditBlock, mCallback11, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagCustomerPayTypeEditBlock, mCallback12, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDirectRunAble, mCallback4, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDisableAppPlanPickTime, mCallback25, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDisableAppSendCashToDriver, mCallback23, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDistanceCircleLock, mCallback38, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDistanceSortAble, mCallback8, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDptLocateEditAble, mCallback9, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDriverAssignRequestAble, mCallback3, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDriverPenaltyCountResetAfterPenalty, mCallback47, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDriverPenaltyPointToCompanySupportAmount, mCallback46, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDriverReorderState4PenaltyCountResetAfterPenalty, mCallback50, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagDriverReorderState4PenaltyPointToCompanySupportAmount, mCallback49, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagForcedOrderAssignHideOther, mCallback15, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagGpsOn, mCallback6, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagIsIncludeShareOrderMinusCallPriority, mCallback19, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagMinusCallPriority, mCallback18, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagNewOrderCostDisplay, mCallback5, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagNewOrderRandomDisplay, mCallback7, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagNotifyReplay, mCallback14, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagReorderPenaltyPointUse, mCallback45, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagReorderState4PenaltyPointUse, mCallback48, null);
                CompoundButtonBindingAdapter.setListeners(this.switchDriverConfigFlagReorderViewFix, mCallback17, null);
                this.tvwCompanyName.setOnClickListener(mCallback2);
                this.viewBtnBack.setOnClickListener(mCallback1);
            }
            // Runs when isMinusCallPriority or either share flow changes, keeping both
            // call-priority-time EditTexts in step with callPriorityTimeEnabled.
            if (callPriorityTimeDirty != 0) {
                this.edtDriverCallPriorityTimeAllowMin.setEnabled(callPriorityTimeEnabled);
                this.edtDriverCallPriorityTimeMinute.setEnabled(callPriorityTimeEnabled);
            }
            // Item fields are written only here, so the EditTexts and switch states show the item
            // as last set, while their enabled states follow the flows.
            if ((dirtyFlags & 0x1200L) != 0) {
                // Integer fields go through ItemBinding.bindSetTextInt; only the company name
                // below uses TextViewBindingAdapter.setText.
                ItemBinding.bindSetTextInt(this.edtDriverCallPriorityTimeAllowMin, driverCallPriorityTimeAllowMin);
                ItemBinding.bindSetTextInt(this.edtDriverCallPriorityTimeMinute, driverCallPriorityTimeMinute);
                ItemBinding.bindSetTextInt(this.edtDriverMultiBaechaCount, driverMultiBaechaCount);
                ItemBinding.bindSetTextInt(this.edtDriverOrderCancelMaxCount, driverOrderCancelMaxCount);
                ItemBinding.bindSetTextInt(this.edtDriverOrderCancelTimeLimit, driverOrderCancelTimeLimit);
                ItemBinding.bindSetTextInt(this.edtDriverOrderClickCountLimit, driverOrderClickCountLimit);
                ItemBinding.bindSetTextInt(this.edtDriverOrderClickLockLimit, driverOrderClickLockLimit);
                ItemBinding.bindSetTextInt(this.edtDriverOrderClickLockSec, driverOrderClickLockSec);
                ItemBinding.bindSetTextInt(this.edtDriverOrderClickSecLimit, driverOrderClickSecLimit);
                ItemBinding.bindSetTextInt(this.edtDriverOrderDiffDistance, oDiffDistance);
                ItemBinding.bindSetTextInt(this.edtDriverOrderListupDelaySec, driverOrderListupDelaySec);
                ItemBinding.bindSetTextInt(this.edtDriverOrderMaxDistance, oMaxDistance);
                ItemBinding.bindSetTextInt(this.edtDriverOrderMinDistance, oMinDistance);
                ItemBinding.bindSetTextInt(this.edtDriverOrderSendDelaySec, driverOrderSendDelaySec);
                ItemBinding.bindSetTextInt(this.edtDriverOrderShowMaxCount, driverOrderShowMaxCount);
                ItemBinding.bindSetTextInt(this.edtDriverReorderPenaltyCount, driverReorderPenaltyCount);
                ItemBinding.bindSetTextInt(this.edtDriverReorderPenaltyLockSec, driverReorderPenaltyLockSec);
                ItemBinding.bindSetTextInt(this.edtDriverReorderPenaltyPoint, driverReorderPenaltyPoint);
                ItemBinding.bindSetTextInt(this.edtDriverReorderState4PenaltyCount, driverReorderState4PenaltyCount);
                ItemBinding.bindSetTextInt(this.edtDriverReorderState4PenaltyLockSec, driverReorderState4PenaltyLockSec);
                ItemBinding.bindSetTextInt(this.edtDriverReorderState4PenaltyPoint, driverReorderState4PenaltyPoint);
                // A switch is checked when the flag word ANDed with its mask is positive; with a
                // mask of 4, a flag of 6 gives 6 & 4 = 4 and checks it, while a flag of 2 gives 0
                // and leaves it unchecked. Switches named DriverConfigFlag and
                // switchAllowDriverOrderCancel read driverConfigFlag; those named
                // DriverAppConfigFlag read driverAppConfigFlag.
                CompoundButtonBindingAdapter.setChecked(this.switchAllowDriverOrderCancel, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_DRIVER_ORDER_CANCEL.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagDisableOrderDoneOneTouch, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.DISABLE_ORDER_DONE_ONE_TOUCH.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagDriverListIsEnableAttendOption, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.DRIVER_LIST_IS_ENABLE_ATTEND_OPTION.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagDriverRestDisable, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.DRIVER_REST_DISABLE.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagHideOrderCustomerPayTypeCd, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_ORDER_CUSTOMER_PAY_TYPE_CD.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagOrderArvLocateMemoHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.ORDER_ARV_LOCATE_MEMO_HIDE.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagShopCostCompanySupportAmountView, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.SHOP_COST_COMPANY_SUPPORT_AMOUNT_VIEW.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagShowOnlyJasaOrder, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagShowOnlyViewAllOrders, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortDate2AscHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DATE_2_ASC.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortDate2DescHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DATE_2_DESC.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortDistanceHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DISTANCE.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortGanadaAscHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_GANADA_ASC.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortGanadaDescHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_GANADA_DESC.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortJasaAndDate2AscHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DATE_2_ASC.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortJasaAndDate2DescHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DATE_2_DESC.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortJasaAndDistanceHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DISTANCE.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortJasaAndUrgencyHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_URGENCY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagSortUrgencyHide, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_URGENCY.getValue()) > 0);
                // This switch is checked when the NOT_USE_BAECHA_WND_CLICK_DELAY bit is set, and
                // toggling it (id 26) writes that same bit back.
                CompoundButtonBindingAdapter.setChecked(this.switchDriverAppConfigFlagUseBaechaWndClickDelay, (driverAppConfigFlag & CompanyObject.DRIVER_APP_CONFIG_FLAG.NOT_USE_BAECHA_WND_CLICK_DELAY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagAllocationNotify, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.ALLOCATION_NOTIFY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagAllowAppChangeWithdrawCashAccount, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_APP_CHANGE_WITHDRAW_CASH_ACCOUNT.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagAllowAppOrder4SendToOtherDriver, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_APP_ORDER_4_SEND_TO_OTHER_DRIVER.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagAllowDriverDoneToPickup, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_DRIVER_DONE_TO_PICKUP.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagAllowSelectOrderCompany, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_SELECT_ORDER_COMPANY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagCustomerCostEditBlock, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.CUSTOMER_COST_EDIT_BLOCK.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagCustomerPayTypeEditBlock, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.CUSTOMER_PAY_TYPE_EDIT_BLOCK.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDirectRunAble, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDisableAppPlanPickTime, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.DISABLE_APP_PLAN_PICK_TIME.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDisableAppSendCashToDriver, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.DISABLE_APP_SEND_CASH_TO_DRIVER.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDistanceCircleLock, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDistanceSortAble, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.DISTANCE_SORT_ABLE.getValue()) > 0);
                // switchDriverConfigFlagDptLocateEditAble reads the ARV_LOCATE_EDIT_ABLE bit here
                // and writes it back through id 9.
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDptLocateEditAble, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.ARV_LOCATE_EDIT_ABLE.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDriverAssignRequestAble, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDriverPenaltyCountResetAfterPenalty, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.PENALTY_COUNT_RESET_AFTER_PENALTY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDriverPenaltyPointToCompanySupportAmount, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.PENALTY_POINT_TO_COMPANY_SUPPORT_AMOUNT.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDriverReorderState4PenaltyCountResetAfterPenalty, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.PENALTY_STATE_4_COUNT_RESET_AFTER_PENALTY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagDriverReorderState4PenaltyPointToCompanySupportAmount, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.PENALTY_STATE_4_POINT_TO_COMPANY_SUPPORT_AMOUNT.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagForcedOrderAssignHideOther, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagGpsOn, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.GPS_ON.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagIsIncludeShareOrderMinusCallPriority, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.IS_INCLUDE_SHARE_ORDER_MINUS_CALL_PRIORITY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagMinusCallPriority, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.MINUS_CALL_PRIORITY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagNewOrderCostDisplay, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.NEW_ORDER_COST_DISPLAY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagNewOrderRandomDisplay, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.NEW_ORDER_RANDOM_DISPLAY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagNotifyReplay, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.NOTIFY_REPLAY.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagReorderPenaltyPointUse, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.REORDER_PENALTY_POINT_USE.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagReorderState4PenaltyPointUse, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.REORDER_STATE_4_PENALTY_AMOUNT_USE.getValue()) > 0);
                CompoundButtonBindingAdapter.setChecked(this.switchDriverConfigFlagReorderViewFix, (driverConfigFlag & CompanyObject.DRIVER_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) > 0);
                // A null name, as with a null item, is passed straight to setText.
                TextViewBindingAdapter.setText(this.tvwCompanyName, itemCompanyName);
            }
            // 0x1500 is the running-cancel bit 0x100 plus vm and 0x1000; the cash-use bit 0x1 is
            // excluded because these six views depend only on isDriverRunningCancel.
            if ((dirtyFlags & 0x1500L) != 0) {
                this.edtDriverOrderCancelMaxCount.setEnabled(driverRunningCancel);
                this.edtDriverOrderCancelTimeLimit.setEnabled(driverRunningCancel);
                this.edtDriverReorderState4PenaltyCount.setEnabled(driverRunningCancel);
                this.edtDriverReorderState4PenaltyLockSec.setEnabled(driverRunningCancel);
                this.edtDriverReorderState4PenaltyPoint.setEnabled(driverRunningCancel);
                this.switchDriverConfigFlagReorderState4PenaltyPointUse.setEnabled(driverRunningCancel);
            }
            // Distance EditTexts stay disabled while distance circle lock is false or the view
            // model is null.
            if ((dirtyFlags & 0x1420L) != 0) {
                this.edtDriverOrderDiffDistance.setEnabled(distanceCircleLock);
                this.edtDriverOrderMaxDistance.setEnabled(distanceCircleLock);
                this.edtDriverOrderMinDistance.setEnabled(distanceCircleLock);
            }
            // Assign-cancel counterpart of the running-cancel block, enabling the three
            // reorder-penalty EditTexts and the point-use switch.
            if ((dirtyFlags & 0x1480L) != 0) {
                this.edtDriverReorderPenaltyCount.setEnabled(driverAssignCancel);
                this.edtDriverReorderPenaltyLockSec.setEnabled(driverAssignCancel);
                this.edtDriverReorderPenaltyPoint.setEnabled(driverAssignCancel);
                this.switchDriverConfigFlagReorderPenaltyPointUse.setEnabled(driverAssignCancel);
            }
            // The show-only-view-all-orders switch is enabled only while isShowOnlyJasaOrder is
            // true.
            if ((dirtyFlags & 0x1404L) != 0) {
                this.switchDriverAppConfigFlagShowOnlyViewAllOrders.setEnabled(showOnlyJasaOrder);
            }
            // Uses the gated cash-use value, so these two switches need both isDriverAssignCancel
            // and isDriverAssignCancelCashUse true to be enabled.
            if (driverAssignCancelDirty != 0) {
                this.switchDriverConfigFlagDriverPenaltyCountResetAfterPenalty.setEnabled(driverAssignCancelCashUse);
                this.switchDriverConfigFlagDriverPenaltyPointToCompanySupportAmount.setEnabled(driverAssignCancelCashUse);
            }
            // Same rule for the running branch: both isDriverRunningCancel and
            // isDriverRunningCancelCashUse must be true.
            if (driverRunningCancelDirty != 0) {
                this.switchDriverConfigFlagDriverReorderState4PenaltyCountResetAfterPenalty.setEnabled(driverRunningCancelCashUse);
                this.switchDriverConfigFlagDriverReorderState4PenaltyPointToCompanySupportAmount.setEnabled(driverRunningCancelCashUse);
            }
            // Applies shareOrderMinusCallPriorityEnabled, which needs minus call priority and
            // share-order both true.
            if (shareOrderMinusCallPriorityDirty != 0) {
                this.switchDriverConfigFlagIsIncludeShareOrderMinusCallPriority.setEnabled(shareOrderMinusCallPriorityEnabled);
            }
            // Runs for either share flow, the view model or 0x1000, applying the sharing rule
            // computed above to the minus-call-priority switch.
            if ((dirtyFlags & 0x1418L) != 0) {
                this.switchDriverConfigFlagMinusCallPriority.setEnabled(minusCallPrioritySwitchEnabled);
            }
    }

    /**
     * Receives every switch toggle with the id of its listener. Ids 3 to 50 each map to one mask
     * from DRIVER_CONFIG_FLAG or DRIVER_APP_CONFIG_FLAG and pass isChecked to
     * setDriverConfigFlagChecked or setDriverAppConfigFlagChecked. This method never touches
     * views; they change only when the view model's flows emit or the item is set again.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked) {
        CompanyDetailViewModel vm = mViewModel;
        // Without a view model the toggle is dropped: the switch keeps its new visual state but no
        // flag is written.
        if (vm == null) {
            return;
        }
        switch (sourceId) {
            case 3:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue());
                break;
            case 4:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue());
                break;
            case 5:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.NEW_ORDER_COST_DISPLAY.getValue());
                break;
            case 6:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.GPS_ON.getValue());
                break;
            case 7:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.NEW_ORDER_RANDOM_DISPLAY.getValue());
                break;
            case 8:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.DISTANCE_SORT_ABLE.getValue());
                break;
            case 9:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.ARV_LOCATE_EDIT_ABLE.getValue());
                break;
            case 10:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.ALLOCATION_NOTIFY.getValue());
                break;
            case 11:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.CUSTOMER_COST_EDIT_BLOCK.getValue());
                break;
            case 12:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.CUSTOMER_PAY_TYPE_EDIT_BLOCK.getValue());
                break;
            // Id 13 is the only id below 26 that writes the app-config word instead of the
            // driver-config word; its switch is
            // switchDriverAppConfigFlagHideOrderCustomerPayTypeCd.
            case 13:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_ORDER_CUSTOMER_PAY_TYPE_CD.getValue());
                break;
            case 14:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.NOTIFY_REPLAY.getValue());
                break;
            case 15:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue());
                break;
            case 16:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_SELECT_ORDER_COMPANY.getValue());
                break;
            case 17:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.REORDER_VIEW_FIX.getValue());
                break;
            case 18:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.MINUS_CALL_PRIORITY.getValue());
                break;
            case 19:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.IS_INCLUDE_SHARE_ORDER_MINUS_CALL_PRIORITY.getValue());
                break;
            case 20:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_DRIVER_ORDER_CANCEL.getValue());
                break;
            case 21:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_DRIVER_DONE_TO_PICKUP.getValue());
                break;
            case 22:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_APP_CHANGE_WITHDRAW_CASH_ACCOUNT.getValue());
                break;
            case 23:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.DISABLE_APP_SEND_CASH_TO_DRIVER.getValue());
                break;
            case 24:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.ALLOW_APP_ORDER_4_SEND_TO_OTHER_DRIVER.getValue());
                break;
            case 25:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.DISABLE_APP_PLAN_PICK_TIME.getValue());
                break;
            // Ids 26 to 37 and 39 to 44 write driverAppConfigFlag bits; id 38 sits between them
            // and writes DISTANCE_CIRCLE_LOCK in driverConfigFlag.
            case 26:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.NOT_USE_BAECHA_WND_CLICK_DELAY.getValue());
                break;
            case 27:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.DRIVER_LIST_IS_ENABLE_ATTEND_OPTION.getValue());
                break;
            case 28:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DATE_2_ASC.getValue());
                break;
            case 29:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DATE_2_DESC.getValue());
                break;
            case 30:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_DISTANCE.getValue());
                break;
            case 31:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_GANADA_ASC.getValue());
                break;
            case 32:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_GANADA_DESC.getValue());
                break;
            case 33:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_URGENCY.getValue());
                break;
            case 34:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DATE_2_ASC.getValue());
                break;
            case 35:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DATE_2_DESC.getValue());
                break;
            case 36:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_DISTANCE.getValue());
                break;
            case 37:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.HIDE_SORT_JASA_AND_URGENCY.getValue());
                break;
            // Toggling the distance-circle-lock switch only updates the flag word; the distance
            // EditTexts change only when isDistanceCircleLock emits.
            case 38:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue());
                break;
            case 39:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue());
                break;
            case 40:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.DRIVER_REST_DISABLE.getValue());
                break;
            case 41:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue());
                break;
            case 42:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.DISABLE_ORDER_DONE_ONE_TOUCH.getValue());
                break;
            case 43:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.SHOP_COST_COMPANY_SUPPORT_AMOUNT_VIEW.getValue());
                break;
            case 44:
                vm.setDriverAppConfigFlagChecked(isChecked, CompanyObject.DRIVER_APP_CONFIG_FLAG.ORDER_ARV_LOCATE_MEMO_HIDE.getValue());
                break;
            // Ids 45 to 50 cover the penalty switches, whose enabled state comes from the cancel
            // and cash-use flows in executeBindings.
            case 45:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.REORDER_PENALTY_POINT_USE.getValue());
                break;
            case 46:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.PENALTY_POINT_TO_COMPANY_SUPPORT_AMOUNT.getValue());
                break;
            case 47:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.PENALTY_COUNT_RESET_AFTER_PENALTY.getValue());
                break;
            case 48:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.REORDER_STATE_4_PENALTY_AMOUNT_USE.getValue());
                break;
            case 49:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.PENALTY_STATE_4_POINT_TO_COMPANY_SUPPORT_AMOUNT.getValue());
                break;
            case 50:
                vm.setDriverConfigFlagChecked(isChecked, CompanyObject.DRIVER_CONFIG_FLAG.PENALTY_STATE_4_COUNT_RESET_AFTER_PENALTY.getValue());
                break;
            // Click ids 1, 2 and 51 to 53 arrive through _internalCallbackOnClick instead, so any
            // other id here does nothing.
            default:
                break;
        }
    }

    /**
     * Receives clicks from the five click listeners; each branch reads the current mActivity or
     * mViewModel at click time and does nothing when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // The back view (id 1) and btnClose (id 53) share one branch and both finish the
            // activity.
            case 1:
            case 53: {
                CompanyDetailDriverSetUp activity = mActivity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            // Tapping the company name (id 2) asks the view model to show the company list.
            case 2: {
                CompanyDetailViewModel vm = mViewModel;
                if (vm != null) {
                    vm.showCompanyList();
                }
                break;
            }
            // btnDriverAllOrderObtainDelaySecApply (id 51) hands off to the activity.
            case 51: {
                CompanyDetailDriverSetUp activity = mActivity;
                if (activity != null) {
                    activity.onClickDriverAllDelaySecSetup();
                }
                break;
            }
            // btnCompanySave (id 52) saves through the activity, not through the view model.
            case 52: {
                CompanyDetailDriverSetUp activity = mActivity;
                if (activity != null) {
                    activity.onClickCompanyObjSave();
                }
                break;
            }
            // Any other id does nothing.
            default:
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.isDriverRunningCancelCashUse
        flag 1 (0x2L): vm.isDriverAssignCancelCashUse
        flag 2 (0x4L): vm.isShowOnlyJasaOrder
        flag 3 (0x8L): vm.isShareOrderMinusCallPriority
        flag 4 (0x10L): vm.isShareMinusCallPriority
        flag 5 (0x20L): vm.isDistanceCircleLock
        flag 6 (0x40L): vm.isMinusCallPriority
        flag 7 (0x80L): vm.isDriverAssignCancel
        flag 8 (0x100L): vm.isDriverRunningCancel
        flag 9 (0x200L): item
        flag 10 (0x400L): vm
        flag 11 (0x800L): activity
        flag 12 (0x1000L): null
        flag 13 (0x2000L) / 14 (0x4000L): vm.isDriverRunningCancel false / true
        flag 15 (0x8000L) / 16 (0x10000L): vm.isDriverAssignCancel false / true
        flag 17 (0x20000L) / 18 (0x40000L): !vm.isShareMinusCallPriority false / true
        flag 19 (0x80000L) / 20 (0x100000L): vm.isMinusCallPriority false / true
        flag 21 (0x200000L) / 22 (0x400000L): vm.isMinusCallPriority false / true
    flag mapping end*/
}
