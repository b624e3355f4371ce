/*
 * Fills the form from AppDoc's selected user when there is one, locking the login id; otherwise it
 * starts blank for a new user. The save button appears only when the user holds the add or edit
 * authority that matches the mode. Saving sends every field, a state code and is_new through
 * AppCore. The COMPANY_USER_OBJ_SAVE reply then shows the result and leaves the screen.
 */
package norsaria.companyuser.mobileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.object.ObjCompanyUserList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Registers a staff user of the company in key_company_id (no selected user in AppDoc) or edits
 * the selected one (AppDoc.getSelCompanyUser()), saved with COMPANY_USER_OBJ_SAVE. The login id
 * names the user; an empty password leaves it unchanged on edit.
 */
public class CompanyUserDetailActivity extends BaseActivity implements View.OnClickListener {
    private int companyId = 0;
    /**
     * Null means a new user is being registered. It decides is_new, whether the login id is
     * locked, and which authority is checked.
     */
    private ObjCompanyUserList.Item user = null;
    private EditText loginIdEdit, loginPwEdit, nameEdit, numEdit, contactEdit;
    private RadioButton stopRadio, delRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_user_detail);
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_user_detail);
        findViewById(R.id.toolbar_btn_back).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        View saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        companyId = getIntent().getIntExtra(getString(R.string.key_company_id), 0);
        ((TextView) findViewById(R.id.tvw_company_name)).setText(getIntent().getStringExtra(getString(R.string.key_company_name)));
        loginIdEdit = findViewById(R.id.edt_login_id);
        loginPwEdit = findViewById(R.id.edt_login_pw);
        nameEdit = findViewById(R.id.edt_company_user_name);
        numEdit = findViewById(R.id.edt_company_user_num);
        contactEdit = findViewById(R.id.edt_contact_num);
        stopRadio = findViewById(R.id.rdb_company_user_stop);
        delRadio = findViewById(R.id.rdb_company_user_del);

        // The selection comes from AppDoc, not the Intent, so add versus edit depends on what
        // AppDoc holds when the screen opens.
        user = getAppCore().getAppDoc().getSelCompanyUser();
        if (user != null) {
            loginIdEdit.setText(user.login_id);
            // Disabled so that an edit sends the stored login id back unchanged.
            loginIdEdit.setEnabled(false);
            nameEdit.setText(user.company_user_name);
            numEdit.setText(user.company_user_num);
            contactEdit.setText(user.contact_num);
            // state_cd 2 checks the stop radio and 3 the delete radio; any other code leaves both
            // radios as the layout sets them.
            stopRadio.setChecked(2 == user.state_cd);
            delRadio.setChecked(3 == user.state_cd);
        }
        boolean canSave = getAppCore().getAppAuth().isHaveAuthority(user == null ? ModelAuthority.COMPANY_USER_OBJ_ADD : ModelAuthority.COMPANY_USER_OBJ_EDIT);
        saveButton.setVisibility(canSave ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                requestSave();
                break;
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY msg, Object data) {
        // Any visible WEB_RECV_JSON reply is consumed here, even one for another request; only the
        // save reply triggers showSaveResultAndBack.
        if (getAppCore() != null && !getAppCore().isAppExit() && isActivityVisible() && msg == IAppNotify.APP_NOTIFY.WEB_RECV_JSON && data != null) {
            if (((ProtocolHttpRest) data).getProcName() == ProtocolHttpRest.HTTP.COMPANY_USER_OBJ_SAVE) showSaveResultAndBack();
            return;
        }
        super.onRecvControllerEvent(msg, data);
    }

    private void requestSave() {
        String loginId = loginIdEdit.getText().toString().trim();
        if (isWaitHttpRes()) return;
        // Stop takes precedence over delete, and with neither checked the state is 1. For example,
        // a user loaded with state 2 and left as is sends 2 again.
        int stateCd = stopRadio.isChecked() ? 2 : (delRadio.isChecked() ? 3 : 1);
        setWaitHttpRes(true);
        displayLoading(true);
        // Only the login id is trimmed; the other values go as typed, and the password is sent
        // even when empty.
        String[] params = {
                "company_id=" + companyId,
                "is_new=" + (user == null ? 1 : 0),
                "login_id=" + loginId,
                "login_pw=" + loginPwEdit.getText().toString(),
                "company_user_name=" + nameEdit.getText().toString(),
                "company_user_num=" + numEdit.getText().toString(),
                "contact_num=" + contactEdit.getText().toString(),
                "state_cd=" + stateCd
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_USER_OBJ_SAVE, null, params, null, false, null);
    }
}
