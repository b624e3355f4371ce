/*
 * Lets a user move cash points from one shop to a driver they pick. onCreate reads the shop id
 * from the intent and requests the shop detail. Server replies arrive through
 * onRecvControllerEvent and onProtocolResponse, which pass control to a handler chosen by
 * procedure name. Each handler reads its data from the shared app document (mShopDetail,
 * mDriverFindList, mProcedureResult), not from the event object. Driver search fetches the
 * company's driver list, filters it locally by the search text and shows a pick dialog; the charge
 * button then posts the move with the memo and an authority number whose request is limited to one
 * per two minutes.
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
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppDefine;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.object.ObjCompanyDetail;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.object.ObjProcedureResult;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.object.ObjShopDetail;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

public class ShopCashPointToDriverActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate from the selected login company; it is only checked for null, and the screen
     * backs out when no company is selected.
     */
    private ObjRegCompanyList.Item selectedCompany = null;

    /**
     * Read from the intent extra; 0 means no shop was passed, and onCreate then finishes the
     * activity.
     */
    private int shopId = 0;
    /**
     * Stays 0 until applyDriver finds the chosen driver in the cached list; requestCashPointMove
     * refuses to send while it is 0.
     */
    private int driverId = 0;

    private TextView shopNameView = null;
    private TextView shopCashPointView = null;

    private EditText driverFindInput = null;

    private TextView driverCompanyView = null;
    private TextView driverStateView = null;
    private TextView driverNumView = null;
    private TextView driverNameView = null;
    private TextView driverTelView = null;
    private TextView driverCashPointView = null;
    private EditText chargePointInput = null;
    private EditText memoInput = null;
    private EditText authorityNumberInput = null;
    private LinearLayout authorityNumberLayout = null;

    /**
     * The driver pick dialog currently on screen; it is cleared when an item is picked, when OK is
     * tapped and in onResume.
     */
    private CustomDialog driverSelectDialog = null;

    /**
     * Epoch seconds of the last authority request the server accepted (ret_cd > 0); 0 means none
     * yet, so the first request is never throttled.
     */
    private int lastAuthoritySendTime = 0;
    /**
     * Hides the default action bar logo, title and home parts and uses the toolbar's own title
     * view and back button instead; the back listener is only attached when an action bar exists.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(R.string.title_activity_shop_cash_point_to_driver);

            LinearLayout backBtn = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            backBtn.setOnClickListener(this);
        }
    }

    /**
     * Must run after setContentView so the lookups find the views; the four clickable views all
     * route to onClick.
     */
    private void initViews() {
        shopNameView = (TextView)findViewById(R.id.tvw_shop_name);
        shopCashPointView = (TextView)findViewById(R.id.tvw_shop_cash_point);

        driverFindInput = (EditText)findViewById(R.id.edt_driver_find);

        driverCompanyView = (TextView)findViewById(R.id.tvw_driver_company);
        driverStateView = (TextView)findViewById(R.id.tvw_driver_state);
        driverNumView = (TextView)findViewById(R.id.tvw_driver_num);
        driverNameView = (TextView)findViewById(R.id.tvw_driver_name);
        driverTelView = (TextView)findViewById(R.id.tvw_driver_tel);
        driverCashPointView = (TextView)findViewById(R.id.tvw_driver_cash_point);
        chargePointInput = (EditText)findViewById(R.id.edt_driver_charge_point);
        memoInput = (EditText)findViewById(R.id.edt_driver_charege_memo);
        authorityNumberInput = (EditText)findViewById(R.id.edt_req_authority_number);
        authorityNumberLayout = (LinearLayout)findViewById(R.id.lay_req_authority_number);

        View driverFindBtn = findViewById(R.id.tvw_driver_find);
        driverFindBtn.setOnClickListener(this);
        Button driverChargeBtn = (Button)findViewById(R.id.btn_driver_charge);
        driverChargeBtn.setOnClickListener(this);
        Button btnClose = (Button)findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        findViewById(R.id.tvw_req_authority_num_send).setOnClickListener(this);
    }

    /**
     * Returns true for every item when the search text is empty; otherwise it does a
     * case-sensitive substring match on name or number, so input "12" matches a driver number
     * "A123". It returns false if the views are not bound yet.
     */
    private boolean matchesFilter(ObjDriverList.Item item) {
        if(null == driverFindInput) {
            return false;
        }
        if(TsUtil.isEmptyString(driverFindInput.getText().toString())) {
            return true;
        }
        if(item.driver_name.contains(driverFindInput.getText().toString())) {
            return true;
        }
        if(item.driver_num.contains(driverFindInput.getText().toString())) {
            return true;
        }
        return false;
    }

    /**
     * A null payload is ignored, and any procedure other than the four below is dropped without
     * action.
     */
    private void onProtocolResponse(IAppNotify.APP_NOTIFY app_notify, Object o) {
        if(null == o) {
            return;
        }
        ProtocolHttpRest res = (ProtocolHttpRest)o;

        switch (res.getProcName()) {
            case SHOP_OBJ_DETAIL:
                updateShopDetail();
                break;
            case DRIVER_FIND_LIST:
                showDriverSelectDialog();
                break;
            case DRIVER_CASH_POINT_MOVE:
                onCashPointMoveResult();
                break;

            case TCM_AUTHORITY_TARGET_REQUEST:
                onAuthorityRequestResult();
                break;
        }
    }

    /**
     * Clears the wait flag, starts the two-minute throttle only when ret_cd is positive, and shows
     * the server message if there is one. The result is then cleared so a later handler cannot
     * read it again.
     */
    private void onAuthorityRequestResult() {
        setWaitHttpRes(false);
        displayLoading(false);

        if(null != getAppCore().getAppDoc().mProcedureResult) {
            ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;
            if(0 < result.ret_cd) {
                lastAuthoritySendTime = TsUtil.getCurrentTimeStampSecond();
            }
            if(0 < result.ret_msg.length()) {
                showMessageBox(result.ret_msg);
            }
            getAppCore().getAppDoc().mProcedureResult = null;
        }
    }

    /**
     * The result stays in the app document until the user taps OK, because the OK callback reads
     * it again. On a positive ret_cd it marks the driver and shop lists as changed, so screens
     * that check these flags can reload, and then leaves this screen. Only the OK path clears the
     * stored result.
     */
    @SuppressWarnings("ConstantConditions")
    private void onCashPointMoveResult() {
        setWaitHttpRes(false);
        displayLoading(false);
        if(null != getAppCore().getAppDoc().mProcedureResult) {
            showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    if(0 < getAppCore().getAppDoc().mProcedureResult.ret_cd) {
                        getAppCore().getAppDoc().setDriverListChange(true);
                        getAppCore().getAppDoc().setShopListChange(true);

                        onBackPressed();
                    }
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

    /**
     * Refuses while the last accepted request is within 120 seconds, boundary included. For
     * example, last at 1000 and now 1100 gives 100 ≤ 120, so the user sees a message; at 1121 the
     * request goes out.
     */
    private void requestAuthorityNumber() {
        int cur_ts = TsUtil.getCurrentTimeStampSecond();
        if(0 < lastAuthoritySendTime) {
            if((2 * 60) >= (cur_ts - lastAuthoritySendTime)) {
                showMessageBox(getString(R.string.failed_authority_already_send_num));
                return;
            }
        }
        displayLoading(true);
        setWaitHttpRes(true);

        String[] param = new String[3];
        // The authority is asked for the shop as the target, and the tag names the purpose of the
        // request.
        param[0] = "req_target_type_cd=" + AppDefine.TARGET_TYPE.SHOP.getValue();
        param[1] = "req_target_id=" + shopId;
        param[2] = "req_tag=driverCashMove";

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.TCM_AUTHORITY_TARGET_REQUEST, null, param, null, false, null);
    }
    /**
     * Checks run in this order: shop, driver, amount, and only then the wait flag. The amount has
     * its commas removed before parsing, so "1,500" becomes 1500. "0" or "-5" fails the positive
     * check, and "abc" or empty text throws NumberFormatException; both paths show the same error
     * and focus the field.
     */
    private void requestCashPointMove() {
        int charge_point = 0;
        if(0 >= shopId) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }
        if(0 >= driverId) {
            getAppCore().showToast(getString(R.string.failed_not_driver));
            return;
        }
        try {
            charge_point = Integer.parseInt(chargePointInput.getText().toString().replace(",", ""));
            if(0 >= charge_point) {
                showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
                chargePointInput.requestFocus();
                return;
            }
        } catch ( NumberFormatException ignore ) {
            showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
            chargePointInput.requestFocus();
            return;
        }
        // Because this comes after validation, input errors are still reported while an earlier
        // move is pending, but a second move is not sent.
        if(isWaitHttpRes()) {
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        // Deposit type 32 and direction 1 are fixed for this screen. The login key is sent with
        // the typed authority number, and the memo and number go out exactly as typed, empty when
        // the authority field is hidden.
        String[] param = new String[8];
        param[0] = "driver_id=" + driverId;
        param[1] = "shop_id=" + shopId;
        param[2] = "deposit_type_cd=32";
        param[3] = "deposit_amount=" + charge_point;
        param[4] = "cash_move_direction=1";
        param[5] = "memo=" + memoInput.getText().toString();
        param[6] = "req_authority_key=" + getAppCore().getAppDoc().getLoginKey();
        param[7] = "req_authority_num=" + authorityNumberInput.getText().toString();

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CASH_POINT_MOVE, null, param, null, false, null);
    }
    /**
     * Uses the selected login company's id and skips the request when it is not positive. The
     * search text is not sent; the whole list is filtered locally once the reply arrives. Only the
     * loading view is shown here, not the wait flag.
     */
    private void requestDriverList() {
        int company_id;
        company_id = getAppCore().getAppDoc().getSelLoginCompany().company_id;
        if(0 >= company_id) {
            return;
        }

        displayLoading(true);

        String[] param = new String[6];
        param[0] = "company_id=" + company_id;
        param[1] = "state_cd=1";
        param[2] = "is_work_only=0";
        param[3] = "is_include_sub=1";
        param[4] = "is_include_share_company_driver=0";
        param[5] = "is_always_show_login_company=0";

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_FIND_LIST, null, param, null, false, null);
    }

    /**
     * Sets the wait flag, which updateShopDetail clears when the reply arrives.
     */
    private void requestShopDetail() {
        if(0 >= shopId) {
            return;
        }
        setWaitHttpRes(true);
        displayLoading(true);

        String[] param = new String[1];
        param[0] = "shop_id=" + shopId;

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_OBJ_DETAIL, null, param, null, false, null);
    }

    /**
     * Scans the cached driver list for the id and fills the driver views from the matching item.
     */
    private void applyDriver(int driver_id, boolean update_find) {
        boolean find = false;
        driverId = driver_id;

        if(null != getAppCore().getAppDoc().mDriverFindList) {
            for(ObjDriverList.Item item : getAppCore().getAppDoc().mDriverFindList.getList()) {
                if(item.driver_id == driver_id) {
                    driverCompanyView.setText(item.company_name);
                    driverStateView.setText(ObjDriverList.getStateType(item.state_cd));
                    driverNumView.setText(item.driver_num);
                    driverNameView.setText(item.driver_name);
                    driverTelView.setText(item.driver_tel);
                    driverCashPointView.setText(item.driver_point_amount);
                    find = true;
                }
            }
        }
        // With no match the id is reset to 0, so the charge button reports that no driver is
        // selected.
        if(!find) {
            driverId = 0;
        }
    }

    /**
     * Shows the shop's points with digit grouping plus a unit suffix, so 1234567 becomes
     * "1,234,567원". The authority number row is shown when the SMS authority bit is set in the
     * shop's company flags or in any of the level 1–4 or parent flags. The checks stop at the
     * first match, and the row is hidden only when all of them are clear.
     */
    private void updateShopDetail() {
        setWaitHttpRes(false);
        displayLoading(false);
        if(null != getAppCore().getAppDoc().mShopDetail) {
            ObjShopDetail item = getAppCore().getAppDoc().mShopDetail;
            shopNameView.setText(item.shop_name);
            String ts = String.format("%,d원", item.point_amount);
            shopCashPointView.setText(ts);

            if(0 < (item.company_config_flag & ObjCompanyDetail.COMPANY_CONFIG_FLAG.USE_SMS_AUTHORITY_CASH_WITHDRAW.getValue())) {
                authorityNumberLayout.setVisibility(View.VISIBLE);
            } else if(0 < (item.company_level_1_config_flag & ObjCompanyDetail.COMPANY_CONFIG_FLAG.USE_SMS_AUTHORITY_CASH_WITHDRAW.getValue())) {
                authorityNumberLayout.setVisibility(View.VISIBLE);
            } else if(0 < (item.company_level_2_config_flag & ObjCompanyDetail.COMPANY_CONFIG_FLAG.USE_SMS_AUTHORITY_CASH_WITHDRAW.getValue())) {
                authorityNumberLayout.setVisibility(View.VISIBLE);
            } else if(0 < (item.company_level_3_config_flag & ObjCompanyDetail.COMPANY_CONFIG_FLAG.USE_SMS_AUTHORITY_CASH_WITHDRAW.getValue())) {
                authorityNumberLayout.setVisibility(View.VISIBLE);
            } else if(0 < (item.company_level_4_config_flag & ObjCompanyDetail.COMPANY_CONFIG_FLAG.USE_SMS_AUTHORITY_CASH_WITHDRAW.getValue())) {
                authorityNumberLayout.setVisibility(View.VISIBLE);
            } else if(0 < (item.company_parent_config_flag & ObjCompanyDetail.COMPANY_CONFIG_FLAG.USE_SMS_AUTHORITY_CASH_WITHDRAW.getValue())) {
                authorityNumberLayout.setVisibility(View.VISIBLE);
            } else {
                authorityNumberLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the pick list from the cached drivers that pass matchesFilter and inflates it inside
     * a message box created by the current activity.
     */
    private void showDriverSelectDialog() {
        displayLoading(false);

        String title = this.getString(R.string.title_driver_select);
        View v = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);

        ListView lvw = (ListView)v.findViewById(R.id.lvw_item);

        List<ObjDriverList.Item> driver_list = new ArrayList<>();
        DlgDriverSelectListAdapter adapter;

        if(null != getAppCore().getAppDoc().mDriverFindList) {
            for(ObjDriverList.Item item : getAppCore().getAppDoc().mDriverFindList.getList()) {
                if(matchesFilter(item)) {
                    driver_list.add(item);
                }
            }
        }

        adapter = new DlgDriverSelectListAdapter(this, driver_list);
        lvw.setAdapter(adapter);

        // Closes the dialog before applying the pick, so a second tap cannot act on a stale
        // dialog.
        lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                boolean ret = false;
                if(null != driverSelectDialog) {
                    if (driverSelectDialog.isShowing()) {
                        driverSelectDialog.dismiss();
                    }
                    driverSelectDialog = null;
                }

                // The adapter's item id is used as the driver id, and -1 is treated as no valid
                // selection.
                int driver_id = (int) id;
                if(-1 != driver_id) {
                    applyDriver(driver_id, ret);
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        driverSelectDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                driverSelectDialog = null;
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, v);
        // createMessageBox may return null, in which case nothing is shown and the field stays
        // null.
        if(null != driverSelectDialog) {
            driverSelectDialog.show();
        }
    }

    /**
     * Delegates to the base class; it is called directly after a successful move and when no
     * company is selected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The back and close buttons both leave the screen; the other three start requests.
        switch (view.getId()) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.tvw_req_authority_num_send:
                requestAuthorityNumber();
                break;
            case R.id.tvw_driver_find:
                requestDriverList();
                break;
            case R.id.btn_driver_charge:
                requestCashPointMove();
                break;
        }
    }

    /**
     * setContentView comes first so the views exist, then the app-life and company checks, then
     * the shop id. The views are bound before requestShopDetail because its reply fills them, and
     * a missing shop id finishes the activity instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cash_point_to_driver);

        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        selectedCompany = getAppCore().getAppDoc().getSelLoginCompany();
        if(null == selectedCompany) {
            onBackPressed();
            return;
        }

        // getIntent()를 통해서 intent를 얻어오자.
        Intent intent = getIntent();
        if(null != intent) {
            shopId = intent.getIntExtra(getString(R.string.key_shop_id), 0);
        }
        initToolbar();
        initViews();

        if(0 < shopId) {
            requestShopDetail();
        } else {
            finish();
        }
    }

    /**
     * JSON replies are handled here only while the app is not exiting and this activity is
     * visible. Any other notification, and any reply that arrives outside those conditions, goes
     * to the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY app_notify, Object o) {
        if(null != getAppCore()) {
            if(!getAppCore().isAppExit()) {
                if(isActivityVisible()) {
                    switch (app_notify) {
                        case WEB_RECV_JSON:
                            onProtocolResponse(app_notify, o);
                            break;
                        default:
                            super.onRecvControllerEvent(app_notify, o);
                            break;
                    }
                    return;
                }
            }
        }
        super.onRecvControllerEvent(app_notify, o);
    }

    /**
     * A pick dialog left open when the screen was paused is dismissed, so the user has to search
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        // driver select dialog is exist
        if(null != driverSelectDialog) {
            if(driverSelectDialog.isShowing()) {
                driverSelectDialog.dismiss();
            }
            driverSelectDialog = null;
        }
    }
}
