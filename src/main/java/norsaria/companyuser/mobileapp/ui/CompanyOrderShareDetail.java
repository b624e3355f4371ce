/*
 * Shows one order share of a company and saves its receiving company and display order. onCreate
 * reads the company and share ids from the Intent. A positive share id loads the existing share;
 * zero or less lets the user tap the share field and choose from AppDoc's registered companies.
 * Both requests go through AppCore, and their JSON replies come back through
 * onRecvControllerEvent, which dispatches by request name. The wait flag keeps a second save from
 * going out while a reply is pending.
 */
package norsaria.companyuser.mobileapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.object.ObjCompanyOrderShareList;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Adds (key_share_company_id 0) or edits one order share of the company in key_company_id: the
 * receiving company is picked from the registered companies when adding; the display order is
 * saved with COMPANY_ORDER_SHARE_SAVE.
 */
public class CompanyOrderShareDetail extends BaseActivity implements View.OnClickListener {
    private int companyId = 0;
    /**
     * Starts as the Intent's value. In add mode the picker's selection overwrites it, and it is
     * sent as share_company_id on save.
     */
    private int shareCompanyId = 0;
    /**
     * Set once in onCreate: a share id at or below 0 means adding.
     */
    private boolean isNew = true;
    private TextView shareCompanyView = null;
    private EditText viewSeqEdit = null;
    /**
     * Holds the open company picker, or null; it is cleared on selection, on OK and in onResume.
     */
    private CustomDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_order_share_detail);
        // When checkAppLife fails, setup stops here and no click listener is attached.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_order_share_detail);
        findViewById(R.id.toolbar_btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        companyId = getIntent().getIntExtra(getString(R.string.key_company_id), 0);
        shareCompanyId = getIntent().getIntExtra(getString(R.string.key_share_company_id), 0);
        isNew = shareCompanyId <= 0;
        ((TextView) findViewById(R.id.tvw_company_name)).setText(getIntent().getStringExtra(getString(R.string.key_company_name)));
        shareCompanyView = findViewById(R.id.tvw_share_company);
        viewSeqEdit = findViewById(R.id.edt_view_seq);
        if (isNew) {
            // Only add mode attaches this listener, so in edit mode the receiving company cannot
            // be changed.
            shareCompanyView.setOnClickListener(this);
        } else {
            // The fields stay blank until onShareLoaded fills them from AppDoc.
            requestShareLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any picker still open is dismissed when the screen resumes, and the reference is
        // dropped.
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvw_share_company:
                showShareCompanyDialog();
                break;
            case R.id.btn_save:
                requestShareSave();
                break;
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY msg, Object data) {
        // Replies that arrive while the activity is not visible are passed to the base class, so
        // this screen's views are not updated then.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible() || msg != IAppNotify.APP_NOTIFY.WEB_RECV_JSON || data == null) {
            super.onRecvControllerEvent(msg, data);
            return;
        }
        // data is cast to ProtocolHttpRest to learn which request this reply answers.
        switch (((ProtocolHttpRest) data).getProcName()) {
            case COMPANY_ORDER_SHARE_LOAD:
                onShareLoaded();
                break;
            case COMPANY_ORDER_SHARE_SAVE:
                showSaveResultAndBack();
                break;
            default:
                break;
        }
    }

    private void requestShareLoad() {
        // The wait flag makes requestShareSave ignore taps until onShareLoaded clears it.
        setWaitHttpRes(true);
        displayLoading(true);
        String[] params = { "company_id=" + companyId, "share_company_id=" + shareCompanyId };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_SHARE_LOAD, null, params, null, false, null);
    }

    private void onShareLoaded() {
        setWaitHttpRes(false);
        displayLoading(false);
        ObjCompanyOrderShareList.Item item = getAppCore().getAppDoc().mCompanyOrderShareDetail;
        // If AppDoc holds no detail, the screen closes after a not-found toast.
        if (item == null) {
            getAppCore().showToast(getString(R.string.failed_not_found_company_order_share));
            onBackPressed();
            return;
        }
        shareCompanyView.setText(item.share_company_name);
        // view_seq is shown as text, and requestShareSave parses it back.
        viewSeqEdit.setText(String.valueOf(item.view_seq));
    }

    private void requestShareSave() {
        // Taps are ignored while any request is pending.
        if (isWaitHttpRes()) return;
        int viewSeq = 0;
        // Text that is empty or not a number saves 0, so "abc" or "" gives view_seq=0, while " 3 "
        // trims to 3.
        try {
            viewSeq = Integer.parseInt(viewSeqEdit.getText().toString().trim());
        } catch (NumberFormatException ignore) {
        }
        setWaitHttpRes(true);
        displayLoading(true);
        // In add mode with no company picked, share_company_id is still sent as 0.
        String[] params = { "company_id=" + companyId, "share_company_id=" + shareCompanyId, "view_seq=" + viewSeq };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_SHARE_SAVE, null, params, null, false, null);
    }

    private void showShareCompanyDialog() {
        // With no registered-company list in AppDoc, the tap does nothing.
        if (getAppCore().getAppDoc().mRegCompanyList == null) return;
        final DlgCompanySelectListAdapter adapter = new DlgCompanySelectListAdapter(this);
        for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().mRegCompanyList.getList()) {
            // Null entries are skipped, so a list holding only nulls counts as empty and shows the
            // no-company toast.
            if (item != null) adapter.addItem(item);
        }
        if (adapter.getCount() <= 0) {
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = contentView.findViewById(R.id.lvw_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picker is closed before the choice is stored.
                if (dialog != null) {
                    if (dialog.isShowing()) dialog.dismiss();
                    dialog = null;
                }
                // position indexes the adapter's items, which hold only the non-null entries added
                // above.
                ObjRegCompanyList.Item item = adapter.getItem(position);
                shareCompanyId = item.company_id;
                shareCompanyView.setText(item.company_name);
            }
        });
        dialog = createMessageBox(getString(R.string.title_activity_user_company_select3), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // OK keeps the previous choice and only drops the dialog reference.
                dialog = null;
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onCancelClickListener() {
            }
        }, contentView);
        // createMessageBox may return null, and then no picker is shown.
        if (dialog != null) dialog.show();
    }
}
