/*
 * Shows the order-share entries of one selected company in a list, lets the user switch companies
 * through a searchable dialog, and offers actions on each entry. Requests go out through
 * getAppCore().onRequestJsonData, and replies come back as WEB_RECV_JSON events that
 * onRecvControllerEvent passes to onHttpResponse, which reads results from fields of the app
 * document. A list reply refills the recycler adapter. Delete and state-change replies show any
 * server message, then ask for the list again. initViews must set selectedCompany before onResume
 * requests the list, and both popups share the one dialog field.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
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
import norsaria.companyuser.mobileapp.object.ObjCompanyOrderShareList;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.object.ObjProcedureResult;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewCompanyOrderShareListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

public class CompanyOrderShareListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Held while the share list adapter is cleared and refilled in updateShareList.
     */
    private final Object itemLock = new Object();
    private CustomRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleViewCompanyOrderShareListAdapter shareListAdapter;

    private TextView companySelView = null;
    private TextView shareAddView = null;

    /**
     * The one popup currently open, either the company picker or the item menu. Every close path
     * dismisses it and sets it to null, so a new popup never finds a stale reference.
     */
    private CustomDialog dialog = null;

    /**
     * The company whose shares are listed. Its company_id is the query key for the list request
     * and decides which menu entries an item gets.
     */
    private ObjRegCompanyList.Item selectedCompany = null;
    /**
     * Held while the company picker adapter is cleared and refilled in filterCompanyList.
     */
    private final Object companyListLock = new Object();
    /**
     * Created on the first opening of the picker and reused by later pickers, so its contents are
     * always rebuilt before it is shown.
     */
    private DlgCompanySelectListAdapter companySelectAdapter = null;
    /**
     * The entry whose menu was opened last. The menu click handler reads its ids after the dialog
     * closes.
     */
    private ObjCompanyOrderShareList.Item selectedItem = null;

    //*****************************************************************************************************************//
    private static final Comparator<ObjCompanyOrderShareList.Item> ownerIdComparator = new Comparator<ObjCompanyOrderShareList.Item>() {
        private final Collator collator = Collator.getInstance();
        @Override
        public int compare(ObjCompanyOrderShareList.Item object1, ObjCompanyOrderShareList.Item object2) {
            return collator.compare(object1.owner_id, object2.owner_id);
        }
    };

    /**
     * Orders entries by ascending view_seq and returns only -1, 0 or 1. Because updateShareList
     * applies it after the owner sort, view_seq sets the final order.
     */
    private static final Comparator<ObjCompanyOrderShareList.Item> viewSeqComparator = new Comparator<ObjCompanyOrderShareList.Item>() {
        @Override
        public int compare(ObjCompanyOrderShareList.Item o1, ObjCompanyOrderShareList.Item o2) {
            if (o1.view_seq == o2.view_seq) {
                return 0;
            } else if (o1.view_seq < o2.view_seq) {
                return -1;
            } else {
                return 1;
            }
        }
    };

    //*****************************************************************************************************************//
    private void initRecyclerView() {
        // Called from onCreate after initViews. The adapter starts with a null list and is filled
        // only when a list reply arrives.
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        View empty = findViewById(R.id.lay_empty_recycler_view);
        // The empty layout is handed to the recycler view, so it can be shown while the adapter
        // has no entries.
        recyclerView.setEmptyView(empty);
        layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        shareListAdapter = new RecycleViewCompanyOrderShareListAdapter(getAppCore().getAppCurrentActivity(), null);
        shareListAdapter.setOnEntryClickListener(new RecycleViewCompanyOrderShareListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int section_index, int item_index) {
                ObjCompanyOrderShareList.Item item = shareListAdapter.getItemAt(item_index);
                if (item == null) {
                    return;
                }

                showItemMenu(item);
            }
        });

        recyclerView.setAdapter(shareListAdapter);
    }

    //*****************************************************************************************************************//
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // The title, logo and home button of the action bar are turned off, and the title and back
        // button inside the toolbar layout are used instead.
        if (ab != null) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);
            TextView text_title = toolbar.findViewById(R.id.toolbar_title);
            text_title.setText(R.string.title_activity_company_order_share_list);
            LinearLayout toolbar_back = toolbar.findViewById(R.id.toolbar_btn_back);
            toolbar_back.setOnClickListener(this);
        }
    }

    //*****************************************************************************************************************//
    private void initViews() {
        companySelView = findViewById(R.id.tvw_company_sel);
        shareAddView = findViewById(R.id.tvw_company_share_add);
        companySelView.setOnClickListener(this);
        shareAddView.setOnClickListener(this);

        Button btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        Intent intent = getIntent();
        // A missing company id reads as 0. Any value of 0 or below falls back to the login company
        // from the app document. A positive id builds the company from the id and name in the
        // intent.
        int company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
        String company_name = intent.getStringExtra(getString(R.string.key_company_name));
        if(company_id <= 0) {
            selectedCompany = getAppCore().getAppDoc().getSelLoginCompany();
        } else {
            selectedCompany = new ObjRegCompanyList.Item(company_id, company_name);
        }
        companySelView.setText(selectedCompany.company_name);
    }

    //*****************************************************************************************************************//
    private boolean matchesCompanyFilter(ObjRegCompanyList.Item item, String filterText) {
        // Returns true on the first test that passes: an empty filter, then a substring of
        // company_num, then TsUtil.isTextSearch on company_name. For example, "12" matches a
        // company_num of "0123" before the name is checked.
        boolean match = false;
        if (filterText.equals("")) {
            // 검색어가 없으면 모두 표시한다.
            return true;
        }
        // 회사 번호 기반 검색 성공시 표시
        if (item.company_num.contains(filterText) == true) {
            return true;
        }
        // 업체명에 대해서 검색 성공시 표시
        match = TsUtil.isTextSearch(item.company_name, filterText);
        if(match == true) {
            return true;
        }

        return match;
    }

    //*****************************************************************************************************************//
    private void onHttpResponse(IAppNotify.APP_NOTIFY msg, Object data) {
        if(data == null) {
            return;
        }
        // Each WEB_RECV_JSON payload is cast to ProtocolHttpRest, and its procedure name picks the
        // handler. Replies for other procedures are ignored here.
        ProtocolHttpRest protocolHttpRest = (ProtocolHttpRest) data;
        switch (protocolHttpRest.getProcName()) {
            case COMPANY_ORDER_SHARE_DEL:
            // A delete or a state change both end in the same result handling and list refresh.
            case COMPANY_ORDER_SHARE_STATE_SET:
                handleProcedureResult();
                break;
            case COMPANY_ORDER_SHARE_LIST:
                // Clears the flags that requestShareList set, then redraws from the list now held
                // in the app document.
                displayLoading(false);
                setWaitHttpRes(false);
                updateShareList();
                break;
            default:
                break;
        }
    }

    //*****************************************************************************************************************//
    private void handleProcedureResult() {
        setWaitHttpRes(false);
        displayLoading(false);

        // The message is shown once, then mProcedureResult is set to null, so a later reply does
        // not show the same message again.
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            ObjProcedureResult procedureResult = getAppCore().getAppDoc().mProcedureResult;
            if(TsUtil.isEmptyString(procedureResult.ret_msg) == false) {
                showMessageBox(procedureResult.ret_msg);
            }
            getAppCore().getAppDoc().mProcedureResult = null;
        }

        // Asks for the list again after every delete or state change, so the screen shows the
        // server's data.
        requestShareList();
    }

    //*****************************************************************************************************************//
    private void requestShareDelete(int _company_id, int _share_company_id)
    {
        // Both ids must be positive. Otherwise a toast is shown and no request or loading state is
        // started.
        if(_company_id <= 0 || _share_company_id <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_found_company_order_share));
            return;
        }

        // The wait flag and loading display are cleared in handleProcedureResult when the reply
        // arrives.
        setWaitHttpRes(true);
        displayLoading(true);

        // With company 5 and share company 7 this sends "company_id=5" and "share_company_id=7".
        String[] queryEntity = new String[]{
                "company_id=" + _company_id,
                "share_company_id=" + _share_company_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_SHARE_DEL, null, queryEntity, null, false, null);
    }

    //*****************************************************************************************************************//
    private void requestShareList() {
        // No request is made before a company is known.
        if( selectedCompany == null ) {
            return;
        }
        displayLoading(true);
        setWaitHttpRes(true);

        String[] queryEntity = new String[]{
                "company_id=" + ((selectedCompany == null)?0:selectedCompany.company_id)
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_SHARE_LIST, null, queryEntity, null, false, null);
    }

    //*****************************************************************************************************************//
    private void requestShareStateSet(int _company_id, int _share_company_id, int _share_state_cd)
    {
        // Uses the same id checks as requestShareDelete. The menu passes only 1 or 2 as the state
        // code.
        if(_company_id <= 0 || _share_company_id <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_found_company_order_share));
            return;
        }

        setWaitHttpRes(true);
        displayLoading(true);

        // For example, ids 5 and 7 with state 2 send "company_id=5", "share_company_id=7" and
        // "share_state_cd=2".
        String[] queryEntity = new String[]{
                "company_id=" + _company_id,
                "share_company_id=" + _share_company_id,
                "share_state_cd=" + _share_state_cd
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_SHARE_STATE_SET, null, queryEntity, null, false, null);
    }

    //*****************************************************************************************************************//
    private boolean filterCompanyList(String filterText) {

        // 수신된 리스트가 없으면 그냥 빠져나간다.
        if(getAppCore().getAppDoc().mRegCompanyList == null) {
            // With no company data, any open picker is closed and dropped before the toast, and
            // false stops showCompanySelectDialog from opening a new one.
            if(dialog != null) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        // Runs on every keystroke in the picker's search box and once before the picker opens.
        // Each run rebuilds the adapter from the full company list.
        ArrayList<ObjRegCompanyList.Item> list = getAppCore().getAppDoc().mRegCompanyList.getList();
        if (list == null) {
            if(dialog != null) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        // The adapter keeps the matching companies in the order of the source list, because
        // nothing sorts them.
        synchronized (companyListLock) {
            companySelectAdapter.clear();
            for (ObjRegCompanyList.Item item : list) {
                if(item == null) {
                    continue;
                }
                // 검색 조건이 명시 되었다면, 적용해서 다시 작업을 진행한다.
                if(matchesCompanyFilter(item, filterText) == false) {
                    continue;
                }

                // sort 없이 바로 넣는다.
                companySelectAdapter.addItem(item);
            }
        }
        // Called outside the lock, once the adapter holds the whole filtered set.
        companySelectAdapter.notifyDataSetChanged();

        // This size is that of the received list, not of the filtered result. A filter that
        // matches nothing still returns true and leaves the picker open but empty.
        if (list.size() == 0) {
            if(dialog != null) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        return true;
    }

    //*****************************************************************************************************************//
    private void updateShareList() {
        // Returns quietly if the adapter is not built yet or the document holds no list, and the
        // screen keeps its current entries.
        if(shareListAdapter == null) {
            return;
        }
        if(getAppCore().getAppDoc().mCompanyOrderShareList == null) {
            return;
        }
        ArrayList<ObjCompanyOrderShareList.Item> list = getAppCore().getAppDoc().mCompanyOrderShareList.getList();
        if (list == null) {
            return;
        }

        // The adapter is cleared and refilled from scratch, and null entries in the reply are
        // skipped.
        synchronized (itemLock) {
            shareListAdapter.clearItem();

            for (ObjCompanyOrderShareList.Item item : list) {
                if(item == null) {
                    continue;
                }
                shareListAdapter.addItem(item);
            }
        }
        // Both sorts run after the lock is released. The view_seq sort is applied last.
        shareListAdapter.sort(ownerIdComparator);
        shareListAdapter.sort(viewSeqComparator);
        shareListAdapter.notifyDataSetChanged();
    }

    //*****************************************************************************************************************//
    private void showCompanySelectDialog() {
        // Without a company list in the app document the picker does not open at all.
        if(getAppCore().getAppDoc().mRegCompanyList == null) {
            return;
        }

        String dlgTitle = getString(R.string.title_activity_user_company_select3);

        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        // The search layout becomes the dialog's body. The company list view is added to the
        // dialog only after it is shown.
        View dlg_EntryView = inflater.inflate(R.layout.layout_text_search, null);

        final EditText searchInput = dlg_EntryView.findViewById(R.id.edt_input_text);
        FloatingActionButton btn_clear = dlg_EntryView.findViewById(R.id.btn_text_clear);
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also triggers onTextChanged, which restores the full list.
                searchInput.setText("");
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 조회조건이 변경되었으니, 리스트를 재구성한다.
                filterCompanyList(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View contentView = inflater.inflate(R.layout.layout_small_listview, null);
        ListView listView = contentView.findViewById(R.id.lvw_item);
        // The adapter is filled before the dialog exists. If filterCompanyList returns false,
        // nothing is shown.
        if(companySelectAdapter == null) {
            companySelectAdapter = new DlgCompanySelectListAdapter(this);
        }

        if(filterCompanyList(searchInput.getText().toString()) == false) {
            return;
        }

        listView.setAdapter(companySelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The picker is closed before the choice is handled. A valid choice replaces
                // selectedCompany, updates its label and reloads the share list for it.
                if(dialog != null) {
                    if(dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = null;
                }
                ObjRegCompanyList.Item selItem = companySelectAdapter.getItem(position);

                if(selItem != null) {
                    selectedCompany = selItem;
                    companySelView.setText(selectedCompany.company_name);
                    requestShareList();
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        dialog = getAppCore().getAppCurrentActivity().createMessageBox(dlgTitle, "", new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onOkClickListener() {
                // Only the reference is dropped here, because the dialog closes itself on OK.
                dialog = null;
            }
        }, dlg_EntryView);

        if(dialog != null) {
            dialog.show();
        }
        // The list view can be added only to a dialog that was created and is showing. If creation
        // fails, the picker shows nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.addView(contentView);

            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
        }

    }

    //*****************************************************************************************************************//
    private void showItemMenu(ObjCompanyOrderShareList.Item item) {
        if( selectedCompany == null ) {
            return;
        }

        selectedItem = item;

        // The title adds the name of the selected company in brackets, and the message names the
        // company_name and share_company_name of the entry.
        String dlgTitle = getString(R.string.menu_title_main_menu) + " ("+ selectedCompany.company_name + ")";
        String dlgMsg = String.format("발주대리점 : %s\n수주대리점 : %s", selectedItem.company_name, selectedItem.share_company_name);

        int[] titles = {
                R.string.company_order_share_menu_0
                ,R.string.company_order_share_menu_1
                ,R.string.company_order_share_menu_2
                ,R.string.company_order_share_menu_3
        };
        List<ObjKeyObjectPair> customItem = new ArrayList<ObjKeyObjectPair>();

        // 본인의 거래처면.
        if(selectedItem.company_id == selectedCompany.company_id) {
            customItem.add(new ObjKeyObjectPair(0, getString(titles[0]), null));
            customItem.add(new ObjKeyObjectPair(1, getString(titles[1]), null));
        }

        // 상대방을 대신해서 수주하는 댓한테만 별도로.
        if(selectedItem.share_company_id == selectedCompany.company_id) {
            if (selectedItem.share_state_cd == 1) {
                customItem.add(new ObjKeyObjectPair(3, getString(titles[3]), null));
            } else {
                customItem.add(new ObjKeyObjectPair(2, getString(titles[2]), null));
            }
        }

        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View contentView = inflater.inflate(R.layout.layout_listview, null);
        ListView listView = contentView.findViewById(R.id.lvw_item);
        DlgKeyObjectPairAdapter adapter = new DlgKeyObjectPairAdapter(getAppCore().getAppCurrentActivity(), customItem);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(dialog != null) {
                    if(dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    dialog = null;
                }

                // The row id reported by the list is used as the menu key. -1 counts as no
                // selection, and other values are matched against the keys added to customItem.
                int nSelItem = (int)l;
                if(-1 == nSelItem) {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    return;
                }
                // The entry is read again here because the dialog was closed above, and the action
                // relies on the stored selectedItem.
                if(selectedItem == null) {
                    getAppCore().showToast(getString(R.string.failed_not_found_company_order_share));
                    return;
                }
                switch (nSelItem){
                    case 0: // 수정
                    {
                        // Opens the detail screen with the entry's own company and share company,
                        // so the existing share is edited.
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyOrderShareDetail.class);
                        intent.putExtra(getString(R.string.key_company_id), selectedItem.company_id);
                        intent.putExtra(getString(R.string.key_company_name), selectedItem.company_name);
                        intent.putExtra(getString(R.string.key_share_company_id), selectedItem.share_company_id);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    }
                    break;
                    case 1: // 삭제
                    {
                        requestShareDelete(selectedItem.company_id, selectedItem.share_company_id);
                    }
                    break;
                    case 2: // 공유 상태 1로 변경
                    {
                        requestShareStateSet(selectedItem.company_id, selectedItem.share_company_id, 1);
                    }
                    break;
                    case 3: // 공유 상태 2로 변경
                    {
                        requestShareStateSet(selectedItem.company_id, selectedItem.share_company_id, 2);
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        // The action list becomes the dialog body. The handler above takes care of closing it.
        dialog = getAppCore().getAppCurrentActivity().createMessageBox(dlgTitle, dlgMsg, new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onOkClickListener() {
                dialog = null;
            }
        }, contentView);
        if(dialog != null) {
            dialog.show();
        }
    }

    //*****************************************************************************************************************//
    private void openShareDetail() {
        if( selectedCompany == null ) {
            return;
        }
        // 공유 상세 화면으로 이동한다.
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyOrderShareDetail.class);
        intent.putExtra(getString(R.string.key_company_id), selectedCompany.company_id);
        intent.putExtra(getString(R.string.key_company_name), selectedCompany.company_name);
        intent.putExtra(getString(R.string.key_share_company_id), 0);
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    /************************************************************************************************************************/
    /** 컨트롤 이벤트 처리  */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvw_company_sel:
                showCompanySelectDialog();
                break;

            case R.id.tvw_company_share_add:
                openShareDetail();
                break;

            // The close button and the toolbar back area both act like the system back key.
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        }
    }

    /************************************************************************************************************************/
    /** Override Method */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_order_share_list);

        // If the app state check fails, the error exit runs and none of the views are set up.
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        selectedItem = null;
        // initViews must run before onResume, which calls requestShareList and needs
        // selectedCompany.
        initToolbar();
        initViews();
        initRecyclerView();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY msg, Object data) {
        // When the core is gone, the app is exiting or this screen is hidden, the event goes to
        // the base class and the list is not touched.
        if(getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(msg, data);
            return;
        }

        switch(msg) {
            case WEB_RECV_JSON: {
                onHttpResponse(msg, data);
            }
            break;

            default:
                super.onRecvControllerEvent(msg, data);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        // Loads the list each time the screen comes to the front, including on return from the
        // detail screen after an edit or an add.
        requestShareList();
    }
}
