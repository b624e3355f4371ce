/*
 * A screen for writing and sending a text message to one driver, to all drivers, or to all drivers
 * of the company. onCreate reads the selected login company and the driver and company ids from
 * the intent. With a driver id, showDriver fills the details from the cached driver list, or asks
 * the server through requestDriverLoad. Without one, the user picks a driver in a filtered dialog
 * or sends a broadcast. sendMessage and requestDriverLoad set the shared wait flag and start an
 * HTTP request. Replies come back through onRecvControllerEvent and handleHttpResult to
 * onMessageSent or onDriverLoaded, which clear the flag.
 */
package norsaria.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.object.ObjDriver;
import norsaria.companyuser.mobileapp.object.ObjDriverList;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

public class MessageDriverDetailActivity extends BaseActivity implements View.OnClickListener {

    // login
    private ObjRegCompanyList.Item selectedCompany = null;

    // cur
    private int targetDriverId = 0;
    /**
     * Company that receives the message. initViews replaces the intent value with the selected
     * company's id, and showDriver or onDriverLoaded may replace it again with the driver's own
     * company.
     */
    private int targetCompanyId = 0;
    private LinearLayout targetSearchLayout = null;
    /**
     * Used only when no single driver is chosen: checked gives message type 2, unchecked gives
     * type 1.
     */
    private CheckBox companyJoinCheck = null;
    /**
     * When checked, the selection dialog leaves out drivers whose driver_online is 0.
     */
    private CheckBox onlineOnlyCheck = null;
    private TextView companyNameView = null;
    private EditText targetSearchEdit = null;
    private TextView targetSearchView = null;
    private TextView driverNameView = null;
    private TextView driverStateView = null;
    private TextView driverNumView = null;
    private TextView driverTelView = null;
    private EditText messageEdit = null;
    private TextView messageCountView = null;

    // dialog
    private CustomDialog driverSelectDialog = null;

    // limit
    private int messageSizeLimit = 0;


    /**
     * The back button gets its click handler only when the support action bar exists after
     * setSupportActionBar; otherwise the toolbar shows no title text and the back button does
     * nothing.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if ( actionBar != null ) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(R.string.title_activity_driver_message_send);

            LinearLayout backView = toolbar.findViewById(R.id.toolbar_btn_back);
            backView.setOnClickListener(this);
        }
    }

    /**
     * Needs selectedCompany to be set before it runs, because it copies the company name and id
     * from it here.
     */
    private void initViews() {
        companyNameView = findViewById(R.id.tvw_message_company);

        companyJoinCheck = findViewById(R.id.chk_driver_company_join);
        onlineOnlyCheck = findViewById(R.id.chk_driver_online);

        targetSearchLayout = findViewById(R.id.lay_target_search);
        targetSearchEdit = findViewById(R.id.edt_message_targhet);
        targetSearchView = findViewById(R.id.tvw_message_target_search);

        driverNameView = findViewById(R.id.tvw_driver_name);
        driverStateView = findViewById(R.id.tvw_driver_state);
        driverNumView = findViewById(R.id.tvw_driver_num);
        driverTelView = findViewById(R.id.tvw_driver_tel);

        messageEdit = findViewById(R.id.edt_driver_message);
        messageCountView = findViewById(R.id.tvw_message_count);


        targetSearchView.setOnClickListener(this);

        if ( selectedCompany != null ) {
            companyNameView.setText(selectedCompany.company_name);
            targetCompanyId = selectedCompany.company_id;
        }

        Button sendBtn = findViewById(R.id.btn_message_send);
        sendBtn.setOnClickListener(this);

        Button closeBtn = findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(this);


        // message 제한
        if ( getAppCore().getAppDoc().mLoginInfoHttp != null ) {
            // The server-provided limit from the login info is used when present; a missing or
            // non-positive value falls back to 200 characters.
            messageSizeLimit = getAppCore().getAppDoc().mLoginInfoHttp.getMessageTextSizeLimit();
        }
        if ( messageSizeLimit <= 0 ) {
            messageSizeLimit = 200;
        }


        // The count is the string length in characters, not encoded bytes, despite the variable
        // name.
        int msgByteSize = messageEdit.getText().toString().length();
        updateCountText(msgByteSize);

        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if ( messageEdit != null ) {

                    // Pasting 205 characters with a limit of 200 keeps the first 200 and shows a
                    // toast. The setText call fires this watcher again, and 200 is not above 200,
                    // so the second pass only refreshes the counter.
                    if ( messageSizeLimit < s.toString().length() ) {
                        messageEdit.setText(s.subSequence(0, messageSizeLimit));
                        int msgByteSize = messageEdit.getText().toString().length();
                        updateCountText(msgByteSize);

                        getAppCore().showToast(String.format(getString(R.string.failed_message_size_limit), messageSizeLimit));

                    } else {
                        int msgByteSize = messageEdit.getText().toString().length();
                        updateCountText(msgByteSize);
                    }

                }
            }
        });
    }

    /**
     * Returns false when the views are not yet bound. The online filter is applied first. An empty
     * search text then accepts every remaining driver; otherwise a case-sensitive substring match
     * on name or driver number is required.
     */
    private boolean matchesDriverFilter(ObjDriverList.Item item) {
        if ( targetSearchEdit == null ) {
            return false;
        }

        if (onlineOnlyCheck.isChecked()) {

            if ( item.driver_online == 0 ) {
                return false;
            }
        }

        if ( TsUtil.isEmptyString(targetSearchEdit.getText().toString()) ) {
            return true;
        }

        if ( item.driver_name.contains(targetSearchEdit.getText().toString()) ) {
            return true;
        }

        if ( item.driver_num.contains(targetSearchEdit.getText().toString()) ) {
            return true;
        }

        return false;
    }

    /**
     * Only the two procedures this screen starts are handled; other procedure names fall through
     * the switch untouched. A null response is ignored.
     */
    private void handleHttpResult(IAppNotify.APP_NOTIFY event, Object response) {

        if ( response == null ) {
            return;
        }

        ProtocolHttpRest obj = (ProtocolHttpRest)response;
        switch (obj.getProcName()) {

            case SEND_MSG_TO_DRIVER: {
                onMessageSent();
                break;
            }

            case DRIVER_OBJ_LOAD: {
                onDriverLoaded();
                break;
            }
        }
    }



    /**
     * Shows details only when the driver belongs to the login company; any other driver is shown
     * with a fixed placeholder name and no other details. The search row is hidden in both cases.
     * If no driver object was loaded, the screen closes.
     */
    private void onDriverLoaded() {

        displayLoading(false);
        setWaitHttpRes(false);

        if ( getAppCore().getAppDoc().mDriverObj != null ) {

            ObjDriver driver = getAppCore().getAppDoc().mDriverObj;
            if ( driver.isMyDriver(getAppCore().getAppDoc().getLoginCompanyId()) ) {
                targetCompanyId = driver.company_id;
                driverNameView.setText(driver.driver_name);
                driverStateView.setText(ObjDriverList.getStateType(driver.state_cd));
                driverNumView.setText(driver.driver_num);
                driverTelView.setText(driver.driver_contact_num);
                companyNameView.setText(driver.company_name);

            } else {

                driverNameView.setText("타기사");
            }

            targetSearchLayout.setVisibility(View.GONE);

        } else {

            onBackPressed();
        }
    }

    /**
     * The result text is shown in a message box, and only pressing OK clears the stored result and
     * closes the screen. If there is no stored result, nothing is shown and the screen stays open.
     */
    private void onMessageSent() {

        setWaitHttpRes(false);
        displayLoading(false);


        if ( getAppCore().getAppDoc().mProcedureResult != null ) {

            showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onOkClickListener() {

                    getAppCore().getAppDoc().mProcedureResult = null;
                    onBackPressed();
                }

                @Override
                public void onCenterClickListener() {

                }
            });
        }
    }

    /**
     * Does nothing without a selected company. The wait flag is set before the request, so a send
     * cannot start until onDriverLoaded clears it.
     */
    private void requestDriverLoad(int driverId) {
        if ( selectedCompany == null ) {

            return;
        }

        setWaitHttpRes(true);
        displayLoading(true);

        String[] postData = { "driver_id=" + driverId };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_OBJ_LOAD, null, postData, null, false, null);
    }

    /**
     * The company check comes before the wait check, so a missing company always gives a toast,
     * even while a request is pending.
     */
    private void sendMessage() {

        if ( selectedCompany == null ) {

            getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }


        // Type 0 means a single driver (targetDriverId above 0). Broadcasts use 2 for the
        // company's own drivers and 1 for all drivers.
        int msgType = 0;
        if ( targetDriverId <= 0 ) {
            if (companyJoinCheck.isChecked()) {

                msgType = 2; // . 소속기사 전체
            } else {

                msgType = 1; // . 전체기사
            }
        }

        // Blocks a second send or load while an earlier request has not been answered.
        if ( isWaitHttpRes() ) {

            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        // Fields go out as name=value pairs in the shape that ProtocolHttpRest's request expects.
        // The header is a fixed string, and the body is the raw text from the edit box.
        String[] postData = {
                "nid=0",
                "to_id=" + targetDriverId,                                              // 수신자 : 기사
                "to_company_id=" + targetCompanyId,                                     // 수신자 : 대리점
                "message_type_cd=" + msgType,                                           // 메세지 형태
                "message_head=대리점▶라이더 메세지",                                                // 메세지 제목
                "message_body=" + messageEdit.getText().toString(),                     // 메세지 내용
                "is_read=0"                                                             // 상태
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_DRIVER, null, postData, null, false, null);
    }

    /**
     * targetDriverId is set before the lookup, so a later send targets this driver even if the
     * lookup fails. isTarget is true when the driver came from the intent and false when it was
     * picked in the dialog.
     */
    private void showDriver(int driverId, boolean isTarget) {

        targetDriverId = driverId;

        if ( getAppCore().getAppDoc().mDriverList != null ) {

            boolean isMyDriver = false;

            // The loop does not stop at the first match, so if the cached list held the same id
            // twice, the last entry would win.
            for ( ObjDriverList.Item item : getAppCore().getAppDoc().mDriverList.getList() ) {

                if ( item.driver_id == driverId ) {

                    targetCompanyId = item.company_id;
                    driverNameView.setText(item.driver_name);
                    driverStateView.setText(ObjDriverList.getStateType(item.state_cd));
                    driverNumView.setText(item.driver_num);
                    driverTelView.setText(item.driver_tel);
                    companyNameView.setText(item.company_name);

                    if ( isTarget ) {
                        targetSearchLayout.setVisibility(View.GONE);
                    }

                    isMyDriver = true;
                }
            }

            // A driver from the intent who is missing from the cache is shown as the placeholder.
            // A driver picked in the dialog who is missing closes the screen.
            if ( !isMyDriver ) {

                if ( isTarget ) {

                    targetSearchLayout.setVisibility(View.GONE);
                    driverNameView.setText("타기사");
                } else {

                    onBackPressed();
                }
            }

        } else {

            // With no cached list at all, the details come from the server, and onDriverLoaded
            // shows them.
            requestDriverLoad(targetDriverId);
        }
    }

    /**
     * The list is built once, when the dialog opens, from the current search text and online
     * checkbox; later edits do not refresh an open dialog.
     */
    private void showDriverSelectDialog() {

        String title = getString(R.string.title_driver_select);
        String btn = "";

        CustomDialogListener callback = new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onOkClickListener() {

                driverSelectDialog = null;
            }

            @Override
            public void onCenterClickListener() {

            }
        };

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);

        List<ObjDriverList.Item> list = new ArrayList<>();

        if ( getAppCore().getAppDoc().mDriverList != null ) {

            for ( ObjDriverList.Item item : getAppCore().getAppDoc().mDriverList.getList() ) {

                if ( matchesDriverFilter(item) ) {

                    list.add(item);
                }
            }
        }


        DlgDriverSelectListAdapter adapter = new DlgDriverSelectListAdapter(this, list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The dialog is dismissed and released before acting on the pick, because
                // showDriver may close the screen.
                if ( driverSelectDialog != null ) {

                    if ( driverSelectDialog.isShowing() ) {
                        driverSelectDialog.dismiss();
                    }

                    driverSelectDialog = null;
                }

                // The row id that the adapter reports is taken as the driver id; -1 is treated as
                // no valid choice.
                int selectedDriver = (int)id;
                if ( -1 != selectedDriver ) {

                    showDriver(selectedDriver, false);

                } else {

                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // The dialog is created on whichever activity is current, and it is shown only if creation
        // returned a box.
        driverSelectDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, btn, callback, view);
        if ( driverSelectDialog != null ) {

            driverSelectDialog.show();
        }
    }

    /**
     * For example, 12 characters with a limit of 200 display as "(12 / 200)".
     */
    private void updateCountText(int byteCount) {
        if ( messageCountView != null ) {
            messageCountView.setText(String.format("(%d / %d)", byteCount, messageSizeLimit));
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // The close button and the toolbar back button share one path that leaves the screen.
        switch (v.getId()) {

            case R.id.tvw_message_target_search: {

                showDriverSelectDialog();
                break;
            }


            case R.id.btn_message_send: {

                sendMessage();
                break;
            }

            case R.id.btn_close:
            case R.id.toolbar_btn_back: {

                onBackPressed();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_message_detail);

        // Stops before reading any app data when the app core is not in a usable state.
        if ( !checkAppLife() ) {

            checkAppErrorExit();
            return;
        }

        selectedCompany = getAppCore().getAppDoc().getSelLoginCompany();
        if ( selectedCompany == null ) {

            // Without a login company, nothing can be sent, so the screen closes at once.
            onBackPressed();
            return;
        }


        Intent intent = getIntent();
        if ( intent != null ) {

            // Missing extras default to 0, which means broadcast mode.
            targetDriverId = intent.getIntExtra(getString(R.string.key_user_id), 0);
            targetCompanyId = intent.getIntExtra(getString(R.string.key_company_id), 0);
        }

        // In broadcast mode, if exactly one company is in the selected list, that entry becomes
        // the sending company.
        if ( targetDriverId <= 0 ) {
            if ( getAppCore().getAppDoc().mSelCompanyList != null &&
                    1 == getAppCore().getAppDoc().mSelCompanyList.getList().size() ) {

                selectedCompany = (ObjRegCompanyList.Item) getAppCore().getAppDoc().mSelCompanyList.getList().get(0);
            }
        }

        initToolbar();
        initViews();

        // Both checkboxes only affect broadcasts and the search filter, so they are hidden when a
        // fixed driver was passed in.
        if ( targetDriverId > 0 ) {

            onlineOnlyCheck.setVisibility(View.GONE);
            companyJoinCheck.setVisibility(View.GONE);

            showDriver(targetDriverId, true);
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object response) {
        // While the app is exiting or this screen is not visible, every event is left to the base
        // class, so a reply that arrives then never reaches handleHttpResult.
        if ( getAppCore() == null ||
                getAppCore().isAppExit() ||
                !isActivityVisible() ) {

            super.onRecvControllerEvent(event, response);
            return;
        }

        switch (event) {

            case WEB_RECV_JSON: {

                handleHttpResult(event, response);
                break;
            }

            default: {

                super.onRecvControllerEvent(event, response);
                break;
            }
        }
    }

    /**
     * A selection dialog left over from before the screen was paused is closed so that it cannot
     * act on stale state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if ( !checkAppLife() ) {

            checkAppErrorExit();
            return;
        }


        if ( driverSelectDialog != null ) {

            if (driverSelectDialog.isShowing()) {
                driverSelectDialog.dismiss();
            }

            driverSelectDialog = null;
        }
    }

}
