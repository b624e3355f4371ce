/*
 * Shows the shops from the shared app document as a filtered, name-sorted list and opens per-shop
 * actions through dialogs and other screens. Requests go out through
 * getAppCore().onRequestJsonData, and replies come back as WEB_RECV_JSON controller events that
 * handleRestResponse routes by procedure name: a shop-list reply rebuilds the adapter, a
 * driver-find reply opens the driver picker, and a deny-save reply shows the server's message. The
 * dialog field holds the dialog most recently created, and selectedShop carries the tapped shop
 * from the grid menu to the chosen action, including across the driver-find round trip. A
 * CountDownTimer and the requestingShopList flag limit how often the shop list can be reloaded.
 */
package norsaria.companyuser.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Collator;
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
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.object.ObjKeyStringPair;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.object.ObjSMSList;
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.CashPointListActivity;
import norsaria.companyuser.mobileapp.ui.MessageListActivity;
import norsaria.companyuser.mobileapp.ui.MessageShopDetailActivity;
import norsaria.companyuser.mobileapp.ui.ShopCashPointChargeActivity;
import norsaria.companyuser.mobileapp.ui.ShopCashPointToDriverActivity;
import norsaria.companyuser.mobileapp.ui.ShopDeliveryRequestTimeSetupActivity;
import norsaria.companyuser.mobileapp.ui.ShopDenyDriverAllShopToDriver;
import norsaria.companyuser.mobileapp.ui.ShopDenyDriverListActivity;
import norsaria.companyuser.mobileapp.ui.ShopManagementFeeSetupActivity;
import norsaria.companyuser.mobileapp.ui.ShopOrderRequestSetupActivity;
import norsaria.companyuser.mobileapp.ui.ShopRunningOptionSetupActivity;
import norsaria.companyuser.mobileapp.ui.SmsSendActivity;
import norsaria.companyuser.mobileapp.ui.VanRequestActivity;
import norsaria.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewShopListAdapter;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupActivity;
import norsaria.companyuser.mobileapp.ui.base.BaseFragment;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListActivity;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListActivity;
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetail;

/**
 * Implements View.OnClickListener so the toolbar buttons share one onClick that dispatches on the
 * view id.
 */
public class MainShopListFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * The reload lock lasts 3000 ms and the button label updates every 1000 ms, so a user sees a
     * short seconds countdown before the reload button works again.
     */
    private static int countdownTotalMillis = 3000;
    private static int countdownIntervalMillis = 1000;
    private View rootView;
    private CustomRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleViewShopListAdapter shopListAdapter;
    /**
     * Held while the shop adapter is cleared and refilled, so no other holder of the lock sees a
     * half-built list.
     */
    private final Object shopListLock = new Object();
    /**
     * Plays the same role for the driver picker adapter during filterDriverList.
     */
    private final Object driverListLock = new Object();
    private DlgDriverSelectListAdapter driverSelectAdapter = null;
    private boolean viewCreated = false; // onViewCreated()가 호출되었는지 확인하기 위한 변수
    /**
     * Each show method overwrites this field and each close path sets it back to null, so code
     * that dismisses "the current dialog" acts on whichever dialog was created last.
     */
    private CustomDialog dialog = null;
    /**
     * An empty or blank value means no text filter; the search dialog's button sets it and the
     * dialog's OK button resets it to empty.
     */
    private String searchText = "";
    private RadioButton allRadio = null;
    private RadioButton onlineRadio = null;
    private RadioButton offlineRadio = null;
    private Button registerButton = null;
    private Button messageButton = null;
    private Button reloadButton = null;
    private Button smsButton = null;
    private Button stateCodeButton = null;
    /**
     * Set by requestShopList and cleared only by the timer's onFinish, so the lock follows the
     * timer rather than the arrival of the shop-list reply.
     */
    private boolean requestingShopList = false;
    private CountDownTimer reloadTimer = null;
    /**
     * Set when the shop menu opens; most actions clear it after launching their screen, while the
     * deny-driver action keeps it through the driver fetch and the confirmation dialog.
     */
    private ObjShopList.Item selectedShop = null;
    /**
     * Reset at the start of each updateShopList and incremented in matchesShopFilter before the
     * radio, state and search filters, so the radio labels count every shop that passes the
     * company check, not only the visible ones.
     */
    private int onlineCount = 0;
    private int offlineCount = 0;
    /**
     * Mirrors the app document's selected shop state; its key is sent as state_cd when the list is
     * requested.
     */
    private ObjKeyStringPair selectedStateType = null;
    /**
     * Makes onResume start the automatic first load at most once per fragment instance while the
     * document still has no shop list.
     */
    private boolean shopListRequested = false;

    /**
     * Stores the page index in the arguments bundle under "position" so the fragment can be
     * recreated from it.
     */
    public static MainShopListFragment newInstance(final int page)
    {
        Bundle args = new Bundle();
        args.putInt("position", page);
        MainShopListFragment fragment = new MainShopListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null)
        {
            args.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot must be false because the fragment manager attaches the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_main_shop_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // The root view is kept and the views are wired before viewCreated is set, so the flag
        // turns true only after setupViews has run.
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        setupViews(view);
        viewCreated = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each resume reloads or redraws the list and closes any dialog left from before the
        // pause.
        refreshOnResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Controller events arrive here; any event not listed in the switch is ignored.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY eventId, Object object)
    {
        switch (eventId)
        {
            case LIST_DATA_CHANGE:
                updateShopList();
                break;
            case WEB_RECV_JSON:
                handleRestResponse(eventId, object);
                break;
            // A change in the sync socket connection re-reads the selected state type and redraws
            // from the data already in the document.
            case SYNC_SOCKET_CONNECT_SUCCESS:
            case SYNC_SOCKET_DISCONNECTED:
                refreshShopView();
                break;
        }
    }

    /**
     * The payload is cast to ProtocolHttpRest only to read the procedure name; the handlers read
     * the actual results from the app document (mShopList, mDriverFindList, mProcedureResult). A
     * null payload and any other procedure name are ignored.
     */
    private void handleRestResponse(IAppNotify.APP_NOTIFY eventId, Object object)
    {
        if (object == null) return;

        ProtocolHttpRest protocolHttpRest = (ProtocolHttpRest)object;
        switch(protocolHttpRest.getProcName())
        {
            case SHOP_LIST:
                updateShopList();
                break;
            case DRIVER_FIND_LIST:
                handleDriverFindResult();
                break;
            case SHOP_DENY_DRIVER_OBJ_SAVE:
                handleDenySaveResult();
                break;
        }
    }

    @Override
    public void onClick(View view)
    {
        // Buttons hidden for lack of authority still have this listener, but a hidden button
        // cannot be tapped.
        switch (view.getId())
        {
            case R.id.btn_shop_register:
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(new Intent(getAppCore().getAppCurrentActivity(), ShopDetail.class));
                break;
            case R.id.btn_shop_search:
                showAddressSearchDialog();
                break;
            case R.id.btn_shop_message:
                // The message screen is opened only when a shop list exists and has at least one
                // item; otherwise a toast is shown and nothing opens.
                if (getAppCore().getAppDoc().mShopList == null || getAppCore().getAppDoc().mShopList.getList().size() <= 0)
                {
                    getAppCore().showToast(getString(R.string.failed_shop_size_0));
                    return;
                }
                // 가맹점 메시지 발신화면으로 이동한다.
                Intent intent = new Intent(requireActivity(), MessageUserListActivity.class);
                // The "SHP" user-type tag is the same value the receivables screens get from the
                // shop menu.
                intent.putExtra(getString(R.string.key_user_type), "SHP");
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                break;
            case R.id.btn_sms_send:
                startSmsSend();
                break;
            case R.id.btn_shop_reload:
                requestShopList();
                break;

            case R.id.btn_shop_state_cd:
                showShopStateDialog();
                break;
        }
    }

    /**
     * Returns early if the app is shutting down. When no shop list is loaded yet, the first resume
     * requests one, and the flag stops later resumes from sending it again.
     */
    private void refreshOnResume()
    {
        if (!checkAppLife()) return;
        if (getAppCore() == null || getAppCore().isAppExit()) return;
        if (getAppCore().getAppDoc().mShopList == null)
        {
            if (!shopListRequested)
            {
                shopListRequested = true;
                requestShopList();
            }
        }
        // Runs even when a request was just sent; updateShopList returns at once while mShopList
        // is still null.
        refreshShopView();
        // A dialog opened before the pause is dismissed and forgotten so that its callbacks cannot
        // act on stale selection state.
        if (dialog != null)
        {
            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Re-reads the selected state type before rebuilding so the state button label and the list
     * agree.
     */
    private void refreshShopView()
    {
        if (getAppCore() == null) return;
        syncSelectedStateType();
        updateShopList();
    }

    /**
     * Looks up the key/label pair whose key is the document's selected state type. The button text
     * changes only when the button exists and a matching pair is found, so an unknown key leaves
     * the previous label in place.
     */
    private void syncSelectedStateType()
    {
        selectedStateType = getAppCore().getAppDoc().mDlgSelListShopStateSearchType.getObject(getAppCore().getAppDoc().getSelShopStateType());
        if (stateCodeButton != null && selectedStateType != null)
        {
            stateCodeButton.setText(selectedStateType.value);
        }
    }

    /**
     * The adapter starts with a null list; items are added later by updateShopList. The
     * empty-layout view is registered with the custom recycler view to stand in for an empty list.
     */
    private void setupRecyclerView(View rootView)
    {
        recyclerView = rootView.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(true);

        View emptyView = rootView.findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);
        layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        shopListAdapter = new RecycleViewShopListAdapter(getAppCore().getAppCurrentActivity(), null);
        shopListAdapter.setOnEntryClickListener(new RecycleViewShopListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int position, int id)
            {
                // The item is fetched with the id argument, not with position; a null item ends
                // the click with no action.
                ObjShopList.Item item = shopListAdapter.getItemAt(id);
                if (item == null) return;

                switch (view.getId())
                {
                    case R.id.card_view:
                        showShopMenu(item);
                        break;
                    case R.id.tvw_shop_call:
                        getAppCore().getAppCurrentActivity().actionCall(item.tel_num);
                        break;
                    case R.id.tvw_shop_location:
                        // 지도모양
                        if (0.0 >= item.locate_x || 0.0 >= item.locate_y)
                        {
                            getAppCore().showToast(getString(R.string.failed_location_empty));
                            return;
                        }

                        // The map screen takes its shops from mMapShopList, so the list is emptied
                        // and given only this shop before the map activity starts with map type 3.
                        getAppCore().getAppDoc().mMapShopList.clear();
                        getAppCore().getAppDoc().mMapShopList.add(item);
                        // The activity class comes from TsUtil.getMapClass using the document's
                        // mMapType.
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
                        intent.putExtra(getString(R.string.key_map_type), 3);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        break;
                }
            }
        });
        recyclerView.setAdapter(shopListAdapter);
    }

    /**
     * Uses a Collator for the default locale, so shop names sort by that locale's collation rather
     * than by raw character codes.
     */
    private static final Comparator<ObjShopList.Item> shopNameComparator = new Comparator<ObjShopList.Item>() {
        private final Collator collator = Collator.getInstance();
        public int compare(ObjShopList.Item object1, ObjShopList.Item object2) {
            return collator.compare(object1.shop_name, object2.shop_name);
        }
    };

    /**
     * Orders shops by company_id in ascending numeric order; comparing with == and < instead of
     * subtracting cannot overflow when the ids are far apart.
     */
    private static final Comparator<ObjShopList.Item> companyIdComparator = new Comparator<ObjShopList.Item>() {
        private final Collator collator = Collator.getInstance();
        public int compare(ObjShopList.Item object1, ObjShopList.Item object2) {
            if (object1.company_id == object2.company_id) return 0;
            if (object1.company_id < object2.company_id) return -1;
            return 1;
        }
    };

    /**
     * Must run before setupRecyclerView and before any updateShopList call, because the filter
     * reads the radio buttons and the timer must exist before requestShopList starts it.
     */
    private void setupViews(View rootView)
    {
        allRadio = rootView.findViewById(R.id.rdb_shop_all);
        onlineRadio = rootView.findViewById(R.id.rdb_shop_online);
        offlineRadio = rootView.findViewById(R.id.rdb_shop_offline);

        // Any change of check state on the three radios rebuilds the list with the new login
        // filter.
        allRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateShopList();
            }
        });
        onlineRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateShopList();
            }
        });

        offlineRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateShopList();
            }
        });

        registerButton = rootView.findViewById(R.id.btn_shop_register);
        messageButton = rootView.findViewById(R.id.btn_shop_message);
        reloadButton = rootView.findViewById(R.id.btn_shop_reload);
        smsButton = rootView.findViewById(R.id.btn_sms_send);
        stateCodeButton = rootView.findViewById(R.id.btn_shop_state_cd);

        // Each toolbar button is shown or hidden by a separate authority check. The SMS button
        // depends on SHOP_OBJ_LIST, the same right updateShopList needs to show any shop.
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_ADD))
            registerButton.setVisibility(View.VISIBLE);
        else
            registerButton.setVisibility(View.GONE);

        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_SHOP))
            messageButton.setVisibility(View.VISIBLE);
        else
            messageButton.setVisibility(View.GONE);

        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_LIST))
            smsButton.setVisibility(View.VISIBLE);
        else
            smsButton.setVisibility(View.GONE);

        registerButton.setOnClickListener(this);
        rootView.findViewById(R.id.btn_shop_search).setOnClickListener(this);
        messageButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        stateCodeButton.setOnClickListener(this);
        // 타이머값 설정
        reloadTimer = new CountDownTimer(countdownTotalMillis, countdownIntervalMillis)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if (reloadButton != null)
                {
                    // The countdown text appears only while a request is locked. For example, 2400
                    // ms left gives 2400 / 1000 = 2 and the label "2초".
                    if (requestingShopList)
                    {
                        reloadButton.setText((millisUntilFinished / 1000) + "초");
                    }
                }
            }

            @Override
            public void onFinish()
            {
                // When the current activity is missing or finishing, the callback returns before
                // touching the button.
                if (getAppCore() == null) return;
                if (getAppCore().getAppCurrentActivity() == null) return;
                if (getAppCore().getAppCurrentActivity().isFinishing()) return;
                if (reloadButton == null) return;
                if (getAppCore().getAppCurrentActivity() != null)
                    reloadButton.setText(getAppCore().getAppCurrentActivity().getString(R.string.reload));
                // Clearing the flag here re-enables reload 3 seconds after the request, whether or
                // not the reply has arrived.
                requestingShopList = false;
            }
        };

        setupRecyclerView(rootView);
    }

    /**
     * Decides whether one shop is shown, with side effects: it updates the online and offline
     * counters. Checks run in this order: company membership, counting, login radio, state code,
     * list authority, then search text. A shop outside the selected companies returns early and is
     * not counted.
     */
    private boolean matchesShopFilter(ObjShopList.Item item)
    {
        boolean belongs = false;
        // With no company selection, every shop skips the membership test and is counted.
        if (getAppCore().getAppDoc().getSelCompanyList() != null)
        {
            for (ObjRegCompanyList.Item company : getAppCore().getAppDoc().getSelCompanyList())
            {
                // When this bit of mOption is set, membership uses item.isMyShop(company_id);
                // otherwise the shop's own company_id must equal a selected company's id. The loop
                // stops at the first match.
                if ((getAppCore().getAppDoc().mOption & 0x1000) > 0)
                {
                    if (item.isMyShop(company.company_id))
                    {
                        belongs = true;
                        break;
                    }
                } else
                {
                    if (item.company_id == company.company_id)
                    {
                        belongs = true;
                        break;
                    }
                }
            }
            if (!belongs) return false;
            // is_login equal to 1 counts as online; any other value, including 0, counts as
            // offline.
            if (1 != item.is_login)
            {
                offlineCount++;
            } else
            {
                onlineCount++;
            }
        } else
        {
            if (1 != item.is_login)
            {
                offlineCount++;
            } else
            {
                onlineCount++;
            }
        }

        // The online radio keeps is_login == 1 and the offline radio keeps is_login == 0. A shop
        // with is_login 2 is therefore counted as offline but appears only under the all radio.
        if(onlineRadio.isChecked())
        {
            if(1 != item.is_login) return false;
        }else if(offlineRadio.isChecked())
        {
            if(0 != item.is_login) return false;
        }

        // A negative selected state means all states; otherwise state_cd must match exactly, so a
        // selection of 1 hides a shop with state_cd 2.
        int selState = getAppCore().getAppDoc().getSelShopStateType();
        if (selState >= 0 && selState != item.state_cd) return false;

        // Without SHOP_OBJ_LIST every shop is rejected, although it has already been counted
        // above.
        if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_LIST)) return false;

        // 검색조건
        if (!searchText.equals(""))
        {
            // Text that is only spaces skips the filter. Other text is matched untrimmed, so "
            // abc" is searched with its leading spaces.
            if (0 < searchText.trim().length())
            {
                // The shop stays if any of the four fields (company name, shop name, phone,
                // address) contains the text according to TsUtil.isContainsString.
                if (!(TsUtil.isContainsString(item.company_name, searchText) ||
                        TsUtil.isContainsString(item.shop_name, searchText) ||
                        TsUtil.isContainsString(item.tel_num, searchText) ||
                        TsUtil.isContainsString(item.locate_address, searchText)))
                    return false;
            }
        }
        return true;
    }

    /**
     * Builds a new mSMSList from the shops that pass the same filter as the visible list, so the
     * SMS screen gets one recipient per shown shop. Fails with a toast only when no shop list is
     * loaded; an empty result still opens the screen.
     */
    private void startSmsSend()
    {
        if (getAppCore().getAppDoc().mShopList == null)
        {
            getAppCore().showToast(getString(R.string.failed_shop_size_0));
            return;
        }
        getAppCore().getAppDoc().mSMSList = null;    // 기존 데이터 삭제한다.
        getAppCore().getAppDoc().mSMSList = new ObjSMSList();
        for (ObjShopList.Item item : getAppCore().getAppDoc().mShopList.getList())
        {
            if (!matchesShopFilter(item)) continue;
            ObjSMSList.Item sms_item = new ObjSMSList.Item();
            sms_item.user_name = item.shop_name;
            // The mobile number is used when present; otherwise the shop phone number is used.
            sms_item.user_tel = TsUtil.isEmptyString(item.mobile_num) ? item.tel_num : item.mobile_num;
            // Every recipient starts unchecked so the SMS screen begins with nothing selected.
            sms_item.is_check = false;
            getAppCore().getAppDoc().mSMSList.getList().add(sms_item);
        }
        // SMS 화면으로 간다.
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(new Intent(getAppCore().getAppCurrentActivity(), SmsSendActivity.class));
    }

    /**
     * Shows a text-entry dialog. Its own search button closes the dialog and applies the entered
     * text. The dialog's OK button clears the search text, so OK resets the filter instead of
     * applying it.
     */
    private void showAddressSearchDialog()
    {
        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View selectView = inflater.inflate(R.layout.layout_input_text_search, null);
        final EditText edt_input_address = selectView.findViewById(R.id.edt_input_address);
        Button btn_address_search = selectView.findViewById(R.id.btn_address_search);
        btn_address_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (dialog != null)
                {
                    if (dialog.isShowing()) dialog.dismiss();
                    dialog = null;
                }
                // The text is stored as entered; matchesShopFilter decides how blank input is
                // handled.
                searchText = edt_input_address.getText().toString();
                updateShopList();
            }
        });

        // 대화상자를 출력한다.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.search), "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                dialog = null;
                searchText = "";
                updateShopList();
            }

            @Override
            public void onCenterClickListener()
            {
            }

            @Override
            public void onCancelClickListener()
            {
            }
        }, selectView);
        if (dialog != null)
        {
            dialog.show();
        }
    }

    /**
     * Asks the server for drivers of the logged-in company, not of the tapped shop. It returns
     * without a request when no shop is selected or the company id is 0 or less. The reply comes
     * back as DRIVER_FIND_LIST and is handled by handleDriverFindResult.
     */
    private void requestDriverList(int company_id)
    {
        if (selectedShop == null) return;
        int sel_company_id = getAppCore().getAppDoc().getSelLoginCompany().company_id;
        if (sel_company_id <= 0) return;

        // The wait flag and loading indicator turned on here are turned off in
        // handleDriverFindResult.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        // Asks for drivers with state 1, not only working ones, including subordinate and
        // share-company drivers; how the server reads these values is defined outside this class.
        String[] params = new String[]
                {
                        "company_id=" + sel_company_id,      // 자신의 소속의 기사
                        "state_cd=1",
                        "is_work_only=" + 0,
                        "is_include_sub=1",
                        "is_include_share_company_driver=1"
                };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_FIND_LIST, null, params, null, false, null);
    }

    /**
     * Sends the deny-driver record for the shop and driver; the memo text is appended to the
     * parameter as typed. The reply is handled by handleDenySaveResult.
     */
    private void requestDenyDriverSave(int shop_id, int driver_id, String memo)
    {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);
        String[] params = new String[]
                {
                        "shop_id=" + shop_id,  //업소ID
                        "deny_driver_id=" + driver_id,   // 거부기사 ID
                        "deny_memo=" + memo      // 메모
                };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_OBJ_SAVE, null, params, null, false, null);
    }

    /**
     * Clears the wait state set in requestDriverList, then opens the picker from mDriverFindList,
     * which must already hold the reply data.
     */
    private void handleDriverFindResult()
    {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);
        showDriverSelectDialog();
    }

    /**
     * Shows the server's return message only when one exists and is not empty.
     */
    private void handleDenySaveResult()
    {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null)
        {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg))
            {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
        }
        // The procedure result is cleared after it is read, so a later reply cannot show this
        // message again.
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * With the checkbox on, only drivers whose company_id equals the selected shop's are kept. An
     * empty query keeps every driver; otherwise the query must appear, case-sensitively, in the
     * name, phone or driver number. selectedShop is not null here because filterDriverList checks
     * it first.
     */
    private boolean matchesDriverFilter(ObjDriverList.Item item, String queryText, boolean onlyCurrentCompany)
    {
        if (onlyCurrentCompany && selectedShop.company_id != item.company_id)
        {
            return false;
        }
        if (queryText.equals("")) return true;
        if (item.driver_name.contains(queryText)) return true;
        if (item.driver_tel.contains(queryText)) return true;
        if (item.driver_num.contains(queryText)) return true;
        return false;
    }

    /**
     * Refills the picker adapter for the query and checkbox. It returns false, closes the dialog
     * and shows a toast when there is no driver data, no selected shop, or the fetched list has no
     * entries. The empty check uses the full fetched list, so a query that matches nobody still
     * returns true and shows an empty picker.
     */
    private boolean filterDriverList(String queryText, boolean onlyCurrentCompany)
    {
        if (getAppCore().getAppDoc().mDriverFindList == null || selectedShop == null)
        {
            if (dialog != null)
            {
                if (dialog.isShowing()) dialog.dismiss();
                dialog = null;
            }
            getAppCore().showToast(getString(R.string.failed_driver_size_0));
            return false;
        }

        ArrayList<ObjDriverList.Item> list = getAppCore().getAppDoc().mDriverFindList.getList();
        if (list != null)
        {
            synchronized (driverListLock)
            {
                // driverSelectAdapter must already exist; showDriverSelectDialog creates it before
                // its first call here.
                driverSelectAdapter.clear();
                for (ObjDriverList.Item item : list)
                {
                    if (item == null) continue;
                    if (!matchesDriverFilter(item, queryText, onlyCurrentCompany)) continue;
                    driverSelectAdapter.addItem(item);
                }
            }
        }
        // Notified outside the lock once the refill is complete.
        driverSelectAdapter.notifyDataSetChanged();
        if (list.size() == 0)
        {
            if (dialog != null)
            {
                if (dialog.isShowing()) dialog.dismiss();
                dialog = null;
            }
            getAppCore().showToast(getString(R.string.failed_driver_size_0));
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the visible list from the document. It returns without change when the adapter is
     * not built yet, no list is loaded, or the user lacks list authority. Then it resets the
     * counters, refills the adapter through matchesShopFilter, sorts by shop name and updates the
     * radio labels.
     */
    private void updateShopList()
    {
        if (shopListAdapter == null) return;
        if (getAppCore().getAppDoc().mShopList == null) return;
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_LIST)) return;

        onlineCount = 0;
        offlineCount = 0;

        ArrayList<ObjShopList.Item> list = getAppCore().getAppDoc().mShopList.getList();
        if (list != null)
        {
            synchronized (shopListLock)
            {
                shopListAdapter.clearItem();
                for (ObjShopList.Item item : list)
                {
                    if (item == null) continue;
                    if (!matchesShopFilter(item)) continue;
                    shopListAdapter.addItem(item);
                }
            }
            // Sorting happens after the refill, so filtered items appear in name order whatever
            // their order in the document.
            shopListAdapter.sort(shopNameComparator);
            shopListAdapter.notifyDataSetChanged();
        }

        if (getAppCore().getAppCurrentActivity() != null)
        {
            // The all label shows online + offline, for example 12 online and 5 offline gives 17,
            // counted before the radio and search filters.
            allRadio.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_driver_all), (onlineCount + offlineCount)));
            onlineRadio.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_driver_online), onlineCount));
            offlineRadio.setText(String.format(getAppCore().getAppCurrentActivity().getString(R.string.text_driver_offline), offlineCount));
        }
    }

    /**
     * Asks for confirmation and a memo before saving the deny record. OK and cancel both clear
     * selectedShop, so the menu selection ends with this dialog.
     */
    private void showDenyDriverDialog(ObjDriverList.Item driver)
    {
        if (selectedShop == null || driver == null) return;

        String title = getAppCore().getAppCurrentActivity().getString(R.string.order_menu_16);

        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View selectView = inflater.inflate(R.layout.layout_input_memo, null);
        final EditText memoInput = selectView.findViewById(R.id.edt_input_memo);
        String msg = String.format(getString(R.string.text_deny_driver_register), selectedShop.shop_name, driver.driver_name);
        // 대화상자를 출력한다.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(title, msg, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                // 가맹점과 기사를 거부기사 등록한다.
                requestDenyDriverSave(selectedShop.shop_id, driver.driver_id, memoInput!=null?memoInput.getText().toString() : "");
                dialog = null;
                selectedShop = null;
            }

            @Override
            public void onCenterClickListener()
            {
            }

            @Override
            public void onCancelClickListener()
            {
                dialog = null;
                selectedShop = null;
            }
        }, selectView);
        if (dialog != null)
        {
            dialog.show();
        }
    }

    /**
     * Opens the driver picker after a DRIVER_FIND_LIST reply. A header with a search box and a
     * same-company checkbox is built first, the list is filtered, and only then is the dialog
     * created. The list view is added after the dialog is shown. Without driver data, the
     * selection is dropped and nothing opens.
     */
    private void showDriverSelectDialog()
    {
        if (getAppCore().getAppDoc().mDriverFindList == null)
        {
            selectedShop = null;
            return;
        }
        String title = getAppCore().getAppCurrentActivity().getString(R.string.title_driver_select);

        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View titleView = inflater.inflate(R.layout.layout_driver_text_search, null);
        final EditText edt_input = titleView.findViewById(R.id.edt_input_text);
        final CheckBox chk_only_company = titleView.findViewById(R.id.chk_sel_company);

        if (chk_only_company != null)
        {
            // The checkbox label names the selected shop's company, which is the company its
            // filter compares against.
            chk_only_company.setText(String.format(getString(R.string.text_driver_group_view), selectedShop.company_name));
        }
        FloatingActionButton btn_clear = titleView.findViewById(R.id.btn_text_clear);
        btn_clear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                edt_input.setText("");
            }
        });

        edt_input.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every text change refilters using the current checkbox state; the checkbox
                // listener refilters using the current text, so both controls always apply
                // together.
                filterDriverList(s.toString(), chk_only_company.isChecked());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        chk_only_company.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                filterDriverList(edt_input.getText().toString(), isChecked);
            }
        });

        LayoutInflater listInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View listView = listInflater.inflate(R.layout.layout_small_listview, null);
        ListView listBox = listView.findViewById(R.id.lvw_item);
        // The adapter is kept across openings and emptied by filterDriverList each time, so old
        // drivers are not carried over.
        if (driverSelectAdapter == null)
        {
            driverSelectAdapter = new DlgDriverSelectListAdapter(getAppCore().getAppCurrentActivity());
        }
        // If the first filter fails, the method returns before any dialog is created;
        // filterDriverList has already shown the toast.
        if (!filterDriverList(edt_input.getText().toString(), chk_only_company.isChecked())) return;
        listBox.setAdapter(driverSelectAdapter);
        listBox.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long l)
            {
                // The picker is closed before the confirmation opens because both use the same
                // dialog field.
                if (dialog != null)
                {
                    if (dialog.isShowing()) dialog.dismiss();
                    dialog = null;
                }
                // A null item shows an error and drops the shop selection.
                ObjDriverList.Item item = driverSelectAdapter.getItem(position);
                if (item != null)
                {
                    showDenyDriverDialog(item);
                } else
                {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    selectedShop = null;
                }
            }
        });
        // 대화상자를 출력한다.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                // Closing the picker with OK ends the deny-driver flow, so the selected shop is
                // cleared.
                dialog = null;
                selectedShop = null;
            }

            @Override
            public void onCenterClickListener()
            {
            }

            @Override
            public void onCancelClickListener()
            {
            }
        }, titleView);
        if (dialog != null)
        {
            dialog.show();
        }

        // The list is added only to a dialog that is actually showing.
        if (dialog == null || !dialog.isShowing()) return;
        dialog.addView(listView);

        // 리스트뷰의 포커스를 잡는다.
        listView.setFocusable(true);
        listView.setFocusableInTouchMode(true);
    }

    /**
     * Builds the per-shop action grid from the user's authorities. Each ObjKeyObjectPair key is an
     * action code; the click handler switches on the id the grid reports for the tapped item, cast
     * to int. The order of adds sets the order in the grid.
     */
    private void showShopMenu(ObjShopList.Item item)
    {
        if (item == null)
        {
            getAppCore().showToast(getString(R.string.failed_not_found_shop));
            return;
        }
        String title = getString(R.string.menu_title_main_menu);
        title += " (" + item.shop_name + ")";

        List<ObjKeyObjectPair> menuItems = new ArrayList<ObjKeyObjectPair>();
        // With edit authority, key 0 uses the edit label and key 12 is added; without it, key 0
        // uses the other label but opens the same detail screen.
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_EDIT))
        {
            menuItems.add(new ObjKeyObjectPair(0, getString(R.string.shop_menu_0), null));
            menuItems.add(new ObjKeyObjectPair(12, getString(R.string.shop_menu_12), null));
        }
        else
            menuItems.add(new ObjKeyObjectPair(0, getString(R.string.shop_menu_0_1), null));
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_SHOP))
            menuItems.add(new ObjKeyObjectPair(1, getString(R.string.shop_menu_1), null));
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_FROM_SHOP))
            menuItems.add(new ObjKeyObjectPair(2, getString(R.string.shop_menu_2), null));
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CASH_EDIT))
        {
            menuItems.add(new ObjKeyObjectPair(3, getString(R.string.shop_menu_3), null));
            menuItems.add(new ObjKeyObjectPair(4, getString(R.string.shop_menu_4), null));
        }
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CASH_TONGJANG))
        {
            menuItems.add(new ObjKeyObjectPair(5, getString(R.string.shop_menu_5), null));
            menuItems.add(new ObjKeyObjectPair(8, getString(R.string.shop_menu_8), null));
            menuItems.add(new ObjKeyObjectPair(15, getString(R.string.shop_menu_15), null));

        }
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CALL_SETUP))
        {
            menuItems.add(new ObjKeyObjectPair(6, getString(R.string.shop_menu_6), null));
            menuItems.add(new ObjKeyObjectPair(16, getString(R.string.company_menu_16), null));
        }
        // Key 7 is added whatever the user's authorities are.
        menuItems.add(new ObjKeyObjectPair(7, getString(R.string.shop_menu_7), null));
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CALL_SETUP))
        {
            menuItems.add(new ObjKeyObjectPair(10, getString(R.string.shop_menu_10), null));
            menuItems.add(new ObjKeyObjectPair(17, getString(R.string.shop_menu_17), null));
            menuItems.add(new ObjKeyObjectPair(11, getString(R.string.shop_menu_11), null));
        }
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_SHOP_DENY_LIST))
        {
            menuItems.add(new ObjKeyObjectPair(9, getString(R.string.shop_menu_9), null));
            menuItems.add(new ObjKeyObjectPair(13, getString(R.string.shop_menu_13), null));
            menuItems.add(new ObjKeyObjectPair(14, getString(R.string.shop_menu_14), null));
        }

        if (menuItems.size() <= 0) return;

        // The shop is remembered only once the menu is sure to open; the click handler reads it
        // back.
        selectedShop = item;

        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View menuView = inflater.inflate(R.layout.layout_gridview, null);
        GridView gridView = menuView.findViewById(R.id.gvw_item);

        DlgGridViewMenuAdapter adapter = new DlgGridViewMenuAdapter(getAppCore().getAppCurrentActivity(), menuItems);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The menu dialog is closed before any action runs, so an action that opens its
                // own dialog can reuse the dialog field.
                if (dialog != null)
                {
                    if (dialog.isShowing()) dialog.dismiss();
                    dialog = null;
                }

                int key = (int) id;
                // An id of -1 means the grid gave no usable item, and an error box is shown
                // instead.
                if (-1 != key)
                {
                    // selectedShop may already be null if another flow cleared it while the menu
                    // was open.
                    if (selectedShop == null)
                    {
                        getAppCore().showToast(getString(R.string.failed_not_found_shop));
                        return;
                    }

                    switch (key)
                    {
                        case 0: // 가맹점 상세
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopDetail.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_company_id), selectedShop.company_id);
                            intent.putExtra(getString(R.string.key_company_name), selectedShop.company_name);
                            intent.putExtra(getString(R.string.key_company_config_flag), selectedShop.company_config_flag);
                            // Besides the intent extras, the shop object is stored in the document
                            // for the detail screen.
                            getAppCore().getAppDoc().setSelShopObject(selectedShop);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 1:
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), MessageShopDetailActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_company_id), selectedShop.company_id);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 2: // 가맹점 쪽지 보기
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), MessageListActivity.class);
                            intent.putExtra(getString(R.string.key_msg_type), 1);
                            intent.putExtra(getString(R.string.key_target_id), selectedShop.shop_id);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 3: // 충전
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopCashPointChargeActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 4: // 적립금출금
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopCashPointToDriverActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 8: // 미수금
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CashMisuListActivity.class);
                            intent.putExtra(getString(R.string.key_target_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_user_type), "SHP");
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 15:
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CashMisuDepositListActivity.class);
                            intent.putExtra(getString(R.string.key_target_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_user_type), "SHP");
                            // The subtitle is built from the company name, a fixed label and the
                            // shop name for the deposit list screen.
                            String subTitle = String.format(getString(R.string.text_user_info), selectedShop.company_name, "선택가맹점", selectedShop.shop_name);
                            intent.putExtra(getString(R.string.key_title), subTitle);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 5: // 선불금 표시
                        {
                            // Builds a one-line summary from shop name, phone and company for the
                            // point list screen, which receives user type 1.
                            String info = String.format("가맹점명:%s / 전화:%s / 소속대리점:%s", selectedShop.shop_name, selectedShop.tel_num, selectedShop.company_name);
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CashPointListActivity.class);
                            intent.putExtra(getString(R.string.key_user_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_user_type), 1);
                            intent.putExtra(getString(R.string.key_company_id), selectedShop.company_id);
                            intent.putExtra(getString(R.string.key_user_info), info);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 6: // 배차요청시간
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopDeliveryRequestTimeSetupActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), selectedShop.shop_name);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                        break;
                        case 7: // 밴서비스
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), VanRequestActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), selectedShop.shop_name);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 9: // 거부기사
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopDenyDriverListActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 10: // 접수요청 설정
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopOrderRequestSetupActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), selectedShop.shop_name);
                            intent.putExtra(getString(R.string.key_shop_contact_num), selectedShop.tel_num);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 11: // 가맹점 소속 유료서비스 관리
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopManagementFeeSetupActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), selectedShop.shop_name);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;
                        case 12: // 가동옵션 설정
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopRunningOptionSetupActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), selectedShop.shop_name);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                        break;

                        case 13: // 거부기사 등록
                        {
                            // Starts the driver fetch; selectedShop is kept so the picker and the
                            // confirmation that follow know which shop to record. The argument is
                            // not used to choose the company.
                            requestDriverList(0);
                        }
                        break;
                        case 14: // 거부기사 전체가맹점 등록
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopDenyDriverAllShopToDriver.class);
                            intent.putExtra(getString(R.string.key_user_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_company_id), selectedShop.company_id);
                            intent.putExtra(getString(R.string.key_user_type), 2);
                            intent.putExtra(getString(R.string.key_user_name), selectedShop.shop_name);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            selectedShop = null;
                        }
                        break;

                        case 16: // 가맹점 위치설정
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), LocateSetupActivity.class);
                            intent.putExtra(getString(R.string.key_company_id), selectedShop.company_id);
                            intent.putExtra(getString(R.string.key_company_name), selectedShop.company_name);// 회사명도 전송한다.
                            intent.putExtra(getString(R.string.key_user_type), 2);
                            intent.putExtra(getString(R.string.key_user_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_user_name), selectedShop.shop_name);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                        break;
                        case 17: // 옵션요금 설정
                        {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ShopCostSetupActivity.class);
                            intent.putExtra(getString(R.string.key_company_id), selectedShop.company_id);
                            intent.putExtra(getString(R.string.key_company_name), selectedShop.company_name);
                            intent.putExtra(getString(R.string.key_shop_id), selectedShop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), selectedShop.shop_name);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                        break;
                        default:
                            break;
                    }
                } else
                {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        String message = "";
        // 대화상자를 출력한다.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(title, message, new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                dialog = null;
            }

            @Override
            public void onCenterClickListener()
            {
            }

            @Override
            public void onCancelClickListener()
            {
            }
        }, menuView);
        if (dialog != null)
        {
            dialog.show();
        }
    }

    /**
     * Public entry that reloads the shop list. A call within 3 seconds of the previous one only
     * shows a toast. state_cd is -1 when no state is selected. The reply arrives as a SHOP_LIST
     * event that runs updateShopList.
     */
    public void requestShopList()
    {
        if(requestingShopList)
        {
            getAppCore().showToast(getString(R.string.failed_fast_driver_search));
            return;
        }

        // Starting the timer before setting the flag still works, because onTick and onFinish run
        // later on the main thread.
        if(reloadTimer != null)
            reloadTimer.start();
        requestingShopList = true;
        getAppCore().getAppCurrentActivity().displayLoading(true);
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);

        int stateCd = -1;
        if(selectedStateType != null)
            stateCd = selectedStateType.key;

        String[] params = new String[]
                {
                        "sel_company_id=" + getAppCore().getAppDoc().getSelLoginCompany().company_id,
                        "state_cd=" + stateCd,
                        "is_include_sub=1"
                };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_LIST, null, params, null, false, null);
    }

    /**
     * Closes any open dialog, then lists the shop-state choices. Picking one updates the button,
     * stores the key in the document and requests a fresh list. If the reload is still locked, the
     * request is refused with a toast, but the new state still filters the shops already loaded.
     */
    private void showShopStateDialog()
    {
        if (dialog != null)
        {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View menuView = inflater.inflate(R.layout.layout_listview, null);
        ListView listView = menuView.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> items = getAppCore().getAppDoc().mDlgSelListShopStateSearchType.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (dialog != null && dialog.isShowing())
                {
                    dialog.dismiss();
                    dialog = null;
                }
                int menuID = (int) id;
                // The list item id is passed to getObject as the key of the chosen pair; a null
                // result shows an error and changes nothing.
                selectedStateType = getAppCore().getAppDoc().mDlgSelListShopStateSearchType.getObject(menuID);
                if (selectedStateType != null)
                {
                    stateCodeButton.setText(selectedStateType.value);
                    getAppCore().getAppDoc().setSelShopStateType(selectedStateType.key);

                    requestShopList();
                } else
                {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        String title = getString(R.string.choose);
        String message = "";
        // 대화상자를 출력한다.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(title, message, new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                dialog = null;
            }

            @Override
            public void onCenterClickListener()
            {
            }

            @Override
            public void onCancelClickListener()
            {
            }
        }, menuView);
        if (dialog != null)
        {
            dialog.show();
        }
    }
}
