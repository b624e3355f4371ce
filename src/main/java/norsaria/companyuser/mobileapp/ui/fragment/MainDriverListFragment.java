/*
 * Shows the company's drivers in a filtered, sorted list and acts as the starting point for
 * actions on a driver. The driver list lives in the shared app document. requestDriverList asks
 * the server for it, the DRIVER_LIST reply comes back through onRecvControllerEvent and
 * handleWebJson, and refreshDriverList then rebuilds the adapter from the document, using
 * matchesFilter and deriving a display state for each row. Filters come from the selected
 * companies and the state code held in the document, the all/online/offline radios, and search
 * text entered in a dialog. Tapping a row opens a menu built from the user's authorities; its
 * entries start other screens or send shutdown and work-out requests, whose results return through
 * the same web-reply path.
 */
package norsaria.companyuser.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.companyuser.mobileapp.custom.CustomRecyclerView;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.object.ObjKeyStringPair;
import norsaria.companyuser.mobileapp.object.ObjOrderStateChange;
import norsaria.companyuser.mobileapp.object.ObjProcedureResult;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.object.ObjSMSList;
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.CashPointListActivity;
import norsaria.companyuser.mobileapp.ui.DriverCashPointChargeActivity;
import norsaria.companyuser.mobileapp.ui.DriverCashPointToShopActivity;
import norsaria.companyuser.mobileapp.ui.DriverPenaltyListActivity;
import norsaria.companyuser.mobileapp.ui.MainActivity;
import norsaria.companyuser.mobileapp.ui.MessageDriverDetailActivity;
import norsaria.companyuser.mobileapp.ui.MessageListActivity;
import norsaria.companyuser.mobileapp.ui.ShopDenyDriverAllShopToDriver;
import norsaria.companyuser.mobileapp.ui.SmsSendActivity;
import norsaria.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewDriverListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseFragment;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListActivity;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListActivity;
import norsaria.companyuser.mobileapp.ui.dialog.DriverBaechaListDialog;
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetail;
import norsaria.companyuser.mobileapp.ui.map.DriverControlMapActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetail;

/**
 * Implements View.OnClickListener so that the single onClick below handles every toolbar button
 * registered in initButtons.
 */
public class MainDriverListFragment extends BaseFragment implements View.OnClickListener {

    private View         rootView;
    private CustomRecyclerView   recyclerView;
    private RecyclerView.LayoutManager    layoutManager;
    private RecycleViewDriverListAdapter driverListAdapter;

    /**
     * Held while the adapter is cleared and refilled in refreshDriverList, so the rebuild runs as
     * one block; sorting and notifying the adapter happen after the lock is released.
     */
    private final Object listLock = new Object();
    private boolean   viewCreated = false;

    // radio button
    private RadioButton allRadio          = null;
    private RadioButton onlineRadio       = null;
    private RadioButton offlineRadio      = null;
    private Button registerButton  = null;
    private Button viewButton      = null;
	private Button messageButton	= null;
    private Button reloadButton    = null;
	private Button smsSendButton	= null;
	private Button stateButton		= null;

	/**
	 * The last menu, search or state dialog created here. Click handlers dismiss and null it
	 * before acting, OK handlers null it, and refreshDriverData dismisses it on resume.
	 */
	private CustomDialog	      currentDialog       = null;
    /**
     * The driver whose menu was opened. It is kept until the chosen screen launches or the
     * shutdown or work-out confirmation is answered, because those confirmations read it later.
     */
    private ObjDriverList.Item        selectedDriver      = null;
    /**
     * The open DriverBaechaListDialog and, just below, the driver it shows. handleOrderStateChange
     * uses both to replace the dialog after an order state change.
     */
    private DriverBaechaListDialog baechaDialog        = null;
    private ObjDriverList.Item        baechaDriver        = null;

    /**
     * Text filter applied in matchesFilter; an empty or whitespace-only value disables it.
     */
    private String            searchText          = "";

    //reload count down
	private static int	countdownTotalMs  = 3000;
	/**
	 * Tick period for reloadTimer; with the 3000 ms total above, the reload button label counts
	 * down once a second for about three seconds.
	 */
	private static int	countdownIntervalMs = 1000;
    /**
     * True from a reload click until reloadTimer finishes. onClick ignores reload clicks while it
     * is set, which limits manual reloads to one per countdown.
     */
    private boolean             reloadCountingDown  = false;
    private CountDownTimer reloadTimer         = null;

	/**
	 * Builds the fragment with its page position in the argument bundle, which Android restores
	 * when it re-creates the fragment.
	 */
	static public MainDriverListFragment newInstance(int position) {

		Bundle args = new Bundle();
		args.putInt("position", position);

        MainDriverListFragment fragment = new MainDriverListFragment();
		fragment.setArguments(args);
		return fragment;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
	    return inflater.inflate(R.layout.fragment_main_driver_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
	    super.onViewCreated(view, savedInstanceState);

	    rootView = view;

	    // initButtons also builds reloadTimer and the recycler view. refreshDriverList returns
	    // early until driverListAdapter exists, so list events that arrive before this call are
	    // ignored.
	    initButtons(rootView);

        viewCreated = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId())
        {
            case R.id.btn_driver_search:
                showSearchDialog();
                break;
            case R.id.btn_driver_register:
                // Opens DriverDetail with no extras, unlike menu entry 0, which passes the driver
                // id, company id, company name and config flag.
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(new Intent(getAppCore().getAppCurrentActivity(), DriverDetail.class));
                break;
            case R.id.btn_driver_view:
                // The document flag stops a second driver map from being launched while one is
                // already requested. The flag is set before the activity starts, and nothing
                // happens if the current activity is already DriverControlMapActivity.
                if(!getAppCore().getAppDoc().isDriverControlMavViewRequest()) {
                    if(getAppCore().getAppCurrentActivity() instanceof DriverControlMapActivity) {
                        break;
                    } else {
                        getAppCore().getAppDoc().setDriverControlMavViewRequest(true);
                        // The map activity class depends on the document's mMapType and is
                        // resolved by TsUtil.getMapDriverControlClass.
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapDriverControlClass(getAppCore().getAppDoc().mMapType));
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    }
                }
                break;
            case R.id.btn_driver_reload:
                // A reload click during the countdown is dropped. Otherwise the loading state is
                // shown, the list is requested and the countdown starts; the DRIVER_LIST reply
                // redraws the list.
                if(reloadCountingDown)
                    break;
                getAppCore().getAppCurrentActivity().displayLoading(true);
                getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
                requestDriverList();
                reloadCountingDown = true;
                reloadTimer.start();
                break;
			case R.id.btn_driver_message:
			{
                // Refuses to open the message user list when no driver list has been loaded or the
                // loaded list has no entries.
                if (null == getAppCore().getAppDoc().mDriverList || getAppCore().getAppDoc().mDriverList.getList().size() <= 0) {

                    getAppCore().showToast(getString(R.string.failed_driver_size_0));
                    break;
                }
                Intent intent = new Intent(requireActivity(), MessageUserListActivity.class);
				// The user type goes under key_user_type as the string DRV here, while menu
				// entries 5 and 9 put integers under the same key.
				intent.putExtra(getString(R.string.key_user_type), "DRV");
				getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
			}
				break;
			case R.id.btn_driver_state_cd:
				showDriverStateFilter();
				break;
			case R.id.btn_sms_send:
			{
				sendSmsToDrivers();
			}
				break;
        }
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify_id, Object obj) {

        // Socket connect and disconnect refresh both the state label and the list,
        // LIST_DATA_CHANGE refreshes only the list, and web replies are dispatched by procedure
        // name; every other notification is ignored.
        switch(notify_id)
        {
            case SYNC_SOCKET_CONNECT_SUCCESS:
                refreshStateAndList();
                break;
            case SYNC_SOCKET_DISCONNECTED: {

                refreshStateAndList();
            }
            break;
            case LIST_DATA_CHANGE:
                refreshDriverList();
                break;

            case WEB_RECV_JSON:
                handleWebJson(notify_id, obj);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();

	    // Each resume may request the list, then redraws it and closes any dialog still open.
	    refreshDriverData();
    }

    @Override
    public void onNotifyWatchDogTimer(MainActivity.SCREEN_MODE currentScreenMode) {

	    super.onNotifyWatchDogTimer(currentScreenMode);

        // Acts only while the main activity reports the driver list screen mode.
        if(MainActivity.SCREEN_MODE.DRIVER_LIST == currentScreenMode) {

            // The wait flag works as a reentrancy guard: while it is still set from an earlier
            // pass, the new pass is skipped, and it is cleared again once this pass finishes.
            if(isWaitFragmentJobFinish())
                return;

            setWaitFragmentJobFinish(true);

            // getDriverTimerCheck from the base class decides whether this tick should reload. The
            // request only asks the server; the list is redrawn when the DRIVER_LIST reply
            // arrives.
            if(getDriverTimerCheck())
            {
                requestDriverList();
            }
            setWaitFragmentJobFinish(false);
        }
    }

	private void initButtons(View v)
	{
		allRadio = (RadioButton)v.findViewById(R.id.rdb_driver_all);
		onlineRadio = (RadioButton)v.findViewById(R.id.rdb_driver_online);
		offlineRadio = (RadioButton)v.findViewById(R.id.rdb_driver_offline);

		// Each radio listener runs on every checked-state change, including a button becoming
		// unchecked. It rebuilds the list from the document without a server request.
		allRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				refreshDriverList();
			}
		});

		onlineRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				refreshDriverList();
			}
		});
		offlineRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				refreshDriverList();
			}
		});

        registerButton = (Button)v.findViewById(R.id.btn_driver_register);
		viewButton = (Button)v.findViewById(R.id.btn_driver_view);
		messageButton = (Button)v.findViewById(R.id.btn_driver_message);
        reloadButton = (Button)v.findViewById(R.id.btn_driver_reload);
		smsSendButton = (Button)v.findViewById(R.id.btn_sms_send);
		stateButton = (Button)v.findViewById(R.id.btn_driver_state_cd);

        // Button visibility follows the user's authorities. Hidden buttons still get the listeners
        // below, but a GONE view cannot be tapped.
        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_ADD)) {

            registerButton.setVisibility(View.VISIBLE);
        } else {
            registerButton.setVisibility(View.GONE);
        }

        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {

            viewButton.setVisibility(View.VISIBLE);
        } else {
            viewButton.setVisibility(View.GONE);
        }

        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER)) {

            messageButton.setVisibility(View.VISIBLE);
        } else {
            messageButton.setVisibility(View.GONE);
        }

        // The SMS button is gated by the driver list authority, the same authority
        // refreshDriverList requires before drawing anything.
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_LIST))
        {
	        smsSendButton.setVisibility(View.VISIBLE);
        }
        else
        {
	        smsSendButton.setVisibility(View.GONE);
        }

		v.findViewById(R.id.btn_driver_search).setOnClickListener(this);
        registerButton.setOnClickListener(this);
        viewButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
		smsSendButton.setOnClickListener(this);
        stateButton.setOnClickListener(this);

        // Created once per view; onClick starts it after each manual reload request.
        reloadTimer = new CountDownTimer(countdownTotalMs, countdownIntervalMs) {

            @Override
            public void onFinish() {

                // onFinish can run after the activity or app core has gone away, so each link is
                // checked before the button is touched.
                if(null == getAppCore())
                    return;

                if(null == getAppCore().getAppCurrentActivity())
                    return;

                if(getAppCore().getAppCurrentActivity().isFinishing())
                    return;

                if(null != reloadButton) {

                    if(null != getAppCore().getAppCurrentActivity()) {

	                    reloadButton.setText(getAppCore().getAppCurrentActivity().getString(R.string.reload));
                        // Clearing the flag here is the only thing that lets onClick accept the
                        // next reload.
                        reloadCountingDown = false;
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {

                if(null != reloadButton && reloadCountingDown == true) {

                    // Integer division truncates the remaining time; for example, 2400 ms left
                    // shows as 2.
                    long sec = millisUntilFinished /1000;
                    reloadButton.setText(sec + "초");
                }
            }
        };

        // rootView was assigned in onViewCreated before initButtons ran, so it is the same view as
        // v.
        initRecyclerView(rootView);
	}

    private void initRecyclerView(View v)
    {
        recyclerView = (CustomRecyclerView) v.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(true);

        //empty view
        View emptyView = v.findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);

        // 레이아웃 매니저 객체
        layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // 어댑터
        driverListAdapter    = new RecycleViewDriverListAdapter(getAppCore().getAppCurrentActivity(), null);

        driverListAdapter.setOnEntryClickListener(new RecycleViewDriverListAdapter.OnEntryClickListener() {

            @Override
            public void onEntryClick(View v, final int action_id, int position)
            {
                // The row is resolved from the adapter position; a null item ends the click
                // without any action.
                ObjDriverList.Item item = driverListAdapter.getItemAt(position);

                if(null == item)
                    return;

                // The id of the tapped child view picks the action. The card opens the driver
                // menu, the call field dials driver_tel, the baecha field opens
                // DriverBaechaListDialog, and the location field opens the map.
                switch (v.getId())
                {
                    case R.id.card_view: {

                        showDriverMenu(item);
                    }
                    break;

                    case R.id.tvw_driver_call:
                    {
                        getAppCore().getAppCurrentActivity().actionCall(item.driver_tel);
                    }
                    break;

                    case R.id.tvw_driver_baecha: {

                        // Any earlier DriverBaechaListDialog is dismissed and dropped first, so
                        // only one is tracked. baechaDriver is then set to this row, so
                        // handleOrderStateChange reopens the dialog for this driver.
                        if(null != baechaDialog)
                        {
                            if(baechaDialog.isShowing())
                                baechaDialog.dismiss();

                            baechaDialog = null;
                            baechaDriver = null;
                        }

                        baechaDriver = item;

                        // currentDialog is passed to the dialog as it stands at this moment and
                        // may be null.
                        baechaDialog = new DriverBaechaListDialog(getAppCore().getAppCurrentActivity(), getAppCore(), item, currentDialog);
                        baechaDialog.setCancelable(false);
                        baechaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        baechaDialog.show();
                    }
                    break;

                    case R.id.tvw_driver_location:
                   {
                        // Without the driver control authority, the location tap does nothing.
                        if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL))
                            return;

                        // Reuses the driver's entry in the received driver pool. If there is none,
                        // one is built from the list row and added to the pool, so later lookups
                        // find it.
                        ObjDriverControl findObj = getAppCore().getAppDoc().mRecvDriverUserPool.get(item.driver_id);

                        if(null == findObj) {

                            findObj = new ObjDriverControl();
                            findObj.initData();
                            findObj.setData(item);
                            getAppCore().getAppDoc().mRecvDriverUserPool.add(findObj);
                        }

                        // A zero or negative coordinate on either axis counts as no location. For
                        // example, a driver with locate_crypt_x 0.0 gets a toast instead of a map.
                        if( (0.0 >= findObj.locate_crypt_x) || (0.0 >= findObj.locate_crypt_y))
                        {
                            getAppCore().showToast(getString(R.string.failed_location_empty));
                        }
                        else
                        {
                            // The map screen is given mMapDriverList, so that list is cleared and
                            // holds only this driver before the launch.
                            getAppCore().getAppDoc().mMapDriverList.clear();
                            getAppCore().getAppDoc().mMapDriverList.add(findObj);

                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
                            intent.putExtra(getString(R.string.key_map_type), 1);

                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                    }
                    break;
                }
            }
        });

        recyclerView.setAdapter(driverListAdapter);
    }

    /**
     * Asks the server for the drivers of the selected login company, including sub-companies.
     * state_cd is -1 when no state option has been picked, otherwise that option's key. The reply
     * is handled in handleWebJson under DRIVER_LIST.
     */
    public void requestDriverList()
    {
        int sel_driver_state_cd = -1;

        if(null != selectedStatePair)
        {
            sel_driver_state_cd = selectedStatePair.key;
        }

        // Each substitution is a name=value string; for company 12 with no state chosen, the
        // strings are sel_company_id=12, state_cd=-1 and is_include_sub=1.
        String[] substitutions = {
                "sel_company_id=" + getAppCore().getAppDoc().getSelLoginCompany().company_id,
                "state_cd=" + sel_driver_state_cd,
                "is_include_sub=1"};

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_LIST,	null, substitutions, null, false, null);

    }

    /**
     * Decides whether a row is shown. It applies, in order, the company filter, the state code,
     * the radios and the search text, and returns false at the first failing test. As a side
     * effect it counts online and offline drivers for the radio labels.
     */
    private boolean matchesFilter(ObjDriverList.Item item) {

        // A null selected-company list lets every company pass.
        if (getAppCore().getAppDoc().getSelCompanyList() != null) {
            boolean match = false;
            for (ObjRegCompanyList.Item company : getAppCore().getAppDoc().getSelCompanyList()) {
                int ref = company.company_id;
                // When bit 0x800 of mOption is set, membership is tested with item.isMyDriver;
                // otherwise the row's company_id must equal a selected company id. One matching
                // company is enough.
                boolean belongs = (getAppCore().getAppDoc().mOption & 0x800) > 0
                        ? item.isMyDriver(ref) : (ref == item.company_id);
                if (belongs) { match = true; break; }
            }
            if (!match) return false;
            // Counting happens right after the company test and before the state, radio and search
            // tests. With 10 drivers in the selected companies, 4 of them with driver_online 1,
            // the labels read 10, 4 and 6 even when a search leaves only 2 rows.
            if (1 != item.driver_online) offlineCount++;
            else onlineCount++;
        } else {
            if (1 != item.driver_online) offlineCount++;
            else onlineCount++;
        }

        // A negative stored state code means no state filter; otherwise only rows with exactly
        // that state_cd pass.
        int sel_driver_state_cd = getAppCore().getAppDoc().getSelDriverStateType();
        if (sel_driver_state_cd >= 0 && sel_driver_state_cd != item.state_cd) {
            return false;
        }

        // With the online radio checked, rows with driver_online 0 are dropped. With the offline
        // radio checked, rows with driver_online 1 are dropped. The all radio drops nothing.
        if (onlineRadio.isChecked()) {
            if (item.driver_online == 0) return false;
        } else if (offlineRadio.isChecked()) {
            if (1 == item.driver_online) return false;
        }

        // Whitespace-only text skips the search, so a search for three spaces shows every row.
        if (!searchText.equals("") && searchText.trim().length() > 0) {
            // The row passes if the text occurs in any of company name, driver name, phone or
            // driver number, as judged by TsUtil.isContainsString.
            boolean match = TsUtil.isContainsString(item.company_name, searchText);
            if (TsUtil.isContainsString(item.driver_name, searchText)) match = true;
            if (TsUtil.isContainsString(item.driver_tel, searchText)) match = true;
            if (TsUtil.isContainsString(item.driver_num, searchText)) match = true;
            if (!match) return false;
        }

        return true;
    }

    private void showSearchDialog()
    {
        // The search field and button live in a custom view that is placed inside a message box.
        View v = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_input_text_search, null);

        final EditText   edtSearchText   = (EditText)v.findViewById(R.id.edt_input_address);
        Button btnSearch = (Button)v.findViewById(R.id.btn_address_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The search button closes the dialog itself, then stores the text and rebuilds
                // the list locally; no server request is made.
                if(null != currentDialog) {

                    if(currentDialog.isShowing())
                        currentDialog.dismiss();

                    currentDialog = null;
                }

                searchText = edtSearchText.getText().toString();
                refreshDriverList();
            }
        });

        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.search), "", new CustomDialogListener() {

            @Override
            public void onOkClickListener() {
                // OK clears the search text and shows the unfiltered list again.
                currentDialog = null;
                searchText = "";
                refreshDriverList();
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, v);

        // When createMessageBox returns null, nothing is shown and currentDialog stays null.
        if(null != currentDialog)
            currentDialog.show();
    }

    private void sendSmsToDrivers()
    {
        // Only a missing list is refused here; an empty list still opens the SMS screen with no
        // recipients.
        if(null == getAppCore().getAppDoc().mDriverList) {
            getAppCore().showToast(getString(R.string.failed_driver_size_0));
            return;
        }
        // The SMS screen is fed through mSMSList, so a fresh list is built from every driver in
        // the document. The filters on this screen are ignored, and each entry starts unchecked.
        getAppCore().getAppDoc().mSMSList = null;
        getAppCore().getAppDoc().mSMSList = new ObjSMSList();

        for(ObjDriverList.Item item : getAppCore().getAppDoc().mDriverList.getList()) {
            ObjSMSList.Item sms = new ObjSMSList.Item();

            sms.user_name = item.driver_name;
            sms.user_tel = item.driver_tel;
            sms.is_check = false;

            getAppCore().getAppDoc().mSMSList.getList().add(sms);
        }

        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(new Intent(getAppCore().getAppCurrentActivity(), SmsSendActivity.class));
    }

    private void handleWebJson(IAppNotify.APP_NOTIFY notify_id, Object obj)
    {
        // obj is the finished ProtocolHttpRest request, and its procedure name selects the
        // handler. The handlers read their results from fields of the app document, not from obj.
        if(null == obj)
            return;

        ProtocolHttpRest protocolHttpRest = (ProtocolHttpRest) obj;

        switch (protocolHttpRest.getProcName()) {

            case ORDER_STATE_CHANGE:

                handleOrderStateChange();
                break;

            case DRIVER_LIST: {

                // Marks that a reply has arrived, so refreshDriverData does not request again on
                // resume while mDriverList is still null. Nothing in this class clears the flag.
                driverListReceived = true;
                refreshDriverList();
            }
            break;

            case SHOP_OBJ_LOAD:

                openShopDetail();
                break;

            case ORDER_OBJ_COPY:
            // Copy and sub-object save replies share one handler.
            case ORDER_SUB_OBJ_SAVE:

                showSubObjSaveResult();
                break;

            case DRIVER_ATTEND:

                showDriverAttendResult();
                break;

            case DRIVER_SHUTDOWN:

                showDriverShutdownResult();
                break;

            case SHOP_DENY_DRIVER_OBJ_SAVE:

                showShopDenyResult();
                break;

            default:
                break;
        }
    }

    private boolean driverListReceived = false;

    private void refreshDriverData()
    {
	    // Each guard returns before any UI work when the app is exiting or its core is gone.
	    if(!checkAppLife())
		    return;

	    if(null == getAppCore())
		    return;

	    if(getAppCore().isAppExit())
		    return;

	    // A request is made only when the document holds no list and no reply has arrived yet;
	    // otherwise the existing document list is simply redrawn.
	    if(null == getAppCore().getAppDoc().mDriverList && !driverListReceived)
	    {
		    getAppCore().getAppCurrentActivity().displayLoading(true);
		    getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
		    requestDriverList();
        }

        refreshStateAndList();

        // Closes any menu, search or state dialog left over from before the pause.
        if(null != currentDialog)
        {
            if(currentDialog.isShowing())
                currentDialog.dismiss();

            currentDialog = null;
        }
    }

    /**
     * Ends the wait state and shows the server message if there is one. It clears mProcedureResult
     * in every case, so the next procedure starts without it.
     */
    private void showShopDenyResult()
    {
	    getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
	    getAppCore().getAppCurrentActivity().displayLoading(false);

        if(null != getAppCore().getAppDoc().mProcedureResult) {

            if(!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {

	            getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
        }

        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * Reads the attendance result from its own field, mProcedureDriverAttend, not from
     * mProcedureResult; that field is cleared only when it was present.
     */
    private void showDriverAttendResult()
    {
	    getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
	    getAppCore().getAppCurrentActivity().displayLoading(false);

        if(null != getAppCore().getAppDoc().mProcedureDriverAttend)
        {
            ObjProcedureResult item = getAppCore().getAppDoc().mProcedureDriverAttend;

            // An empty message shows no box.
            if( 0 < item.ret_msg.length()) {

                getAppCore().getAppCurrentActivity().showMessageBox(item.ret_msg);
            }

	        getAppCore().getAppDoc().mProcedureDriverAttend = null;
        }
    }

    /**
     * Same flow as the attendance result, but for the shutdown procedure, which reports through
     * mProcedureResult.
     */
    private void showDriverShutdownResult()
    {
	    getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
	    getAppCore().getAppCurrentActivity().displayLoading(false);

        if(null != getAppCore().getAppDoc().mProcedureResult)
        {
            ObjProcedureResult item = getAppCore().getAppDoc().mProcedureResult;

            if( 0 < item.ret_msg.length()) {

                getAppCore().getAppCurrentActivity().showMessageBox(item.ret_msg);
            }

	        getAppCore().getAppDoc().mProcedureResult = null;
        }
    }

    /**
     * Unlike the other result handlers, this one shows the message box even when ret_msg is empty,
     * and clears mProcedureResult only when the user presses OK.
     */
    private void showSubObjSaveResult()
    {
	    getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
	    getAppCore().getAppCurrentActivity().displayLoading(false);

        if(null != getAppCore().getAppDoc().mProcedureResult)
        {
            ObjProcedureResult item = getAppCore().getAppDoc().mProcedureResult;

            getAppCore().getAppCurrentActivity().showMessageBox(item.ret_msg, new CustomDialogListener() {

                @Override
                public void onOkClickListener() {

                    getAppCore().getAppDoc().mProcedureResult = null;
                }

                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }
            });
        }
    }

    private void handleOrderStateChange()
    {
	    getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
	    getAppCore().getAppCurrentActivity().displayLoading(false);

        if(null != getAppCore().getAppDoc().mOrderStateChange)
        {
            ObjOrderStateChange stateChange = getAppCore().getAppDoc().mOrderStateChange;

            if(!TsUtil.isEmptyString(stateChange.ret_msg)) {

	            getAppCore().getAppCurrentActivity().showMessageBox(stateChange.ret_msg);
            }

            // The local order pool changes only when ret_cd is positive and the pooled order's
            // state differs from new_state_cd, so a repeated notice for an order already in that
            // state changes nothing.
            if(stateChange.ret_cd > 0)
            {
                Order findOrder = getAppCore().getAppDoc().mRecvOrderPool.get(stateChange.order_id);

                if(null != findOrder)
                {
                    if(findOrder.getStateCd() != stateChange.new_state_cd)
                    {
                        // Bit 0x100000 of mOption is passed to changeState as its reject-allowed
                        // argument.
                        boolean isRejectAllowed = (getAppCore().getAppDoc().mOption & 0x100000) > 0;

						getAppCore().getAppDoc().mRecvOrderPool.changeState(stateChange.order_id, stateChange.new_state_cd, stateChange.new_driver_id, true, getAppCore().getAppDoc().getLoginCompanyId(), getAppCore().getAppDoc().mOrderCompanyList, isRejectAllowed);
                    }
                }
            }
        }

        // Cleared in every case, so the next notice is not mixed with this one.
        getAppCore().getAppDoc().mOrderStateChange = null;

        // If a DriverBaechaListDialog was open for a driver, it is replaced with a new one for the
        // same driver, so the dialog is rebuilt after the change.
        if(null != baechaDialog && null != baechaDriver) {

            if(baechaDialog.isShowing())
                baechaDialog.dismiss();

            baechaDialog = null;
            baechaDialog = new DriverBaechaListDialog(getAppCore().getAppCurrentActivity(), getAppCore(), baechaDriver, currentDialog);
            baechaDialog.setCancelable(false);
            baechaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            baechaDialog.show();
        }
    }

    /**
     * Opens the shop screen for the shop loaded into mShopObject. Its ids, company name and config
     * flag go in as extras, and the shop is also stored as the selected shop in the document.
     * Nothing happens when no shop was loaded.
     */
    private void openShopDetail()
    {
	    getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
	    getAppCore().getAppCurrentActivity().displayLoading(false);

        if(null == getAppCore().getAppDoc().mShopObject)
            return;

        ObjShopList.Item item = getAppCore().getAppDoc().mShopObject;

        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopDetail.class);

        intent.putExtra(getString(R.string.key_shop_id), item.shop_id);
        intent.putExtra(getString(R.string.key_company_id), item.company_id);
        intent.putExtra(getString(R.string.key_company_name), item.company_name);
        intent.putExtra(getString(R.string.key_company_config_flag), item.company_config_flag);

        getAppCore().getAppDoc().setSelShopObject(item);

        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    /**
     * Recomputed by matchesFilter during each refreshDriverList and read at its end for the radio
     * labels.
     */
    private int onlineCount = 0;
    private int offlineCount = 0;

    /**
     * Orders rows from most to fewest running orders; for example, counts 0, 3, 1 become 3, 1, 0.
     * Equal counts compare as 0.
     */
    private static final Comparator<ObjDriverList.Item> runningCountComparator =
            new Comparator<ObjDriverList.Item>() {
                @Override public int compare(ObjDriverList.Item a, ObjDriverList.Item b) {
                    if (a.running_count == b.running_count) return 0;
                    return a.running_count < b.running_count ? 1 : -1;
                }
            };

    private void refreshDriverList() {
        // Returns without touching the rows or the labels until the adapter exists, the document
        // holds a driver list and the user has the driver list authority.
        if (driverListAdapter == null) return;
        if (getAppCore().getAppDoc().mDriverList == null) return;
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_LIST)) return;

        // reset counters; filter evaluation updates them once per item
        onlineCount  = 0;
        offlineCount = 0;

        ArrayList<ObjDriverList.Item> list = getAppCore().getAppDoc().mDriverList.getList();
        if (list != null) {

            // Inside the lock the adapter is cleared and refilled; a row is added only if it is
            // non-null and passes matchesFilter.
            synchronized (listLock) {
                driverListAdapter.clearItem();
                for (ObjDriverList.Item item : list) {
                    if (item == null) continue;
                    if (!matchesFilter(item)) continue;

                    // Done and running counts are read fresh from the received order pool on each
                    // rebuild and written onto the item; the state choice below and the comparator
                    // use them.
                    item.done_count    = getAppCore().getAppDoc().mRecvOrderPool.getDriverDoneOrderCount(item.driver_id);
                    item.running_count = getAppCore().getAppDoc().mRecvOrderPool.getDriverRunningOrderCount(item.driver_id);

                    // Strict priority: EXIT > WORK_OUT > REST > RUN > WAIT.
                    // rest takes priority over running_count, so a resting driver
                    // with an in-flight order shows as REST, not RUN.
                    int driver_info_state;
                    // A driver with driver_online 1, is_attendance 1 and running_count 0 is WAIT,
                    // and the same driver with running_count 2 is RUN. driver_online 0 gives EXIT
                    // whatever the other fields hold.
                    if (item.driver_online == 0) {
                        driver_info_state = ObjDriverList.DRIVER_INFO_STATE_TYPE.EXIT.getValue();
                    } else if (item.is_attendance == 0) {
                        driver_info_state = ObjDriverList.DRIVER_INFO_STATE_TYPE.WORK_OUT.getValue();
                    } else if (2 == item.is_attendance) {
                        driver_info_state = ObjDriverList.DRIVER_INFO_STATE_TYPE.REST.getValue();
                    } else if (item.running_count > 0) {
                        driver_info_state = ObjDriverList.DRIVER_INFO_STATE_TYPE.RUN.getValue();
                    } else {
                        driver_info_state = ObjDriverList.DRIVER_INFO_STATE_TYPE.WAIT.getValue();
                    }
                    item.driver_info_state = driver_info_state;

                    driverListAdapter.addItem(item);
                }
            }
            // Sorted once after all rows are added; the adapter is then told its data changed.
            driverListAdapter.sort(runningCountComparator);
            driverListAdapter.notifyDataSetChanged();
        }

        // If getList returned null, the counters stay 0 and all three labels show zero.
        if (getAppCore().getAppCurrentActivity() != null) {
            allRadio.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_driver_all), onlineCount + offlineCount));
            onlineRadio.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_driver_online), onlineCount));
            offlineRadio.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_driver_offline), offlineCount));
        }
    }

    private void showDriverMenu(ObjDriverList.Item item)
    {
        if(null == item)
        {
            getAppCore().showToast(getString(R.string.failed_not_found_driver));
            return;
        }

        String title = getString(R.string.menu_title_main_menu) + " (" + item.driver_name + ")";
        List<ObjKeyObjectPair> list = new ArrayList<>();

        // Key 0 is added in both branches with different labels, and it opens DriverDetail either
        // way.
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT))
            list.add(new ObjKeyObjectPair(0, getString(R.string.driver_menu_0), null));
        else
            list.add(new ObjKeyObjectPair(0, getString(R.string.driver_menu_0_1), null));

        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER))
            list.add(new ObjKeyObjectPair(1, getString(R.string.driver_menu_1), null));

        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_FROM_DRIVER))
            list.add(new ObjKeyObjectPair(2, getString(R.string.driver_menu_2), null));

        // Cash edit adds keys 3 and 4. DRIVER_CASH_TONGJANG adds 5, 6, 10 and 7 in that order, and
        // the shop deny list authority adds 9.
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_CASH_EDIT))
        {
            list.add(new ObjKeyObjectPair(3, getString(R.string.driver_menu_3), null));
            list.add(new ObjKeyObjectPair(4, getString(R.string.driver_menu_4), null));
        }

        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_CASH_TONGJANG))
        {
            list.add(new ObjKeyObjectPair(5, getString(R.string.driver_menu_5), null));
            list.add(new ObjKeyObjectPair(6, getString(R.string.driver_menu_6), null));
            list.add(new ObjKeyObjectPair(10, getString(R.string.driver_menu_10), null));
            list.add(new ObjKeyObjectPair(7, getString(R.string.driver_menu_7), null));
        }

        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_SHOP_DENY_LIST))
        {
            list.add(new ObjKeyObjectPair(9, getString(R.string.driver_menu_9), null));
        }

        // Keys 8 and 11 need both driver edit and driver control; a user holding only those two
        // authorities sees keys 0, 8 and 11.
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT))
        {
            if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL))
            {
                list.add(new ObjKeyObjectPair(8, getString(R.string.driver_menu_8), null));
                list.add(new ObjKeyObjectPair(11, getString(R.string.driver_menu_11), null));
            }
        }

        if(list.size() <= 0)
            return;

        // Stored so the grid click handler and the confirmation dialogs act on this driver even if
        // the row list is rebuilt in the meantime.
        selectedDriver = item;

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_gridview, null);
        GridView gridView = (GridView) view.findViewById(R.id.gvw_item);
        gridView.setAdapter(new DlgGridViewMenuAdapter(getAppCore().getAppCurrentActivity(), list));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The menu dialog is closed before any action runs.
                if(null != currentDialog)
                {
                    if(currentDialog.isShowing())
                        currentDialog.dismiss();

                    currentDialog = null;
                }

                // The id from DlgGridViewMenuAdapter is used as the menu key, not the position.
                // With every authority the order is 0, 1, 2, 3, 4, 5, 6, 10, 7, 9, 8, 11, so
                // position 7 holds key 10; -1 is reported as no selection.
                int menuId = (int)id;

                if(-1 == menuId) {

                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    return;
                }

                if(null == selectedDriver) {

                    getAppCore().showToast(getString(R.string.failed_not_found_driver));
                    return;
                }

                Intent intent;

                switch (menuId) {

                    case 0: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), DriverDetail.class);

                        intent.putExtra(getString(R.string.key_driver_id), selectedDriver.driver_id);
                        intent.putExtra(getString(R.string.key_company_id), selectedDriver.company_id);
                        intent.putExtra(getString(R.string.key_company_name), selectedDriver.company_name);
                        intent.putExtra(getString(R.string.key_company_config_flag), selectedDriver.company_config_flag);
                    }
                    break;

                    case 1: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), MessageDriverDetailActivity.class);

                        intent.putExtra(getString(R.string.key_user_id), selectedDriver.driver_id);
                        intent.putExtra(getString(R.string.key_company_id), selectedDriver.company_id);
                    }
                    break;

                    case 2: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), MessageListActivity.class);

                        intent.putExtra(getString(R.string.key_msg_type), 0);
                        intent.putExtra(getString(R.string.key_target_id), selectedDriver.driver_id);
                    }
                    break;

                    case 3: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), DriverCashPointChargeActivity.class);

                        intent.putExtra(getString(R.string.key_driver_id), selectedDriver.driver_id);
                    }
                    break;

                    case 4: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), DriverCashPointToShopActivity.class);

                        intent.putExtra(getString(R.string.key_driver_id), selectedDriver.driver_id);
                    }
                    break;

                    case 5: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), CashPointListActivity.class);

                        intent.putExtra(getString(R.string.key_user_id), selectedDriver.driver_id);
                        intent.putExtra(getString(R.string.key_user_type), 0);
                        intent.putExtra(getString(R.string.key_company_id), selectedDriver.company_id);

                        // The info text combines driver name, driver number and company name for
                        // the point list screen.
                        String info = String.format("라이더명:%s / 라이더번호:%s / 소속대리점:%s",
                                selectedDriver.driver_name,
                                selectedDriver.driver_num,
                                selectedDriver.company_name);

                        intent.putExtra(getString(R.string.key_user_info), info);
                    }
                    break;

                    case 6: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), CashMisuListActivity.class);

                        intent.putExtra(getString(R.string.key_target_id), selectedDriver.driver_id);
                        intent.putExtra(getString(R.string.key_user_type), "DRV");
                    }
                    break;

                    case 7: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), DriverPenaltyListActivity.class);

                        intent.putExtra(getString(R.string.key_driver_id), selectedDriver.driver_id);
                    }
                    break;

                    // Shutdown returns without clearing selectedDriver, because the confirmation
                    // reads it when answered and clears it then.
                    case 8:

                        confirmDriverShutdown();
                        return;

                    case 9: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), ShopDenyDriverAllShopToDriver.class);

                        intent.putExtra(getString(R.string.key_user_id), selectedDriver.driver_id);
                        intent.putExtra(getString(R.string.key_company_id), selectedDriver.company_id);
                        intent.putExtra(getString(R.string.key_user_type), 1);
                        intent.putExtra(getString(R.string.key_user_name), selectedDriver.driver_name);
                    }
                    break;

                    case 10: {

                        intent = new Intent(getAppCore().getAppCurrentActivity(), CashMisuDepositListActivity.class);

                        intent.putExtra(getString(R.string.key_target_id), selectedDriver.driver_id);
                        intent.putExtra(getString(R.string.key_user_type), "DRV");

                        // The title is formatted from the company name, a fixed label and the
                        // driver name, and passed under key_title.
                        String title = String.format(getString(R.string.text_user_info), selectedDriver.company_name, "선택라이더", selectedDriver.driver_name);

                        intent.putExtra(getString(R.string.key_title), title);
                    }
                    break;

                    case 11:

                        // As with key 8, confirmDriverWorkOut keeps selectedDriver and clears it
                        // once answered.
                        confirmDriverWorkOut();
                        return;

                    // Unknown keys launch nothing and leave selectedDriver set.
                    default:
                        return;
                }

                // Every case that breaks out of the switch has assigned intent, so this single
                // launch serves them all, after which the selection is released.
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                selectedDriver = null;
            }
        });

        // The grid is placed inside a message box; OK only drops the reference, since no entry was
        // picked.
        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {

            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, view);

        if(null != currentDialog)
            currentDialog.show();
    }

    /**
     * The last chosen driver state option. Its key becomes state_cd in requestDriverList, and
     * updateStateLabel resets it from the document's stored state code.
     */
    private ObjKeyStringPair	selectedStatePair 	= null;
    private void showDriverStateFilter()
    {
        // Closes any open dialog first, so only the state list is shown.
        if(null != currentDialog)
        {
            if(currentDialog.isShowing())
                currentDialog.dismiss();

            currentDialog = null;
        }

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);

        ListView listView = (ListView) view.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListDriverStateSearchType.getList();
        listView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(null != currentDialog && currentDialog.isShowing())
                {
                    currentDialog.dismiss();
                    currentDialog = null;
                }

                // The item id is the lookup argument into mDlgSelListDriverStateSearchType; a null
                // result shows a message instead of changing the filter.
                selectedStatePair = getAppCore().getAppDoc().mDlgSelListDriverStateSearchType.getObject((int) id);

                if(null != selectedStatePair) {

                    stateButton.setText(selectedStatePair.value);
                    // The key is stored in the document, where matchesFilter reads it, and is also
                    // sent with the request, so the server query and the local filter use the same
                    // state.
                    getAppCore().getAppDoc().setSelDriverStateType(selectedStatePair.key);

                    getAppCore().getAppCurrentActivity().displayLoading(true);
                    getAppCore().getAppCurrentActivity().setWaitHttpRes(true);

                    getAppCore().getAppDoc().mDriverTimerCheckCount = 0;
                    requestDriverList();
                } else {

                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {

            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, view);

        if(null != currentDialog)
            currentDialog.show();
    }

    /**
     * Asks for confirmation by naming selectedDriver, which the caller must already have set. OK
     * sends DRIVER_SHUTDOWN with the driver id, and the reply reaches showDriverShutdownResult
     * through handleWebJson; both OK and cancel release the selection.
     */
    private void confirmDriverShutdown()
    {
        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.alert), String.format(getString(R.string.text_driver_shutdown), selectedDriver.driver_name),
                getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {

                    @Override
                    public void onOkClickListener() {

                        // selectedDriver is read when the user answers, so it must stay set while
                        // the confirmation is open.
                        String[] substitutions = {"driver_id=" + selectedDriver.driver_id};
                        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_SHUTDOWN, null, substitutions, null, false, null);
                        selectedDriver = null;
                    }

                    @Override
                    public void onCancelClickListener() {

                        selectedDriver = null;
                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                });
    }

    /**
     * Same flow as confirmDriverShutdown, but it sends DRIVER_ATTEND with attend_type=0, and the
     * reply goes to showDriverAttendResult.
     */
    private void confirmDriverWorkOut()
    {
        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.alert), String.format(getString(R.string.text_driver_work_out), selectedDriver.driver_name),
                getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {

                    @Override
                    public void onOkClickListener() {

                        String[] substitutions = {"driver_id=" + selectedDriver.driver_id, "attend_type=0"};
                        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ATTEND, null, substitutions, null, false, null);
                        selectedDriver = null;
                    }

                    @Override
                    public void onCancelClickListener() {

                        selectedDriver = null;
                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                });
    }

    /**
     * Updates the state button from the document before rebuilding, so a state code changed
     * elsewhere appears on the button and in the list filter together.
     */
    private void refreshStateAndList() {
        if (getAppCore() == null) return;
        updateStateLabel();
        refreshDriverList();
    }

    private void updateStateLabel() {
        int sel_driver_state_cd = getAppCore().getAppDoc().getSelDriverStateType();
        // If no option matches the stored code, selectedStatePair becomes null, the button keeps
        // its old text, and the next request sends state_cd=-1.
        ObjKeyStringPair state = getAppCore().getAppDoc().mDlgSelListDriverStateSearchType.getObject(sel_driver_state_cd);
        selectedStatePair = state;
        if (stateButton != null && state != null) {
            stateButton.setText(state.value);
        }
    }
}
