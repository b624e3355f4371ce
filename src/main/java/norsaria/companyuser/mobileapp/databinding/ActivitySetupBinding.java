/*
 * Gives typed references to the views of the activity_setup layout and holds the SetupViewModel
 * variable vm. Static factories either inflate that layout through the default binding component
 * or wrap an already inflated tree. Views enter through one protected constructor with a long
 * positional parameter list filled by a concrete subclass. The view model enters only through the
 * abstract setVm and is read back with getVm.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.setup.SetupViewModel;

/** Binding for layout activity_setup: app settings rows bound to SetupViewModel. */
public abstract class ActivitySetupBinding extends ViewDataBinding {

    @Bindable
    protected SetupViewModel mVm;

    /**
     * Typed only as View, so a caller needing a subclass method must cast it.
     */
    @NonNull
    public final View border;
    /**
     * Fields and constructor parameters both follow alphabetical order: border, the Buttons, the
     * lay rows, the SeekBars, the Switches, then the TextViews.
     */
    @NonNull
    public final Button btnSettingOrderShareReset;
    @NonNull
    public final Button btnSettingOrderStateReset;
    /**
     * The LinearLayout rows begin with this one, which sorts ahead of the laySetting names because
     * its name has no Setting part.
     */
    @NonNull
    public final LinearLayout laySelfControlCallHide;
    @NonNull
    public final LinearLayout laySettingAddressViewType;
    /**
     * Neither this row nor laySettingTtsSoundSize has a Switch field with a matching suffix. They
     * share their first word with seekBarAlarm and seekBarTts below.
     */
    @NonNull
    public final LinearLayout laySettingAlarmSoundSize;
    @NonNull
    public final LinearLayout laySettingCustomerCost;
    @NonNull
    public final LinearLayout laySettingDate2TimeView;
    @NonNull
    public final LinearLayout laySettingDownDriverView;
    @NonNull
    public final LinearLayout laySettingDownOrderView;
    @NonNull
    public final LinearLayout laySettingDownShopView;
    @NonNull
    public final LinearLayout laySettingDriverControlShopNameView;
    @NonNull
    public final LinearLayout laySettingMap;
    @NonNull
    public final LinearLayout laySettingMultiBaecha;
    @NonNull
    public final LinearLayout laySettingOnlyJasaOrderView;
    @NonNull
    public final LinearLayout laySettingOnlyMedia;
    @NonNull
    public final LinearLayout laySettingOrderCountAllView;
    @NonNull
    public final LinearLayout laySettingOrderElapsedTimeHide;
    @NonNull
    public final LinearLayout laySettingOrderSound;
    @NonNull
    public final LinearLayout laySettingOrderSoundT;
    /**
     * There are eight order-state color rows, numbered 0 through 7, and each has a TextView of the
     * same number further down. No array of them exists, so picking one by state number needs an
     * explicit mapping to these fields.
     */
    @NonNull
    public final LinearLayout laySettingOrderState0Color;
    @NonNull
    public final LinearLayout laySettingOrderState1Color;
    @NonNull
    public final LinearLayout laySettingOrderState2Color;
    @NonNull
    public final LinearLayout laySettingOrderState3Color;
    @NonNull
    public final LinearLayout laySettingOrderState4Color;
    @NonNull
    public final LinearLayout laySettingOrderState5Color;
    @NonNull
    public final LinearLayout laySettingOrderState6Color;
    @NonNull
    public final LinearLayout laySettingOrderState7Color;
    /**
     * Its TextView partner is spelled tvwSettingOrderStateStateBaechaWaitColor, with State
     * repeated.
     */
    @NonNull
    public final LinearLayout laySettingOrderStateBaechaWaitColor;
    @NonNull
    public final LinearLayout laySettingPrevMessage;
    @NonNull
    public final LinearLayout laySettingQuickMenuHide;
    @NonNull
    public final LinearLayout laySettingShareOrderColor;
    /**
     * Pairs by name with tvwSettingCurSkin, as there is no field called tvwSettingSkin.
     */
    @NonNull
    public final LinearLayout laySettingSkin;
    @NonNull
    public final LinearLayout laySettingTts;
    @NonNull
    public final LinearLayout laySettingTtsContinue;
    @NonNull
    public final LinearLayout laySettingTtsSoundSize;
    @NonNull
    public final LinearLayout laySettingUnderState0;
    /**
     * No range is set here; the minimum, maximum and progress of both SeekBars come from the
     * layout or from whoever configures them.
     */
    @NonNull
    public final SeekBar seekBarAlarm;
    @NonNull
    public final SeekBar seekBarTts;
    /**
     * Each of the 17 Switch fields shares its suffix with a lay row above; for example
     * switchSettingTts goes with laySettingTts.
     */
    @NonNull
    public final Switch switchSelfControlCallHide;
    @NonNull
    public final Switch switchSettingCustomerCost;
    @NonNull
    public final Switch switchSettingDate2TimeView;
    @NonNull
    public final Switch switchSettingDownDriverView;
    @NonNull
    public final Switch switchSettingDownOrderView;
    @NonNull
    public final Switch switchSettingDownShopView;
    @NonNull
    public final Switch switchSettingDriverControlShopNameView;
    @NonNull
    public final Switch switchSettingMultiBaecha;
    @NonNull
    public final Switch switchSettingOnlyJasaOrderView;
    /**
     * OnlyMedia, PrevMessage and TtsContinue are the three suffixes that have a Switch, a row and
     * a TextView.
     */
    @NonNull
    public final Switch switchSettingOnlyMedia;
    @NonNull
    public final Switch switchSettingOrderCountAllView;
    @NonNull
    public final Switch switchSettingOrderElapsedTimeHide;
    @NonNull
    public final Switch switchSettingPrevMessage;
    @NonNull
    public final Switch switchSettingQuickMenuHide;
    @NonNull
    public final Switch switchSettingTts;
    @NonNull
    public final Switch switchSettingTtsContinue;
    @NonNull
    public final Switch switchSettingUnderState0;
    /**
     * Sixteen of the 18 TextView fields share a suffix with a lay row. The exceptions are
     * tvwSettingCurSkin and tvwSettingOrderStateStateBaechaWaitColor.
     */
    @NonNull
    public final TextView tvwSettingAddressViewType;
    @NonNull
    public final TextView tvwSettingCurSkin;
    @NonNull
    public final TextView tvwSettingMap;
    @NonNull
    public final TextView tvwSettingOnlyMedia;
    @NonNull
    public final TextView tvwSettingOrderSound;
    @NonNull
    public final TextView tvwSettingOrderSoundT;
    @NonNull
    public final TextView tvwSettingOrderState0Color;
    @NonNull
    public final TextView tvwSettingOrderState1Color;
    @NonNull
    public final TextView tvwSettingOrderState2Color;
    @NonNull
    public final TextView tvwSettingOrderState3Color;
    @NonNull
    public final TextView tvwSettingOrderState4Color;
    @NonNull
    public final TextView tvwSettingOrderState5Color;
    @NonNull
    public final TextView tvwSettingOrderState6Color;
    @NonNull
    public final TextView tvwSettingOrderState7Color;
    @NonNull
    public final TextView tvwSettingOrderStateStateBaechaWaitColor;
    @NonNull
    public final TextView tvwSettingPrevMessage;
    @NonNull
    public final TextView tvwSettingShareOrderColor;
    @NonNull
    public final TextView tvwSettingTtsContinue;

    /**
     * Each parameter is positional and stored unchanged in the field of the same name. There are
     * 34 LinearLayout, 17 Switch and 18 TextView parameters in runs, so swapping two of the same
     * type still compiles but binds the wrong view. The caller's arguments must follow this list
     * exactly.
     */
    protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, Button btnSettingOrderShareReset, Button btnSettingOrderStateReset, LinearLayout laySelfControlCallHide, LinearLayout laySettingAddressViewType, LinearLayout laySettingAlarmSoundSize, LinearLayout laySettingCustomerCost, LinearLayout laySettingDate2TimeView, LinearLayout laySettingDownDriverView, LinearLayout laySettingDownOrderView, LinearLayout laySettingDownShopView, LinearLayout laySettingDriverControlShopNameView, LinearLayout laySettingMap, LinearLayout laySettingMultiBaecha, LinearLayout laySettingOnlyJasaOrderView, LinearLayout laySettingOnlyMedia, LinearLayout laySettingOrderCountAllView, LinearLayout laySettingOrderElapsedTimeHide, LinearLayout laySettingOrderSound, LinearLayout laySettingOrderSoundT, LinearLayout laySettingOrderState0Color, LinearLayout laySettingOrderState1Color, LinearLayout laySettingOrderState2Color, LinearLayout laySettingOrderState3Color, LinearLayout laySettingOrderState4Color, LinearLayout laySettingOrderState5Color, LinearLayout laySettingOrderState6Color, LinearLayout laySettingOrderState7Color, LinearLayout laySettingOrderStateBaechaWaitColor, LinearLayout laySettingPrevMessage, LinearLayout laySettingQuickMenuHide, LinearLayout laySettingShareOrderColor, LinearLayout laySettingSkin, LinearLayout laySettingTts, LinearLayout laySettingTtsContinue, LinearLayout laySettingTtsSoundSize, LinearLayout laySettingUnderState0, SeekBar seekBarAlarm, SeekBar seekBarTts, Switch switchSelfControlCallHide, Switch switchSettingCustomerCost, Switch switchSettingDate2TimeView, Switch switchSettingDownDriverView, Switch switchSettingDownOrderView, Switch switchSettingDownShopView, Switch switchSettingDriverControlShopNameView, Switch switchSettingMultiBaecha, Switch switchSettingOnlyJasaOrderView, Switch switchSettingOnlyMedia, Switch switchSettingOrderCountAllView, Switch switchSettingOrderElapsedTimeHide, Switch switchSettingPrevMessage, Switch switchSettingQuickMenuHide, Switch switchSettingTts, Switch switchSettingTtsContinue, Switch switchSettingUnderState0, TextView tvwSettingAddressViewType, TextView tvwSettingCurSkin, TextView tvwSettingMap, TextView tvwSettingOnlyMedia, TextView tvwSettingOrderSound, TextView tvwSettingOrderSoundT, TextView tvwSettingOrderState0Color, TextView tvwSettingOrderState1Color, TextView tvwSettingOrderState2Color, TextView tvwSettingOrderState3Color, TextView tvwSettingOrderState4Color, TextView tvwSettingOrderState5Color, TextView tvwSettingOrderState6Color, TextView tvwSettingOrderState7Color, TextView tvwSettingOrderStateStateBaechaWaitColor, TextView tvwSettingPrevMessage, TextView tvwSettingShareOrderColor, TextView tvwSettingTtsContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        // Nothing here checks for null. @NonNull is only an annotation, so a null argument is
        // stored as is and fails on first use.
        this.border = border;
        this.btnSettingOrderShareReset = btnSettingOrderShareReset;
        this.btnSettingOrderStateReset = btnSettingOrderStateReset;
        this.laySelfControlCallHide = laySelfControlCallHide;
        this.laySettingAddressViewType = laySettingAddressViewType;
        this.laySettingAlarmSoundSize = laySettingAlarmSoundSize;
        this.laySettingCustomerCost = laySettingCustomerCost;
        this.laySettingDate2TimeView = laySettingDate2TimeView;
        this.laySettingDownDriverView = laySettingDownDriverView;
        this.laySettingDownOrderView = laySettingDownOrderView;
        this.laySettingDownShopView = laySettingDownShopView;
        this.laySettingDriverControlShopNameView = laySettingDriverControlShopNameView;
        this.laySettingMap = laySettingMap;
        this.laySettingMultiBaecha = laySettingMultiBaecha;
        this.laySettingOnlyJasaOrderView = laySettingOnlyJasaOrderView;
        this.laySettingOnlyMedia = laySettingOnlyMedia;
        this.laySettingOrderCountAllView = laySettingOrderCountAllView;
        this.laySettingOrderElapsedTimeHide = laySettingOrderElapsedTimeHide;
        this.laySettingOrderSound = laySettingOrderSound;
        this.laySettingOrderSoundT = laySettingOrderSoundT;
        this.laySettingOrderState0Color = laySettingOrderState0Color;
        this.laySettingOrderState1Color = laySettingOrderState1Color;
        this.laySettingOrderState2Color = laySettingOrderState2Color;
        this.laySettingOrderState3Color = laySettingOrderState3Color;
        this.laySettingOrderState4Color = laySettingOrderState4Color;
        this.laySettingOrderState5Color = laySettingOrderState5Color;
        this.laySettingOrderState6Color = laySettingOrderState6Color;
        this.laySettingOrderState7Color = laySettingOrderState7Color;
        this.laySettingOrderStateBaechaWaitColor = laySettingOrderStateBaechaWaitColor;
        this.laySettingPrevMessage = laySettingPrevMessage;
        this.laySettingQuickMenuHide = laySettingQuickMenuHide;
        this.laySettingShareOrderColor = laySettingShareOrderColor;
        this.laySettingSkin = laySettingSkin;
        this.laySettingTts = laySettingTts;
        this.laySettingTtsContinue = laySettingTtsContinue;
        this.laySettingTtsSoundSize = laySettingTtsSoundSize;
        this.laySettingUnderState0 = laySettingUnderState0;
        this.seekBarAlarm = seekBarAlarm;
        this.seekBarTts = seekBarTts;
        this.switchSelfControlCallHide = switchSelfControlCallHide;
        this.switchSettingCustomerCost = switchSettingCustomerCost;
        this.switchSettingDate2TimeView = switchSettingDate2TimeView;
        this.switchSettingDownDriverView = switchSettingDownDriverView;
        this.switchSettingDownOrderView = switchSettingDownOrderView;
        this.switchSettingDownShopView = switchSettingDownShopView;
        this.switchSettingDriverControlShopNameView = switchSettingDriverControlShopNameView;
        this.switchSettingMultiBaecha = switchSettingMultiBaecha;
        this.switchSettingOnlyJasaOrderView = switchSettingOnlyJasaOrderView;
        this.switchSettingOnlyMedia = switchSettingOnlyMedia;
        this.switchSettingOrderCountAllView = switchSettingOrderCountAllView;
        this.switchSettingOrderElapsedTimeHide = switchSettingOrderElapsedTimeHide;
        this.switchSettingPrevMessage = switchSettingPrevMessage;
        this.switchSettingQuickMenuHide = switchSettingQuickMenuHide;
        this.switchSettingTts = switchSettingTts;
        this.switchSettingTtsContinue = switchSettingTtsContinue;
        this.switchSettingUnderState0 = switchSettingUnderState0;
        this.tvwSettingAddressViewType = tvwSettingAddressViewType;
        this.tvwSettingCurSkin = tvwSettingCurSkin;
        this.tvwSettingMap = tvwSettingMap;
        this.tvwSettingOnlyMedia = tvwSettingOnlyMedia;
        this.tvwSettingOrderSound = tvwSettingOrderSound;
        this.tvwSettingOrderSoundT = tvwSettingOrderSoundT;
        this.tvwSettingOrderState0Color = tvwSettingOrderState0Color;
        this.tvwSettingOrderState1Color = tvwSettingOrderState1Color;
        this.tvwSettingOrderState2Color = tvwSettingOrderState2Color;
        this.tvwSettingOrderState3Color = tvwSettingOrderState3Color;
        this.tvwSettingOrderState4Color = tvwSettingOrderState4Color;
        this.tvwSettingOrderState5Color = tvwSettingOrderState5Color;
        this.tvwSettingOrderState6Color = tvwSettingOrderState6Color;
        this.tvwSettingOrderState7Color = tvwSettingOrderState7Color;
        this.tvwSettingOrderStateStateBaechaWaitColor = tvwSettingOrderStateStateBaechaWaitColor;
        this.tvwSettingPrevMessage = tvwSettingPrevMessage;
        this.tvwSettingShareOrderColor = tvwSettingShareOrderColor;
        this.tvwSettingTtsContinue = tvwSettingTtsContinue;
    }

    /**
     * Left to the concrete subclass; getVm sees only what that implementation stores in mVm.
     */
    public abstract void setVm(@Nullable SetupViewModel vm);

    @Nullable
    public SetupViewModel getVm() {
        // Returns mVm unchanged: null before any setVm, otherwise the value last stored, which may
        // itself be null.
        return mVm;
    }

    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_setup, attaches it to root only when attachToRoot is true,
        // and returns it typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout root's layout_ attributes are not applied as
        // LayoutParams until the view is added somewhere.
        return inflate(inflater, null, false);
    }
    public static ActivitySetupBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from activity_setup; the cast narrows the library's
        // ViewDataBinding result to this type.
        return (ActivitySetupBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setup);
    }
}
