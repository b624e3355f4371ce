/*
 * Lets a company user move cash points from one driver to a shop chosen by search. onCreate takes
 * the driver id from the launching intent and fills the driver views from the driver list cached
 * on the app document, closing the screen when the driver is not found. The user searches shops,
 * picks one from a dialog list, can request an authority number, then submits the move. Each
 * server reply arrives as a WEB_RECV_JSON event and is routed by procedure name to a handler that
 * reads shared results from the app document (mProcedureResult, mShopSearchList).
 */
package norsaria.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppDefine;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.object.ObjProcedureResult;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.object.ObjShopList;
import norsaria.companyuser.mobileapp.object.ObjShopSearchList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.DlgShopSearchListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Screen state is filled in steps: driver first in onCreate, shop after a search pick. A move is
 * only sent once both ids are positive.
 */
public class DriverCashPointToShopActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Its company_id scopes the shop search; when no login company is selected, onCreate backs out
     * before building any views.
     */
    private ObjRegCompanyList.Item loginCompany = null; //로그인 회사의 정보
    /**
     * Stays 0 until a shop is picked in the search dialog; requestCashPointMove refuses to send
     * while it is 0 or less.
     */
    private int shopId = 0;
    /**
     * Read from the intent extra with default 0; onCreate finishes the screen when it is not
     * positive.
     */
    private int driverId = 0;

    // 라이더 정보
    private TextView driverNameView = null;
    private TextView driverCashPointView = null;

    // 상점 정보
    private EditText shopFindEdit = null;
    private TextView shopCompanyView = null;
    private TextView shopStateView = null;
    private TextView shopDptNameView = null;
    private TextView shopNameView = null;
    private TextView shopTelView = null;
    private TextView shopCashPointView = null;

    // 충전금액, 메모
    private EditText driverChargePointEdit = null;
    private EditText driverChargeMemoEdit = null;

    // 승인번호 입력 절차
    private EditText reqAuthorityNumberEdit = null;
    private LinearLayout layReqAuthorityNumber = null;

    /**
     * Holds the shop picker dialog; onResume and the item click dismiss it and drop the reference
     * so a stale picker never stays open.
     */
    private CustomDialog dialog = null;

    //-------------------------------------------------------------
    // 허가번호를 요청한 최종 시간
    private int lastAuthoritySendTime = 0;
    //-------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_cash_point_to_shop);

        // Stops before any app core access when the app is no longer alive.
        if(checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }

        loginCompany = getAppCore().getAppDoc().getSelLoginCompany();
        if(loginCompany == null) {
            onBackPressed();
            return;
        }

        Intent intent = getIntent();
        if(intent != null) {
            // The extra key comes from a string resource, so the sender must use the same resource
            // string or the id stays 0.
            driverId = intent.getIntExtra(getString(R.string.key_driver_id), 0);
        }

        initToolbar();
        initViews();

        // Only a positive id gets looked up; loadDriver itself may still finish the screen if the
        // id is missing from the cached list.
        if (driverId > 0)
            loadDriver(driverId, true);
        else
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }

        // Coming back to this screen closes any open shop picker, so the user has to search again
        // to choose a shop.
        if(dialog != null) {
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Both the toolbar back button and the close button just go back; the other three ids
        // start the search, authority and move requests.
        switch(view.getId()) {
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;

            case R.id.tvw_shop_find:
                searchShop();
                break;

            case R.id.tvw_req_authority_num_send:
                requestAuthorityNumber();
                break;

            case R.id.btn_shop_charge:
                requestCashPointMove();
                break;

            case R.id.btn_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object param1) {
        // Events that arrive while the app is exiting or this screen is hidden go to the base
        // class, so results are never applied to an invisible screen.
        if(getAppCore() == null || getAppCore().isAppExit() == true || isActivityVisible() == false) {
            super.onRecvControllerEvent(event, param1);
            return;
        }

        switch (event) {
            case WEB_RECV_JSON:
                handleRecvJson(event, param1);
                break;

            default:
                super.onRecvControllerEvent(event, param1);
                break;
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            title.setText(R.string.title_activity_driver_cash_point_to_shop);

            LinearLayout btn_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back.setOnClickListener(this);
        }
    }

    private void initViews() {
        driverNameView = (TextView)findViewById(R.id.tvw_driver_name);
        driverCashPointView = (TextView)findViewById(R.id.tvw_driver_cash_point);

        shopFindEdit = (EditText)findViewById(R.id.edt_shop_find);
        shopCompanyView = (TextView)findViewById(R.id.tvw_shop_company);
        shopStateView = (TextView)findViewById(R.id.tvw_shop_state);
        shopDptNameView = (TextView)findViewById(R.id.tvw_shop_dpt_name);
        shopNameView = (TextView)findViewById(R.id.tvw_shop_name);
        shopTelView = (TextView)findViewById(R.id.tvw_shop_tel);
        shopCashPointView = (TextView)findViewById(R.id.tvw_shop_cash_point);

        driverChargePointEdit = (EditText)findViewById(R.id.edt_driver_charge_point);
        driverChargeMemoEdit = (EditText)findViewById(R.id.edt_driver_charege_memo);

        reqAuthorityNumberEdit = (EditText)findViewById(R.id.edt_req_authority_number);
        layReqAuthorityNumber = (LinearLayout)findViewById(R.id.lay_req_authority_number);

        findViewById(R.id.tvw_shop_find).setOnClickListener(this);
        Button btn_shop_charge = (Button)findViewById(R.id.btn_shop_charge);
        btn_shop_charge.setOnClickListener(this);
        Button btn_close = (Button)findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        findViewById(R.id.tvw_req_authority_num_send).setOnClickListener(this);

        // The authority number row starts hidden, so its edit text is sent as typed, usually
        // empty, with the move request.
        layReqAuthorityNumber.setVisibility(View.GONE);
    }

    private void handleRecvJson(IAppNotify.APP_NOTIFY event, Object param1) {
        if(param1 == null) {
            return;
        }

        // For WEB_RECV_JSON the parameter is the request object; its procedure name picks the
        // handler and any other name is ignored here.
        ProtocolHttpRest rest = (ProtocolHttpRest) param1;
        switch (rest.getProcName()) {
            case DRIVER_CASH_POINT_MOVE:
                onDriverCashPointMoveResult();
                break;

            case TCM_AUTHORITY_TARGET_REQUEST:
                onAuthorityRequestResult();
                break;

            case SHOP_SEARCH_LIST:
                showShopSearchList();
                break;
        }
    }

    private void onAuthorityRequestResult() {
        // Clears the busy flag and loading view first so the screen stays usable even when no
        // result was stored.
        setWaitHttpRes(false);
        displayLoading(false);

        if(getAppCore().getAppDoc().mProcedureResult != null) {
            ObjProcedureResult procRs = getAppCore().getAppDoc().mProcedureResult;

            //성공한 경우만 시간을 넣어준다.
            if(procRs.ret_cd > 0) {
                // Stamped in seconds; requestAuthorityNumber compares against it to block repeat
                // requests within 120 seconds.
                lastAuthoritySendTime = TsUtil.getCurrentTimeStampSecond();
            }

            // The server message is shown only when non-empty, for both success and failure.
            if(procRs.ret_msg.length() > 0) {
                showMessageBox(procRs.ret_msg);
            }

            // Cleared so a later reply cannot be mistaken for this one.
            getAppCore().getAppDoc().mProcedureResult = null;
        }
    }

    private void onDriverCashPointMoveResult() {
        setWaitHttpRes(false);
        displayLoading(false);

        if(getAppCore().getAppDoc().mProcedureResult != null) {
            // The reply message is shown in a dialog, and the result is judged only when the user
            // presses OK.
            showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }

                @Override
                public void onOkClickListener() {
                    //성공하면 이전페이지로 넘어간다.
                    if(getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                        // On success both cached lists are flagged as changed so the screens that
                        // show them can reload, then this screen closes.
                        getAppCore().getAppDoc().setDriverListChange(true);
                        getAppCore().getAppDoc().setShopListChange(true);
                        onBackPressed();
                    }

                    // Cleared after OK whether the move succeeded or not.
                    getAppCore().getAppDoc().mProcedureResult = null;
                }
            });
        }
    }

    private void showShopSearchList() {
        displayLoading(false);
        setWaitHttpRes(false);

        if(getAppCore().getAppDoc().mShopSearchList != null) {
            // An empty result only shows a toast and opens no dialog.
            if(getAppCore().getAppDoc().mShopSearchList.getList().size() <= 0) {
                getAppCore().showToast(getString(R.string.failed_list_count_0));
                return;
            }

            String title = getString(R.string.title_shop_select);
            ArrayList<ObjShopSearchList.Item> list = getAppCore().getAppDoc().mShopSearchList.getList();

            // Inflated against the current activity because the dialog is built through that
            // activity's createMessageBox.
            View layout = LayoutInflater.from(getAppCore().getAppCurrentActivity())
                    .inflate(R.layout.layout_listview, null);

            ListView listView = (ListView) layout.findViewById(R.id.lvw_item);
            DlgShopSearchListAdapter adapter = new DlgShopSearchListAdapter(DriverCashPointToShopActivity.this, list);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long mLong) {
                    if(dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        dialog = null;
                    }

                    // An item id of -1 from the adapter is treated as an invalid row and only
                    // shows an error message.
                    if(-1 != (int) mLong) {
                        // Looked up by position in the same list given to the adapter, so the row
                        // tapped and the item read match.
                        ObjShopSearchList.Item item = getAppCore().getAppDoc().mShopSearchList.getList().get(position);
                        if(item != null) {
                            // The shop balance is formatted with thousands separators and the won
                            // suffix before display, for example 15000 becomes a formatted amount
                            // followed by 원.
                            setShopInfo(item.shop_id,
                                        item.shop_name,
                                        item.state_cd,
                                        item.locate_name,
                                        item.tel_num,
                                        TsUtil.formatMoney(item.shop_cash_amount)+"원",
                                        item.company_name);
                        }
                    } else {
                        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });

            // The inflated list is the dialog body; pressing OK only forgets the dialog, leaving
            // any shop already chosen in place.
            dialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    dialog = null;
                }

                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }
            }, layout);

            if(dialog != null) {
                dialog.show();
            }
        }
    }

    private void requestAuthorityNumber() {
        int currentTimeSec = TsUtil.getCurrentTimeStampSecond();
        // Example: a successful request stamped at 1000, a new tap at 1100 gives diff 100, which
        // is refused; a tap at 1121 gives 121 and is sent. A stamp of 0 means no successful
        // request yet, so the check is skipped.
        int diff = currentTimeSec - lastAuthoritySendTime;

        // 최근 120초 이내에 이미 요청했으면 다시 보내지 않는다.
        if(lastAuthoritySendTime > 0) {
            if(diff <= 120) {
                showMessageBox(getString(R.string.failed_authority_already_send_num));
                return;
            }
        }

        displayLoading(true);
        setWaitHttpRes(true);
        // The request names this driver as the target, with a fixed tag for the shop cash move.
        String[] params = { "req_target_type_cd=" + AppDefine.TARGET_TYPE.DRIVER.getValue(),
                            "req_target_id=" + driverId,
                            "req_tag=" + "shopCashMove" };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.TCM_AUTHORITY_TARGET_REQUEST, null, params, null, false, null);
    }

    private void requestCashPointMove() {
        if(shopId <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }

        if(driverId <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_driver));
            return;
        }

        // Commas are stripped so input such as "10,000" parses as 10000. Empty text, letters or a
        // value beyond int range throw NumberFormatException, and 0 or negative amounts are
        // rejected with the same message.
        String driverChargePoint = driverChargePointEdit.getText().toString().replace(",", "");
        int chargePoint = 0;
        try {
            chargePoint = Integer.parseInt(driverChargePoint);
            if(chargePoint <= 0) {
                showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
                driverChargePointEdit.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
            driverChargePointEdit.requestFocus();
            return;
        }

        // Checked after validation, so a second tap while a request is pending does nothing, but
        // bad input still gets its message.
        if(isWaitHttpRes() == true) {
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        // The deposit type and move direction are fixed values. The login key and the typed
        // authority number go with the amount and memo as the authorization for the move.
        String[] params = { "driver_id=" + driverId,
                            "shop_id=" + shopId,
                            "deposit_type_cd=32",
                            "deposit_amount=" + chargePoint,
                            "cash_move_direction=0",
                            "memo=" + driverChargeMemoEdit.getText().toString(),
                            "req_authority_key=" + getAppCore().getAppDoc().getLoginKey(),
                            "req_authority_num=" + reqAuthorityNumberEdit.getText().toString()};
        getAppCore().onRequestJsonData( ProtocolHttpRest.HTTP.DRIVER_CASH_POINT_MOVE,
                                        null,
                                        params,
                                        null,
                                        false,
                                        null);
    }

    private void searchShop() {
        if (loginCompany != null) {
            // Marks the screen busy; showShopSearchList clears the flag when the reply arrives.
            setWaitHttpRes(true);
            displayLoading(true);

            // Searches by the typed text within the login company, with search type and sub flag
            // sent as fixed values.
            String[] params = { "sel_company_id=" + loginCompany.company_id,
                                 "search_type=1",
                                 "search_key=" + shopFindEdit.getText().toString(),
                                 "is_include_sub=0" };
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_SEARCH_LIST, null, params, null, false, null);
        }
    }

    /**
     * Fills the driver views only from the already cached driver list; no request is sent, so a
     * driver missing from that list closes the screen.
     */
    private void loadDriver(int _driverId, boolean isOpen) {
        boolean bDriverInfoLoad = false;
        driverId = _driverId;

        if (getAppCore().getAppDoc().mDriverList != null)
        {
            for (ObjDriverList.Item item: getAppCore().getAppDoc().mDriverList.getList())
            {
                // The first matching id wins and the scan stops.
                if (item.driver_id == driverId)
                {
                    bDriverInfoLoad = true;

                    driverNameView.setText(item.driver_name);
                    driverCashPointView.setText(item.driver_point_amount);
                    break;
                }
            }
        }

        if (bDriverInfoLoad == false)
            finish();
    }

    /**
     * Keeps the shop id for the move request and fills the shop views; the numeric state code is
     * turned into display text by ObjShopList.getStateType.
     */
    private void setShopInfo(int id, String name, int stateCd, String locateName, String tel, String cashPoint, String companyName) {
        shopId = id;
        shopCompanyView.setText(companyName);
        shopNameView.setText(name);
        shopStateView.setText(ObjShopList.getStateType(stateCd));
        shopDptNameView.setText(locateName);
        shopTelView.setText(tel);
        shopCashPointView.setText(cashPoint);
    }
}
