/*
 * Gives typed access to every view on a per-company rider settings screen: buttons, number entry
 * fields, flag switches, a scroll view and a toolbar header. It also carries three layout
 * variables: a CompanyObject item, a CompanyDetailViewModel and the CompanyDetailDriverSetUp
 * activity. The view fields are fixed at construction from arguments the concrete subclass
 * collects. The variables are written through abstract setters that the subclass implements, and
 * read back through plain getters. Instances come from the static inflate methods or from bind on
 * a view tree already inflated from activity_company_detail_driver_set_up.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.model.CompanyObject;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailDriverSetUp;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailViewModel;

/** Binding for layout activity_company_detail_driver_set_up: rider settings of one company: number fields and flag switches bound to item, vm and activity. */
public abstract class ActivityCompanyDetailDriverSetUpBinding extends ViewDataBinding {

    @Bindable
    protected CompanyObject mItem;
    /**
     * Stored as mViewModel but reached through setVm and getVm, so a rename has to keep the field
     * and both accessors in step.
     */
    @Bindable
    protected CompanyDetailViewModel mViewModel;
    /**
     * Typed to the concrete activity class, not a general Activity or Context.
     */
    @Bindable
    protected CompanyDetailDriverSetUp mActivity;

    /**
     * Every view field is public, final and marked non-null, and is set once from the constructor
     * argument of the same name. border and border2 are typed as plain View, so only generic View
     * methods apply to them.
     */
    @NonNull
    public final View border;
    @NonNull
    public final View border2;
    /**
     * This class attaches no listener to the three Button fields.
     */
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnCompanySave;
    @NonNull
    public final Button btnDriverAllOrderObtainDelaySecApply;
    /**
     * First of 22 EditText fields, which run in alphabetical name order down to
     * edtDriverReorderState4PenaltyPoint. They hold only text, so any number taken from them has
     * to be parsed by the code reading them, and empty text is possible.
     */
    @NonNull
    public final EditText edtDriverCallPriorityTimeAllowMin;
    @NonNull
    public final EditText edtDriverCallPriorityTimeMinute;
    @NonNull
    public final EditText edtDriverMultiBaechaCount;
    @NonNull
    public final EditText edtDriverOrderCancelMaxCount;
    @NonNull
    public final EditText edtDriverOrderCancelTimeLimit;
    @NonNull
    public final EditText edtDriverOrderClickCountLimit;
    @NonNull
    public final EditText edtDriverOrderClickLockLimit;
    @NonNull
    public final EditText edtDriverOrderClickLockSec;
    @NonNull
    public final EditText edtDriverOrderClickSecLimit;
    @NonNull
    public final EditText edtDriverOrderColorMin;
    @NonNull
    public final EditText edtDriverOrderDiffDistance;
    @NonNull
    public final EditText edtDriverOrderListupDelaySec;
    @NonNull
    public final EditText edtDriverOrderMaxDistance;
    @NonNull
    public final EditText edtDriverOrderMinDistance;
    @NonNull
    public final EditText edtDriverOrderSendDelaySec;
    @NonNull
    public final EditText edtDriverOrderShowMaxCount;
    /**
     * The reorder penalty entries form two parallel sets of three, Count, LockSec and Point. One
     * set is plain and one has State4 in the name, and the penalty switches further down split the
     * same way.
     */
    @NonNull
    public final EditText edtDriverReorderPenaltyCount;
    @NonNull
    public final EditText edtDriverReorderPenaltyLockSec;
    @NonNull
    public final EditText edtDriverReorderPenaltyPoint;
    @NonNull
    public final EditText edtDriverReorderState4PenaltyCount;
    @NonNull
    public final EditText edtDriverReorderState4PenaltyLockSec;
    @NonNull
    public final EditText edtDriverReorderState4PenaltyPoint;
    /**
     * A single ScrollView field; the fields give no hint of which views sit inside it.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * First of 48 Switch fields. switchAllowDriverOrderCancel stands alone, then come 19 named
     * switchDriverAppConfigFlag and 28 named switchDriverConfigFlag, each group in alphabetical
     * order.
     */
    @NonNull
    public final Switch switchAllowDriverOrderCancel;
    @NonNull
    public final Switch switchDriverAppConfigFlagDisableOrderDoneOneTouch;
    @NonNull
    public final Switch switchDriverAppConfigFlagDriverListIsEnableAttendOption;
    @NonNull
    public final Switch switchDriverAppConfigFlagDriverRestDisable;
    @NonNull
    public final Switch switchDriverAppConfigFlagHideOrderCustomerPayTypeCd;
    @NonNull
    public final Switch switchDriverAppConfigFlagOrderArvLocateMemoHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagShopCostCompanySupportAmountView;
    @NonNull
    public final Switch switchDriverAppConfigFlagShowOnlyJasaOrder;
    @NonNull
    public final Switch switchDriverAppConfigFlagShowOnlyViewAllOrders;
    /**
     * From here through switchDriverAppConfigFlagSortUrgencyHide, every sort switch name ends in
     * Hide. Date2, Ganada and JasaAndDate2 each have an Asc and a Desc switch; Distance,
     * JasaAndDistance, JasaAndUrgency and Urgency have one each.
     */
    @NonNull
    public final Switch switchDriverAppConfigFlagSortDate2AscHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortDate2DescHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortDistanceHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortGanadaAscHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortGanadaDescHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortJasaAndDate2AscHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortJasaAndDate2DescHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortJasaAndDistanceHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortJasaAndUrgencyHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagSortUrgencyHide;
    @NonNull
    public final Switch switchDriverAppConfigFlagUseBaechaWndClickDelay;
    /**
     * The switchDriverConfigFlag group starts here and is kept apart from the
     * switchDriverAppConfigFlag group above; code reading them must not mix the two sets up.
     */
    @NonNull
    public final Switch switchDriverConfigFlagAllocationNotify;
    @NonNull
    public final Switch switchDriverConfigFlagAllowAppChangeWithdrawCashAccount;
    @NonNull
    public final Switch switchDriverConfigFlagAllowAppOrder4SendToOtherDriver;
    @NonNull
    public final Switch switchDriverConfigFlagAllowDriverDoneToPickup;
    @NonNull
    public final Switch switchDriverConfigFlagAllowSelectOrderCompany;
    @NonNull
    public final Switch switchDriverConfigFlagCustomerCostEditBlock;
    @NonNull
    public final Switch switchDriverConfigFlagCustomerPayTypeEditBlock;
    @NonNull
    public final Switch switchDriverConfigFlagDirectRunAble;
    @NonNull
    public final Switch switchDriverConfigFlagDisableAppPlanPickTime;
    @NonNull
    public final Switch switchDriverConfigFlagDisableAppSendCashToDriver;
    @NonNull
    public final Switch switchDriverConfigFlagDistanceCircleLock;
    @NonNull
    public final Switch switchDriverConfigFlagDistanceSortAble;
    @NonNull
    public final Switch switchDriverConfigFlagDptLocateEditAble;
    @NonNull
    public final Switch switchDriverConfigFlagDriverAssignRequestAble;
    /**
     * The four PenaltyCountResetAfterPenalty and PenaltyPointToCompanySupportAmount switches
     * mirror each other across the plain and State4 sets. The ReorderPenaltyPointUse and
     * ReorderState4PenaltyPointUse pair further down does the same.
     */
    @NonNull
    public final Switch switchDriverConfigFlagDriverPenaltyCountResetAfterPenalty;
    @NonNull
    public final Switch switchDriverConfigFlagDriverPenaltyPointToCompanySupportAmount;
    @NonNull
    public final Switch switchDriverConfigFlagDriverReorderState4PenaltyCountResetAfterPenalty;
    @NonNull
    public final Switch switchDriverConfigFlagDriverReorderState4PenaltyPointToCompanySupportAmount;
    @NonNull
    public final Switch switchDriverConfigFlagForcedOrderAssignHideOther;
    @NonNull
    public final Switch switchDriverConfigFlagGpsOn;
    @NonNull
    public final Switch switchDriverConfigFlagIsIncludeShareOrderMinusCallPriority;
    @NonNull
    public final Switch switchDriverConfigFlagMinusCallPriority;
    @NonNull
    public final Switch switchDriverConfigFlagNewOrderCostDisplay;
    @NonNull
    public final Switch switchDriverConfigFlagNewOrderRandomDisplay;
    @NonNull
    public final Switch switchDriverConfigFlagNotifyReplay;
    @NonNull
    public final Switch switchDriverConfigFlagReorderPenaltyPointUse;
    @NonNull
    public final Switch switchDriverConfigFlagReorderState4PenaltyPointUse;
    @NonNull
    public final Switch switchDriverConfigFlagReorderViewFix;
    /**
     * The toolbar, toolbarBtnBack, toolbarTitle and viewBtnBack fields are the same header set the
     * other bindings in this package expose.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarBtnBack;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * The company name view, separate from the toolbar title.
     */
    @NonNull
    public final TextView tvwCompanyName;
    @NonNull
    public final AppCompatImageView viewBtnBack;

    /**
     * Parameters come in the same order as the field declarations above, which is alphabetical by
     * name, so a subclass passing positional arguments must keep that order. Swapping two
     * neighbours of the same type, such as two EditTexts or two Switches, still compiles but wires
     * each field to the other's view, and nothing here checks it.
     */
    protected ActivityCompanyDetailDriverSetUpBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, View border2, Button btnClose, Button btnCompanySave, Button btnDriverAllOrderObtainDelaySecApply, EditText edtDriverCallPriorityTimeAllowMin, EditText edtDriverCallPriorityTimeMinute, EditText edtDriverMultiBaechaCount, EditText edtDriverOrderCancelMaxCount, EditText edtDriverOrderCancelTimeLimit, EditText edtDriverOrderClickCountLimit, EditText edtDriverOrderClickLockLimit, EditText edtDriverOrderClickLockSec, EditText edtDriverOrderClickSecLimit, EditText edtDriverOrderColorMin, EditText edtDriverOrderDiffDistance, EditText edtDriverOrderListupDelaySec, EditText edtDriverOrderMaxDistance, EditText edtDriverOrderMinDistance, EditText edtDriverOrderSendDelaySec, EditText edtDriverOrderShowMaxCount, EditText edtDriverReorderPenaltyCount, EditText edtDriverReorderPenaltyLockSec, EditText edtDriverReorderPenaltyPoint, EditText edtDriverReorderState4PenaltyCount, EditText edtDriverReorderState4PenaltyLockSec, EditText edtDriverReorderState4PenaltyPoint, ScrollView scrollView, Switch switchAllowDriverOrderCancel, Switch switchDriverAppConfigFlagDisableOrderDoneOneTouch, Switch switchDriverAppConfigFlagDriverListIsEnableAttendOption, Switch switchDriverAppConfigFlagDriverRestDisable, Switch switchDriverAppConfigFlagHideOrderCustomerPayTypeCd, Switch switchDriverAppConfigFlagOrderArvLocateMemoHide, Switch switchDriverAppConfigFlagShopCostCompanySupportAmountView, Switch switchDriverAppConfigFlagShowOnlyJasaOrder, Switch switchDriverAppConfigFlagShowOnlyViewAllOrders, Switch switchDriverAppConfigFlagSortDate2AscHide, Switch switchDriverAppConfigFlagSortDate2DescHide, Switch switchDriverAppConfigFlagSortDistanceHide, Switch switchDriverAppConfigFlagSortGanadaAscHide, Switch switchDriverAppConfigFlagSortGanadaDescHide, Switch switchDriverAppConfigFlagSortJasaAndDate2AscHide, Switch switchDriverAppConfigFlagSortJasaAndDate2DescHide, Switch switchDriverAppConfigFlagSortJasaAndDistanceHide, Switch switchDriverAppConfigFlagSortJasaAndUrgencyHide, Switch switchDriverAppConfigFlagSortUrgencyHide, Switch switchDriverAppConfigFlagUseBaechaWndClickDelay, Switch switchDriverConfigFlagAllocationNotify, Switch switchDriverConfigFlagAllowAppChangeWithdrawCashAccount, Switch switchDriverConfigFlagAllowAppOrder4SendToOtherDriver, Switch switchDriverConfigFlagAllowDriverDoneToPickup, Switch switchDriverConfigFlagAllowSelectOrderCompany, Switch switchDriverConfigFlagCustomerCostEditBlock, Switch switchDriverConfigFlagCustomerPayTypeEditBlock, Switch switchDriverConfigFlagDirectRunAble, Switch switchDriverConfigFlagDisableAppPlanPickTime, Switch switchDriverConfigFlagDisableAppSendCashToDriver, Switch switchDriverConfigFlagDistanceCircleLock, Switch switchDriverConfigFlagDistanceSortAble, Switch switchDriverConfigFlagDptLocateEditAble, Switch switchDriverConfigFlagDriverAssignRequestAble, Switch switchDriverConfigFlagDriverPenaltyCountResetAfterPenalty, Switch switchDriverConfigFlagDriverPenaltyPointToCompanySupportAmount, Switch switchDriverConfigFlagDriverReorderState4PenaltyCountResetAfterPenalty, Switch switchDriverConfigFlagDriverReorderState4PenaltyPointToCompanySupportAmount, Switch switchDriverConfigFlagForcedOrderAssignHideOther, Switch switchDriverConfigFlagGpsOn, Switch switchDriverConfigFlagIsIncludeShareOrderMinusCallPriority, Switch switchDriverConfigFlagMinusCallPriority, Switch switchDriverConfigFlagNewOrderCostDisplay, Switch switchDriverConfigFlagNewOrderRandomDisplay, Switch switchDriverConfigFlagNotifyReplay, Switch switchDriverConfigFlagReorderPenaltyPointUse, Switch switchDriverConfigFlagReorderState4PenaltyPointUse, Switch switchDriverConfigFlagReorderViewFix, Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle, TextView tvwCompanyName, AppCompatImageView viewBtnBack) {
        // _localFieldCount goes straight to the base class; the constructor itself does no view
        // lookup or data binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.border2 = border2;
        this.btnClose = btnClose;
        this.btnCompanySave = btnCompanySave;
        this.btnDriverAllOrderObtainDelaySecApply = btnDriverAllOrderObtainDelaySecApply;
        this.edtDriverCallPriorityTimeAllowMin = edtDriverCallPriorityTimeAllowMin;
        this.edtDriverCallPriorityTimeMinute = edtDriverCallPriorityTimeMinute;
        this.edtDriverMultiBaechaCount = edtDriverMultiBaechaCount;
        this.edtDriverOrderCancelMaxCount = edtDriverOrderCancelMaxCount;
        this.edtDriverOrderCancelTimeLimit = edtDriverOrderCancelTimeLimit;
        this.edtDriverOrderClickCountLimit = edtDriverOrderClickCountLimit;
        this.edtDriverOrderClickLockLimit = edtDriverOrderClickLockLimit;
        this.edtDriverOrderClickLockSec = edtDriverOrderClickLockSec;
        this.edtDriverOrderClickSecLimit = edtDriverOrderClickSecLimit;
        this.edtDriverOrderColorMin = edtDriverOrderColorMin;
        this.edtDriverOrderDiffDistance = edtDriverOrderDiffDistance;
        this.edtDriverOrderListupDelaySec = edtDriverOrderListupDelaySec;
        this.edtDriverOrderMaxDistance = edtDriverOrderMaxDistance;
        this.edtDriverOrderMinDistance = edtDriverOrderMinDistance;
        this.edtDriverOrderSendDelaySec = edtDriverOrderSendDelaySec;
        this.edtDriverOrderShowMaxCount = edtDriverOrderShowMaxCount;
        this.edtDriverReorderPenaltyCount = edtDriverReorderPenaltyCount;
        this.edtDriverReorderPenaltyLockSec = edtDriverReorderPenaltyLockSec;
        this.edtDriverReorderPenaltyPoint = edtDriverReorderPenaltyPoint;
        this.edtDriverReorderState4PenaltyCount = edtDriverReorderState4PenaltyCount;
        this.edtDriverReorderState4PenaltyLockSec = edtDriverReorderState4PenaltyLockSec;
        this.edtDriverReorderState4PenaltyPoint = edtDriverReorderState4PenaltyPoint;
        this.scrollView = scrollView;
        this.switchAllowDriverOrderCancel = switchAllowDriverOrderCancel;
        this.switchDriverAppConfigFlagDisableOrderDoneOneTouch = switchDriverAppConfigFlagDisableOrderDoneOneTouch;
        this.switchDriverAppConfigFlagDriverListIsEnableAttendOption = switchDriverAppConfigFlagDriverListIsEnableAttendOption;
        this.switchDriverAppConfigFlagDriverRestDisable = switchDriverAppConfigFlagDriverRestDisable;
        this.switchDriverAppConfigFlagHideOrderCustomerPayTypeCd = switchDriverAppConfigFlagHideOrderCustomerPayTypeCd;
        this.switchDriverAppConfigFlagOrderArvLocateMemoHide = switchDriverAppConfigFlagOrderArvLocateMemoHide;
        this.switchDriverAppConfigFlagShopCostCompanySupportAmountView = switchDriverAppConfigFlagShopCostCompanySupportAmountView;
        this.switchDriverAppConfigFlagShowOnlyJasaOrder = switchDriverAppConfigFlagShowOnlyJasaOrder;
        this.switchDriverAppConfigFlagShowOnlyViewAllOrders = switchDriverAppConfigFlagShowOnlyViewAllOrders;
        this.switchDriverAppConfigFlagSortDate2AscHide = switchDriverAppConfigFlagSortDate2AscHide;
        this.switchDriverAppConfigFlagSortDate2DescHide = switchDriverAppConfigFlagSortDate2DescHide;
        this.switchDriverAppConfigFlagSortDistanceHide = switchDriverAppConfigFlagSortDistanceHide;
        this.switchDriverAppConfigFlagSortGanadaAscHide = switchDriverAppConfigFlagSortGanadaAscHide;
        this.switchDriverAppConfigFlagSortGanadaDescHide = switchDriverAppConfigFlagSortGanadaDescHide;
        this.switchDriverAppConfigFlagSortJasaAndDate2AscHide = switchDriverAppConfigFlagSortJasaAndDate2AscHide;
        this.switchDriverAppConfigFlagSortJasaAndDate2DescHide = switchDriverAppConfigFlagSortJasaAndDate2DescHide;
        this.switchDriverAppConfigFlagSortJasaAndDistanceHide = switchDriverAppConfigFlagSortJasaAndDistanceHide;
        this.switchDriverAppConfigFlagSortJasaAndUrgencyHide = switchDriverAppConfigFlagSortJasaAndUrgencyHide;
        this.switchDriverAppConfigFlagSortUrgencyHide = switchDriverAppConfigFlagSortUrgencyHide;
        this.switchDriverAppConfigFlagUseBaechaWndClickDelay = switchDriverAppConfigFlagUseBaechaWndClickDelay;
        this.switchDriverConfigFlagAllocationNotify = switchDriverConfigFlagAllocationNotify;
        this.switchDriverConfigFlagAllowAppChangeWithdrawCashAccount = switchDriverConfigFlagAllowAppChangeWithdrawCashAccount;
        this.switchDriverConfigFlagAllowAppOrder4SendToOtherDriver = switchDriverConfigFlagAllowAppOrder4SendToOtherDriver;
        this.switchDriverConfigFlagAllowDriverDoneToPickup = switchDriverConfigFlagAllowDriverDoneToPickup;
        this.switchDriverConfigFlagAllowSelectOrderCompany = switchDriverConfigFlagAllowSelectOrderCompany;
        this.switchDriverConfigFlagCustomerCostEditBlock = switchDriverConfigFlagCustomerCostEditBlock;
        this.switchDriverConfigFlagCustomerPayTypeEditBlock = switchDriverConfigFlagCustomerPayTypeEditBlock;
        this.switchDriverConfigFlagDirectRunAble = switchDriverConfigFlagDirectRunAble;
        this.switchDriverConfigFlagDisableAppPlanPickTime = switchDriverConfigFlagDisableAppPlanPickTime;
        this.switchDriverConfigFlagDisableAppSendCashToDriver = switchDriverConfigFlagDisableAppSendCashToDriver;
        this.switchDriverConfigFlagDistanceCircleLock = switchDriverConfigFlagDistanceCircleLock;
        this.switchDriverConfigFlagDistanceSortAble = switchDriverConfigFlagDistanceSortAble;
        this.switchDriverConfigFlagDptLocateEditAble = switchDriverConfigFlagDptLocateEditAble;
        this.switchDriverConfigFlagDriverAssignRequestAble = switchDriverConfigFlagDriverAssignRequestAble;
        this.switchDriverConfigFlagDriverPenaltyCountResetAfterPenalty = switchDriverConfigFlagDriverPenaltyCountResetAfterPenalty;
        this.switchDriverConfigFlagDriverPenaltyPointToCompanySupportAmount = switchDriverConfigFlagDriverPenaltyPointToCompanySupportAmount;
        this.switchDriverConfigFlagDriverReorderState4PenaltyCountResetAfterPenalty = switchDriverConfigFlagDriverReorderState4PenaltyCountResetAfterPenalty;
        this.switchDriverConfigFlagDriverReorderState4PenaltyPointToCompanySupportAmount = switchDriverConfigFlagDriverReorderState4PenaltyPointToCompanySupportAmount;
        this.switchDriverConfigFlagForcedOrderAssignHideOther = switchDriverConfigFlagForcedOrderAssignHideOther;
        this.switchDriverConfigFlagGpsOn = switchDriverConfigFlagGpsOn;
        this.switchDriverConfigFlagIsIncludeShareOrderMinusCallPriority = switchDriverConfigFlagIsIncludeShareOrderMinusCallPriority;
        this.switchDriverConfigFlagMinusCallPriority = switchDriverConfigFlagMinusCallPriority;
        this.switchDriverConfigFlagNewOrderCostDisplay = switchDriverConfigFlagNewOrderCostDisplay;
        this.switchDriverConfigFlagNewOrderRandomDisplay = switchDriverConfigFlagNewOrderRandomDisplay;
        this.switchDriverConfigFlagNotifyReplay = switchDriverConfigFlagNotifyReplay;
        this.switchDriverConfigFlagReorderPenaltyPointUse = switchDriverConfigFlagReorderPenaltyPointUse;
        this.switchDriverConfigFlagReorderState4PenaltyPointUse = switchDriverConfigFlagReorderState4PenaltyPointUse;
        this.switchDriverConfigFlagReorderViewFix = switchDriverConfigFlagReorderViewFix;
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvwCompanyName = tvwCompanyName;
        this.viewBtnBack = viewBtnBack;
    }

    /**
     * Abstract, so how the item is stored and when views refresh is up to the concrete binding;
     * getItem only shows what that code put into mItem.
     */
    public abstract void setItem(@Nullable CompanyObject item);

    /**
     * Returns the field as-is, with no copy and no default; null is a valid answer.
     */
    @Nullable
    public CompanyObject getItem() {
        return mItem;
    }

    /**
     * Takes the view model under the short name vm, while the backing field is mViewModel.
     */
    public abstract void setVm(@Nullable CompanyDetailViewModel vm);

    /**
     * Reads mViewModel, so it stays null until setVm's implementation writes that field.
     */
    @Nullable
    public CompanyDetailViewModel getVm() {
        return mViewModel;
    }

    /**
     * Passing the activity lets layout expressions reach its methods; with null, any expression
     * that uses it has no target.
     */
    public abstract void setActivity(@Nullable CompanyDetailDriverSetUp activity);

    /**
     * Returns the stored activity reference, or null if none was set.
     */
    @Nullable
    public CompanyDetailDriverSetUp getActivity() {
        return mActivity;
    }

    /**
     * Inflates activity_company_detail_driver_set_up through the base class with the default
     * binding component; the base class resolves the concrete binding for that layout id.
     */
    @NonNull
    public static ActivityCompanyDetailDriverSetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_company_detail_driver_set_up, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Shorthand with no parent and no attach, so the caller gets a detached root and must add it
     * to a window or container itself.
     */
    @NonNull
    public static ActivityCompanyDetailDriverSetUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * For a view tree that already exists, for example one set as content elsewhere. The cast
     * relies on that tree coming from this same layout, and no variables are set by the call.
     */
    public static ActivityCompanyDetailDriverSetUpBinding bind(@NonNull View view) {
        return (ActivityCompanyDetailDriverSetUpBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_company_detail_driver_set_up);
    }
}
