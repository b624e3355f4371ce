/*
 * Connects a settings screen's switches, labels and tappable rows to a SetupViewModel in both
 * directions. Six MutableStateFlows read from the view model (an integer bit set of toggles, plus
 * address, sound, map, second sound and theme choices) are observed; a change in one sets its bit
 * in mDirtyFlags, and executeBindings takes and clears those bits, rereads only the affected flows
 * and pushes checked states and labels into the views. User input goes back through listener
 * objects that each carry a numeric id, and the two _internalCallback methods switch on that id to
 * call setChecked with a fixed mask or an onClick method on whichever view model is current at
 * that moment. Listeners are attached only in a pass that sees the 0x80 bit, so the constructor
 * ends with invalidateAll.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import norsaria.companyuser.mobileapp.BR;
import norsaria.companyuser.mobileapp.R;

/**
 * Implements both callback listener interfaces so this one object receives every checked-change
 * and click event, with the source told apart by the id each listener object was built with.
 */
@SuppressWarnings("unchecked")
public class ActivitySetupBindingImpl extends ActivitySetupBinding implements norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener.Listener, norsaria.companyuser.mobileapp.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their fixed slots in the bindings
     * array so the constructor can cast them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 29 to 75 come from this table; slots 0 to 28 hold the root, the content layout and
        // the views that carry expressions, which is why only those get setTag(null) in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border, 29);
        sViewsWithIds.put(R.id.lay_setting_prev_message, 30);
        sViewsWithIds.put(R.id.tvw_setting_prev_message, 31);
        sViewsWithIds.put(R.id.lay_setting_quick_menu_hide, 32);
        sViewsWithIds.put(R.id.lay_setting_multi_baecha, 33);
        sViewsWithIds.put(R.id.lay_setting_down_order_view, 34);
        sViewsWithIds.put(R.id.lay_setting_down_driver_view, 35);
        sViewsWithIds.put(R.id.lay_setting_down_shop_view, 36);
        sViewsWithIds.put(R.id.lay_setting_under_state_0, 37);
        sViewsWithIds.put(R.id.lay_setting_customer_cost, 38);
        sViewsWithIds.put(R.id.lay_setting_date_2_time_view, 39);
        sViewsWithIds.put(R.id.lay_setting_order_count_all_view, 40);
        sViewsWithIds.put(R.id.lay_setting_order_elapsed_time_hide, 41);
        sViewsWithIds.put(R.id.lay_setting_driver_control_shop_name_view, 42);
        sViewsWithIds.put(R.id.lay_setting_only_jasa_order_view, 43);
        sViewsWithIds.put(R.id.laySelfControlCallHide, 44);
        sViewsWithIds.put(R.id.lay_setting_share_order_color, 45);
        sViewsWithIds.put(R.id.tvw_setting_share_order_color, 46);
        sViewsWithIds.put(R.id.btn_setting_order_share_reset, 47);
        sViewsWithIds.put(R.id.btn_setting_order_state_reset, 48);
        sViewsWithIds.put(R.id.lay_setting_order_state_0_color, 49);
        sViewsWithIds.put(R.id.tvw_setting_order_state_0_color, 50);
        sViewsWithIds.put(R.id.lay_setting_order_state_1_color, 51);
        sViewsWithIds.put(R.id.tvw_setting_order_state_1_color, 52);
        sViewsWithIds.put(R.id.lay_setting_order_state_2_color, 53);
        sViewsWithIds.put(R.id.tvw_setting_order_state_2_color, 54);
        sViewsWithIds.put(R.id.lay_setting_order_state_baecha_wait_color, 55);
        sViewsWithIds.put(R.id.tvw_setting_order_state_state_baecha_wait_color, 56);
        sViewsWithIds.put(R.id.lay_setting_order_state_3_color, 57);
        sViewsWithIds.put(R.id.tvw_setting_order_state_3_color, 58);
        sViewsWithIds.put(R.id.lay_setting_order_state_4_color, 59);
        sViewsWithIds.put(R.id.tvw_setting_order_state_4_color, 60);
        sViewsWithIds.put(R.id.lay_setting_order_state_5_color, 61);
        sViewsWithIds.put(R.id.tvw_setting_order_state_5_color, 62);
        sViewsWithIds.put(R.id.lay_setting_order_state_6_color, 63);
        sViewsWithIds.put(R.id.tvw_setting_order_state_6_color, 64);
        sViewsWithIds.put(R.id.lay_setting_order_state_7_color, 65);
        sViewsWithIds.put(R.id.tvw_setting_order_state_7_color, 66);
        sViewsWithIds.put(R.id.lay_setting_tts, 67);
        sViewsWithIds.put(R.id.lay_setting_tts_continue, 68);
        sViewsWithIds.put(R.id.tvw_setting_tts_continue, 69);
        sViewsWithIds.put(R.id.lay_setting_only_media, 70);
        sViewsWithIds.put(R.id.tvw_setting_only_media, 71);
        sViewsWithIds.put(R.id.lay_setting_alarm_sound_size, 72);
        // The seek bars at slots 73 and 75 are only handed to the superclass; no value or listener
        // is bound to them here.
        sViewsWithIds.put(R.id.seek_bar_alarm, 73);
        sViewsWithIds.put(R.id.lay_setting_tts_sound_size, 74);
        sViewsWithIds.put(R.id.seek_bar_tts, 75);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Kept only in this class, not passed to the superclass, and used only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mOrderElapsedTimeHideCheckedListener;
    /**
     * Each listener below wraps this object and an id; click ids are 1, 2, 10, 18 and 19, checked
     * ids are 3 to 9, 11 to 17 and 20 to 22, and those ids must match the case labels in the two
     * callback methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mMapTypeClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mDownOrderViewCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener mSoundTypeClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mPrevMessageCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mDriverControlShopNameViewCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener mSoundTypeTClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mDownDriverViewCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mDate2TimeViewCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener mUiModeClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mOrderCountAllViewCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mSelfControlCallHideCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mOnlyJasaOrderViewCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener mAddressTypeClickListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mOnlyMediaCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCustomerCostCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mQuickMenuHideCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mDownShopViewCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mTtsCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mMultiBaechaCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mTtsContinueCheckedListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mUnderState0CheckedListener;

    /**
     * Resolves the inflated view tree into a 76-slot array (indices 0 to 75) before delegating, so
     * every cast in the private constructor reads an already located view.
     */
    public ActivitySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the resolved array, hands views to the superclass, builds the listeners and schedules
     * the first binding pass.
     */
    private ActivitySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed fields, matching indices 0 to 5 in onFieldChange and
        // updateStateFlowRegistration; the view arguments must stay in the exact order the
        // superclass constructor declares its fields.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[29]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[48]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.SeekBar) bindings[73]
            , (android.widget.SeekBar) bindings[75]
            , (android.widget.Switch) bindings[21]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[28]
            , (android.widget.Switch) bindings[17]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[26]
            , (android.widget.Switch) bindings[27]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[69]
            );
        // Clears the lookup tags from the views that carry bindings now that they are resolved to
        // fields.
        this.laySettingAddressViewType.setTag(null);
        this.laySettingMap.setTag(null);
        this.laySettingOrderSound.setTag(null);
        this.laySettingOrderSoundT.setTag(null);
        this.laySettingSkin.setTag(null);
        // Slot 0 is the root of the layout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.switchSelfControlCallHide.setTag(null);
        this.switchSettingCustomerCost.setTag(null);
        this.switchSettingDate2TimeView.setTag(null);
        this.switchSettingDownDriverView.setTag(null);
        this.switchSettingDownOrderView.setTag(null);
        this.switchSettingDownShopView.setTag(null);
        this.switchSettingDriverControlShopNameView.setTag(null);
        this.switchSettingMultiBaecha.setTag(null);
        this.switchSettingOnlyJasaOrderView.setTag(null);
        this.switchSettingOnlyMedia.setTag(null);
        this.switchSettingOrderCountAllView.setTag(null);
        this.switchSettingOrderElapsedTimeHide.setTag(null);
        this.switchSettingPrevMessage.setTag(null);
        this.switchSettingQuickMenuHide.setTag(null);
        this.switchSettingTts.setTag(null);
        this.switchSettingTtsContinue.setTag(null);
        this.switchSettingUnderState0.setTag(null);
        this.tvwSettingAddressViewType.setTag(null);
        this.tvwSettingCurSkin.setTag(null);
        this.tvwSettingMap.setTag(null);
        this.tvwSettingOrderSound.setTag(null);
        this.tvwSettingOrderSoundT.setTag(null);
        // Ties the root view to this binding object so it can be found again from the view.
        setRootTag(root);
        // listeners
        mOrderElapsedTimeHideCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 14);
        // The listener objects are created after the superclass has stored the views but before
        // invalidateAll, so the first pass has non-null listeners to attach.
        mMapTypeClickListener = new norsaria.companyuser.mobileapp.generated.callback.OnClickListener(this, 2);
        mDownOrderViewCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 6);
        mSoundTypeClickListener = new norsaria.companyuser.mobileapp.generated.callback.OnClickListener(this, 18);
        mPrevMessageCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 3);
        mDriverControlShopNameViewCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 15);
        mSoundTypeTClickListener = new norsaria.companyuser.mobileapp.generated.callback.OnClickListener(this, 19);
        mDownDriverViewCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 7);
        mDate2TimeViewCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 12);
        mUiModeClickListener = new norsaria.companyuser.mobileapp.generated.callback.OnClickListener(this, 1);
        mOrderCountAllViewCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 13);
        mSelfControlCallHideCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 17);
        mOnlyJasaOrderViewCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 16);
        mAddressTypeClickListener = new norsaria.companyuser.mobileapp.generated.callback.OnClickListener(this, 10);
        mOnlyMediaCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 22);
        mCustomerCostCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 11);
        mQuickMenuHideCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 4);
        mDownShopViewCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 8);
        mTtsCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 20);
        mMultiBaechaCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 5);
        mTtsContinueCheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 21);
        mUnderState0CheckedListener = new norsaria.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 9);
        // Assigns 0x80, replacing the all-ones initial value of mDirtyFlags, and requests the
        // first pass that attaches listeners and fills every view.
        invalidateAll();
    }

    /**
     * Forces a full rebind: 0x80 is part of every mask tested in executeBindings, so every flow is
     * reread and every listener reattached.
     */
    @Override
    public void invalidateAll() {
        // Assignment rather than OR: since 0x80 already selects every section, any other pending
        // bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports work pending whenever any dirty bit is set; there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 6 is the one variable this layout accepts, the view model, matching
     * notifyPropertyChanged(6) in setVm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((norsaria.companyuser.mobileapp.ui.setup.SetupViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set so the caller can tell.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model and schedules a pass that rereads every flow from it.
     */
    @Override
    public void setVm(@Nullable norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm) {
        // Stored before the flag is raised so a pass triggered by the flag already sees the new
        // object.
        this.mVm = vm;
        synchronized(this) {
            // 0x40 is in every flow mask (0xc1 to 0xe0), so all six flows are read from the new
            // view model and re-registered, while listeners are not reattached because 0x80 is not
            // set; they read mVm at event time anyway.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed flow emits; index is the slot passed to updateStateFlowRegistration
     * in executeBindings, and a true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int index, Object stateFlow, int fieldId) {
        switch(index) {
            case 0 :
                return checkBoxFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) stateFlow, fieldId);
            case 1 :
                return addressTypeFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.AddressType>) stateFlow, fieldId);
            case 2 :
                return soundTypeFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.SoundType>) stateFlow, fieldId);
            case 3 :
                return mapTypeFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.MapType>) stateFlow, fieldId);
            case 4 :
                return soundTypeTasaFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.SoundType>) stateFlow, fieldId);
            case 5 :
                return uiModeFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.ThemeMode>) stateFlow, fieldId);
        }
        // Unknown indices request nothing.
        return false;
    }
    /**
     * Slot 0, the toggle bit set; only a whole-value change (BR._all) marks bit 0x1, and any other
     * field id is ignored.
     */
    private boolean checkBoxFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> CheckBoxFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, address type, marks bit 0x2.
     */
    private boolean addressTypeFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.AddressType> AddressTypeFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, sound type, marks bit 0x4.
     */
    private boolean soundTypeFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.SoundType> SoundTypeFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, map type, marks bit 0x8.
     */
    private boolean mapTypeFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.MapType> MapTypeFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, second sound type, marks bit 0x10.
     */
    private boolean soundTypeTasaFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.SoundType> SoundTypeTasaFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, theme mode, marks bit 0x20.
     */
    private boolean uiModeFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.ThemeMode> UiModeFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the view model state to the views for whatever bits are dirty, reading each flow's
     * current value once per pass.
     */
    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a flow emitting during the pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand when the view model, a flow or a value is null: labels become null and
        // the bit set reads as 0, which leaves every switch unchecked except the TTS continue
        // switch, which is checked and disabled.
        java.lang.String vmUiModeFlowGetValueGetTypeString = null;
        java.lang.Integer vmCheckBoxFlowGetValue = null;
        int vmCheckBoxFlowGetValueUnboxed = 0;
        norsaria.driver.mobileapp.tsutility.SetupUtil.AddressType vmAddressTypeFlowGetValue = null;
        norsaria.driver.mobileapp.tsutility.SetupUtil.SoundType vmSoundTypeTasaFlowGetValue = null;
        norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmCheckBoxFlow = null;
        java.lang.String vmAddressTypeFlowGetValueGetTypeString = null;
        norsaria.driver.mobileapp.tsutility.SetupUtil.SoundType vmSoundTypeFlowGetValue = null;
        norsaria.driver.mobileapp.tsutility.SetupUtil.MapType vmMapTypeFlowGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.AddressType> vmAddressTypeFlow = null;
        java.lang.String vmSoundTypeFlowGetValueGetTypeString = null;
        kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.SoundType> vmSoundTypeFlow = null;
        java.lang.String vmMapTypeFlowGetValueGetTypeString = null;
        kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.MapType> vmMapTypeFlow = null;
        java.lang.String vmSoundTypeTasaFlowGetValueGetTypeString = null;
        kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.SoundType> vmSoundTypeTasaFlow = null;
        norsaria.driver.mobileapp.tsutility.SetupUtil.ThemeMode vmUiModeFlowGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<norsaria.driver.mobileapp.tsutility.SetupUtil.ThemeMode> vmUiModeFlow = null;

        // 0xff covers all eight bits, so this is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs for a bit-set change (0x1), a new view model (0x40) or a full rebind (0x80);
            // for example, a bit-set emission alone sets 0x1 and reaches only this block and the
            // matching write block below.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.checkBoxFlow
                        vmCheckBoxFlow = vm.getCheckBoxFlow();
                    }
                    // Always called, even with null, so a replaced or missing view model stops the
                    // old flow in slot 0 from triggering updates and starts observing the new one.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmCheckBoxFlow);


                    if (vmCheckBoxFlow != null) {
                        // read vm.checkBoxFlow.getValue()
                        vmCheckBoxFlowGetValue = vmCheckBoxFlow.getValue();
                    }


                    // bit set of the checked settings, 0 when there is no value
                    vmCheckBoxFlowGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckBoxFlowGetValue);
            }
            // Runs for an address change (0x2), a new view model or a full rebind.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.addressTypeFlow
                        vmAddressTypeFlow = vm.getAddressTypeFlow();
                    }
                    // Slot 1 registration; a null flow leaves the slot unobserved.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmAddressTypeFlow);


                    if (vmAddressTypeFlow != null) {
                        // read vm.addressTypeFlow.getValue()
                        vmAddressTypeFlowGetValue = vmAddressTypeFlow.getValue();
                    }


                    // The label text comes from getTypeString on the enum value and stays null
                    // when there is no value.
                    if (vmAddressTypeFlowGetValue != null) {
                        // read vm.addressTypeFlow.getValue().getTypeString()
                        vmAddressTypeFlowGetValueGetTypeString = vmAddressTypeFlowGetValue.getTypeString();
                    }
            }
            // Runs for a sound type change (0x4), a new view model or a full rebind.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.soundTypeFlow
                        vmSoundTypeFlow = vm.getSoundTypeFlow();
                    }
                    // Slot 2 registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmSoundTypeFlow);


                    if (vmSoundTypeFlow != null) {
                        // read vm.soundTypeFlow.getValue()
                        vmSoundTypeFlowGetValue = vmSoundTypeFlow.getValue();
                    }


                    if (vmSoundTypeFlowGetValue != null) {
                        // read vm.soundTypeFlow.getValue().getTypeString()
                        vmSoundTypeFlowGetValueGetTypeString = vmSoundTypeFlowGetValue.getTypeString();
                    }
            }
            // Runs for a map type change (0x8), a new view model or a full rebind.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.mapTypeFlow
                        vmMapTypeFlow = vm.getMapTypeFlow();
                    }
                    // Slot 3 registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmMapTypeFlow);


                    if (vmMapTypeFlow != null) {
                        // read vm.mapTypeFlow.getValue()
                        vmMapTypeFlowGetValue = vmMapTypeFlow.getValue();
                    }


                    if (vmMapTypeFlowGetValue != null) {
                        // read vm.mapTypeFlow.getValue().getTypeString()
                        vmMapTypeFlowGetValueGetTypeString = vmMapTypeFlowGetValue.getTypeString();
                    }
            }
            // Runs for a second sound type change (0x10), a new view model or a full rebind.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.soundTypeTasaFlow
                        vmSoundTypeTasaFlow = vm.getSoundTypeTasaFlow();
                    }
                    // Slot 4 registration, a separate flow of the same SoundType enum as slot 2.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmSoundTypeTasaFlow);


                    if (vmSoundTypeTasaFlow != null) {
                        // read vm.soundTypeTasaFlow.getValue()
                        vmSoundTypeTasaFlowGetValue = vmSoundTypeTasaFlow.getValue();
                    }


                    if (vmSoundTypeTasaFlowGetValue != null) {
                        // read vm.soundTypeTasaFlow.getValue().getTypeString()
                        vmSoundTypeTasaFlowGetValueGetTypeString = vmSoundTypeTasaFlowGetValue.getTypeString();
                    }
            }
            // Runs for a theme mode change (0x20), a new view model or a full rebind.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.uiModeFlow
                        vmUiModeFlow = vm.getUiModeFlow();
                    }
                    // Slot 5 registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmUiModeFlow);


                    if (vmUiModeFlow != null) {
                        // read vm.uiModeFlow.getValue()
                        vmUiModeFlowGetValue = vmUiModeFlow.getValue();
                    }


                    if (vmUiModeFlowGetValue != null) {
                        // read vm.uiModeFlow.getValue().getTypeString()
                        vmUiModeFlowGetValueGetTypeString = vmUiModeFlowGetValue.getTypeString();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.laySettingAddressViewType.setOnClickListener(mAddressTypeClickListener);
            // Listeners are set only in 0x80 passes, which come from invalidateAll; this block
            // runs before the checked states below, so the first push of states already reaches
            // the attached listeners.
            this.laySettingMap.setOnClickListener(mMapTypeClickListener);
            this.laySettingOrderSound.setOnClickListener(mSoundTypeClickListener);
            this.laySettingOrderSoundT.setOnClickListener(mSoundTypeTClickListener);
            this.laySettingSkin.setOnClickListener(mUiModeClickListener);
            // A null inverse listener means no two-way binding: a switch change reaches the view
            // model only through the id-dispatched callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSelfControlCallHide, mSelfControlCallHideCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingCustomerCost, mCustomerCostCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingDate2TimeView, mDate2TimeViewCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingDownDriverView, mDownDriverViewCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingDownOrderView, mDownOrderViewCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingDownShopView, mDownShopViewCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingDriverControlShopNameView, mDriverControlShopNameViewCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingMultiBaecha, mMultiBaechaCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingOnlyJasaOrderView, mOnlyJasaOrderViewCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingOnlyMedia, mOnlyMediaCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingOrderCountAllView, mOrderCountAllViewCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingOrderElapsedTimeHide, mOrderElapsedTimeHideCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingPrevMessage, mPrevMessageCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingQuickMenuHide, mQuickMenuHideCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingTts, mTtsCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingTtsContinue, mTtsContinueCheckedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchSettingUnderState0, mUnderState0CheckedListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Each switch is checked when its mask bit in the bit set is non-zero; for example, a
        // value of 0x2008 checks the TTS switch (0x8) and the previous-message switch (0x2000) and
        // leaves the others off. A switch whose state actually changes here also fires its change
        // listener, sending the same state back to vm.setChecked.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSelfControlCallHide, (vmCheckBoxFlowGetValueUnboxed & 0x2000000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingCustomerCost, (vmCheckBoxFlowGetValueUnboxed & 0x4000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingDate2TimeView, (vmCheckBoxFlowGetValueUnboxed & 0x10000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingDownDriverView, (vmCheckBoxFlowGetValueUnboxed & 0x800) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingDownOrderView, (vmCheckBoxFlowGetValueUnboxed & 0x200) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingDownShopView, (vmCheckBoxFlowGetValueUnboxed & 0x1000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingDriverControlShopNameView, (vmCheckBoxFlowGetValueUnboxed & 0x80000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingMultiBaecha, (vmCheckBoxFlowGetValueUnboxed & 0x8000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingOnlyJasaOrderView, (vmCheckBoxFlowGetValueUnboxed & 0x100000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingOnlyMedia, (vmCheckBoxFlowGetValueUnboxed & 0x1000000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingOrderCountAllView, (vmCheckBoxFlowGetValueUnboxed & 0x20000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingOrderElapsedTimeHide, (vmCheckBoxFlowGetValueUnboxed & 0x40000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingPrevMessage, (vmCheckBoxFlowGetValueUnboxed & 0x2000) > 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingQuickMenuHide, (vmCheckBoxFlowGetValueUnboxed & 0x200000) > 0);
            // Bit 0x8 drives the TTS switch and also decides below whether the continue switch can
            // be used.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingTts, (vmCheckBoxFlowGetValueUnboxed & 0x8) > 0);
            // the continue switch shows the inverted bit
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingTtsContinue, (vmCheckBoxFlowGetValueUnboxed & 0x10) <= 0);
            // The continue switch is usable only while TTS is on; with a bit set of 0x10 it is
            // unchecked and disabled, with 0x18 it is unchecked and enabled.
            this.switchSettingTtsContinue.setEnabled((vmCheckBoxFlowGetValueUnboxed & 0x8) > 0);
            // Mask 0x400 for the state-0 switch; bits 0x1 to 0x4, 0x20 to 0x100 and 0x400000,
            // 0x800000 are not read by any switch here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSettingUnderState0, (vmCheckBoxFlowGetValueUnboxed & 0x400) > 0);
        }
        // Address label, refreshed for address, view model or full-rebind bits, null when no value
        // is present.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwSettingAddressViewType, vmAddressTypeFlowGetValueGetTypeString);
        }
        // The theme mode text goes to the current-skin label under mask 0xe0.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwSettingCurSkin, vmUiModeFlowGetValueGetTypeString);
        }
        // Map type label under mask 0xc8.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwSettingMap, vmMapTypeFlowGetValueGetTypeString);
        }
        // First sound type label under mask 0xc4.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwSettingOrderSound, vmSoundTypeFlowGetValueGetTypeString);
        }
        // Second sound type label under mask 0xd0, fed by the separate slot 4 flow.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwSettingOrderSoundT, vmSoundTypeTasaFlowGetValueGetTypeString);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the id the firing listener was built with; each case reads mVm once into a
        // local, does nothing if it is null, and otherwise passes the switch's new state with the
        // same mask executeBindings reads for that switch. Ids not listed are ignored.
        switch(sourceId) {
            // Id 3, previous-message switch, mask 0x2000.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x2000);
                }
                break;
            }
            // Id 4, quick-menu-hide switch, mask 0x200000.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x200000);
                }
                break;
            }
            // Id 5, multi switch, mask 0x8000.
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x8000);
                }
                break;
            }
            // Id 6, down-order-view switch, mask 0x200.
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x200);
                }
                break;
            }
            // Id 7, down-driver-view switch, mask 0x800.
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x800);
                }
                break;
            }
            // Id 8, down-shop-view switch, mask 0x1000.
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x1000);
                }
                break;
            }
            // Id 9, under-state-0 switch, mask 0x400.
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x400);
                }
                break;
            }
            // Id 11, customer-cost switch, mask 0x4000; id 10 belongs to a click listener and so
            // is absent from this switch.
            case 11: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x4000);
                }
                break;
            }
            // Id 12, date-to-time switch, mask 0x10000.
            case 12: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x10000);
                }
                break;
            }
            // Id 13, order-count-all switch, mask 0x20000.
            case 13: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x20000);
                }
                break;
            }
            // Id 14, elapsed-time-hide switch, mask 0x40000.
            case 14: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x40000);
                }
                break;
            }
            // Id 15, shop-name switch, mask 0x80000.
            case 15: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x80000);
                }
                break;
            }
            // Id 16, only-order switch, mask 0x100000.
            case 16: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x100000);
                }
                break;
            }
            // Id 17, self-control-call-hide switch, mask 0x2000000; ids 18 and 19 are click
            // listeners.
            case 17: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x2000000);
                }
                break;
            }
            // Id 20, TTS switch, mask 0x8; the resulting bit-set emission also re-evaluates
            // whether the continue switch is enabled.
            case 20: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x8);
                }
                break;
            }
            // Id 21, TTS continue switch, stored inverted to match the <= 0 test in
            // executeBindings.
            case 21: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Checking the switch sends false for bit 0x10 and unchecking sends true, so a
                    // checked switch leaves 0x10 clear and is read back as checked on the next
                    // pass.
                    vm.setChecked(!(callbackArg_1), 0x10);
                }
                break;
            }
            // Id 22, only-media switch, mask 0x1000000.
            case 22: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setChecked(callbackArg_1, 0x1000000);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes row taps by listener id to the matching view model action; the tapped view is not
        // passed on, and taps with no view model set do nothing.
        switch(sourceId) {
            // Id 10, address row.
            case 10: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickAddressType();
                }
                break;
            }
            // Id 2, map row.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickMapType();
                }
                break;
            }
            // Id 18, first sound row.
            case 18: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickSoundType();
                }
                break;
            }
            // Id 19, second sound row, calling the T variant of the sound handler.
            case 19: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickSoundTypeT();
                }
                break;
            }
            // Id 1, skin row, which cycles the theme mode through the view model.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                norsaria.companyuser.mobileapp.ui.setup.SetupViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickUiMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkBoxFlow
        flag 1 (0x2L): addressTypeFlow
        flag 2 (0x4L): soundTypeFlow
        flag 3 (0x8L): mapTypeFlow
        flag 4 (0x10L): soundTypeTasaFlow
        flag 5 (0x20L): uiModeFlow
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
