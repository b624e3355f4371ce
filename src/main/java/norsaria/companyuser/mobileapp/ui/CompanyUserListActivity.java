/*
 * Shows the members of one company in a list that can be filtered by state and by a search text,
 * and opens a detail screen to view, edit or register a member. Each onResume shows the loading
 * indicator and posts a delayed message to handler, which calls requestCompanyUserList. When a
 * WEB_RECV_JSON event for COMPANY_USER_LIST arrives, onJsonReceived hides the indicator and
 * refreshCompanyUserList rebuilds the rows from the list cached in the app document, passing each
 * one through matchesCompanyUserFilter. selectedCompany starts as the login company and can be
 * changed in the company-select dialog, which requests the list again at once. The search,
 * member-menu and company-select dialogs all share the one dialog field, so only one of them is
 * tracked at a time.
 */
package norsaria.companyuser.mobileapp.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.custom.CustomDialog;
import norsaria.companyuser.mobileapp.custom.CustomDialogListener;
import norsaria.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.companyuser.mobileapp.custom.CustomRecyclerView;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.object.ObjCompanyUserList;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.object.ObjRegCompanyList;
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.companyuser.mobileapp.tsutility.TsUtil;
import norsaria.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewCompanyUserListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * The activity is the click listener for the toolbar back button, company name label and both
 * buttons, and the checked-change listener for the four state radio buttons; onClick and
 * onCheckedChanged dispatch on the view id.
 */
public class CompanyUserListActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //============================================================================================
    private CustomRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the rows on screen; refreshCompanyUserList empties and refills it, and row taps look
     * items up in it by position.
     */
    private RecycleViewCompanyUserListAdapter userListAdapter;

    /**
     * Held while refreshCompanyUserList clears and refills userListAdapter, so one rebuild cannot
     * interleave with another.
     */
    private final Object userListLock = new Object();

    /**
     * Only radioRun, radioStop and radioDel narrow the list; with radioAll checked,
     * matchesCompanyUserFilter applies no state test.
     */
    private RadioButton radioAll = null;
    private RadioButton radioRun = null;
    private RadioButton radioStop = null;
    private RadioButton radioDel = null;
    private TextView companyNameView = null;
    private Button registerButton = null;
    private Button searchButton = null;

    /**
     * Whichever dialog is open right now; each opener overwrites it and each close path dismisses
     * it and sets it back to null.
     */
    private CustomDialog dialog = null;

    /**
     * Empty or whitespace-only text means no text filter; the search dialog sets it and its OK
     * button resets it to empty.
     */
    private String searchText = "";

    /**
     * Row whose menu is open; it is set when the menu is shown and cleared after the detail screen
     * is started.
     */
    private ObjCompanyUserList.Item selectedCompanyUser = null;

    /**
     * Company whose members are requested and whose flags go to the detail screen; if it is null,
     * requestCompanyUserList leaves the screen.
     */
    private ObjRegCompanyList.Item selectedCompany = null;

    /**
     * Held while filterCompanySelectList clears and refills companySelectAdapter.
     */
    private final Object companySelectLock = new Object();
    /**
     * Created on the first showCompanySelectDialog and reused after that; filterCompanySelectList
     * assumes it is already non-null.
     */
    private DlgCompanySelectListAdapter companySelectAdapter = null;

    //============================================================================================
    // Lifecycle
    //============================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_user_list);

        // Stops before the app document is read, so no views or listeners are set up when the
        // app-life check fails.
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Must be read before initViews, which puts this company's name in the label.
        selectedCompany = getAppCore().getAppDoc().getSelLoginCompany();

        initToolbar();

        initViews();

        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Every resume requests the list again, so coming back from the detail screen reloads it;
        // the message fires after 1000 ms, and the handler ignores its what value.
        displayLoading(true);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /*
     * 리스너 추가..
     * */

    private void initRecyclerView() {
        recyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        View emptyView = findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);

        layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no items; rows appear only when refreshCompanyUserList fills it.
        userListAdapter = new RecycleViewCompanyUserListAdapter(getAppCore().getAppCurrentActivity(), null);
        userListAdapter.setOnEntryClickListener(new RecycleViewCompanyUserListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int type, int position) {
                // A position that has no item does nothing; only a tap on the
                // lay_company_user_item view opens the menu.
                ObjCompanyUserList.Item item = userListAdapter.getItemAt(position);
                if (item != null) {
                    switch (v.getId()) {
                        case R.id.lay_company_user_item:
                            showCompanyUserMenu(item);
                            break;
                    }
                }
            }
        });
        recyclerView.setAdapter(userListAdapter);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, neither the custom title nor the back button listener is set.
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            title.setText(R.string.title_activity_company_user_list);

            LinearLayout backButton = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            backButton.setOnClickListener(this);
        }
    }

    private void initViews() {
        radioAll = (RadioButton)findViewById(R.id.rdb_company_user_all);
        radioRun = (RadioButton)findViewById(R.id.rdb_company_user_run);
        radioStop = (RadioButton)findViewById(R.id.rdb_company_user_stop);
        radioDel = (RadioButton)findViewById(R.id.rdb_company_user_del);
        registerButton = (Button)findViewById(R.id.btn_company_user_register);
        searchButton = (Button)findViewById(R.id.btn_company_user_search);

        companyNameView = (TextView)findViewById(R.id.tvw_company_name);

        // Members can be registered only with COMPANY_USER_OBJ_ADD authority; without it the
        // button is removed from the layout.
        registerButton.setVisibility(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_ADD) ? View.VISIBLE : View.GONE);

        radioAll.setOnCheckedChangeListener(this);
        radioRun.setOnCheckedChangeListener(this);
        radioStop.setOnCheckedChangeListener(this);
        radioDel.setOnCheckedChangeListener(this);

        companyNameView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // With no login company, the label keeps its layout text until a company is picked in the
        // select dialog.
        if(selectedCompany != null) {
            companyNameView.setText(selectedCompany.company_name);
        }
    }

    //============================================================================================
    // Process Routine
    //============================================================================================

    private boolean matchesCompanySearch(ObjRegCompanyList.Item it, String partialText) {
        // An empty text matches every company, so the select dialog first opens with the full
        // cached list.
        if (partialText.equals("")) return true;

        String company_num = it.company_num;
        // A plain substring test on the company number, e.g. "12" matches "A123"; only if that
        // fails is the name tried through TsUtil.isTextSearch.
        if (company_num.contains(partialText)) return true;

        String company_name = it.company_name;
        if (TsUtil.isTextSearch(company_name, partialText)) return true;

        return false;
    }

    /**
     * A row passes when its state_cd matches the checked radio (1 run, 2 stop, 3 deleted) and, if
     * there is search text, when one of five fields contains it; e.g. with radioStop checked, a
     * row with state_cd 1 is rejected before the text is looked at.
     */
    private boolean matchesCompanyUserFilter(ObjCompanyUserList.Item it) {
        if(radioRun.isChecked()) {
            if(1 != it.state_cd) return false;
        } else if(radioStop.isChecked()) {
            if(2 != it.state_cd) return false;
        } else if(radioDel.isChecked()) {
            if(3 != it.state_cd) return false;
        }

        // Whitespace-only text counts as no search, because of the trim test.
        if(!searchText.equals("") && 0 < searchText.trim().length()) {
            boolean isFind = false;

            // Each test runs only while nothing has matched, so the first field that contains the
            // text decides; the order is company name, user name, user number, login id, contact
            // number.
            if(!isFind) isFind = TsUtil.isContainsString(it.company_name, searchText);
            if(!isFind) isFind = TsUtil.isContainsString(it.company_user_name, searchText);
            if(!isFind) isFind = TsUtil.isContainsString(it.company_user_num, searchText);
            if(!isFind) isFind = TsUtil.isContainsString(it.login_id, searchText);
            if(!isFind) isFind = TsUtil.isContainsString(it.contact_num, searchText);

            if(!isFind) return false;
        }

        return true;
    }

    private void showSearchDialog() {
        // Builds a text field and its own search button; this local searchButton hides the field
        // of the same name.
        View v = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_input_text_search, null);

        EditText inputAddress = (EditText) v.findViewById(R.id.edt_input_address);
        Button searchButton = (Button) v.findViewById(R.id.btn_address_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed and forgotten before the list is rebuilt, so the dialog
                // field is free for the next dialog.
                if(dialog != null) {
                    if(dialog.isShowing()) dialog.dismiss();
                    dialog = null;
                }

                // Stored untrimmed; the filter then matches against the text exactly as typed.
                searchText = inputAddress.getText().toString();

                refreshCompanyUserList();
            }
        });

        dialog = getAppCore().getAppCurrentActivity().createMessageBox(
            getString(R.string.search),
            "",
            new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // The dialog's OK button clears the search, leaving only the state filter in
                    // force.
                    dialog = null;

                    searchText = "";
                    refreshCompanyUserList();
                }

                @Override
                public void onCenterClickListener() {

                }

                @Override
                public void onCancelClickListener() {

                }
            },
            v);

        // createMessageBox can return null, and then no dialog is shown.
        if(dialog != null) dialog.show();
    }

    //============================================================================================
    // Application Notify Routine
    //============================================================================================
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object arg) {
        // JSON results are handled here only while the app is running and this activity is
        // visible; at other times they go to the base class, and the next onResume requests the
        // list again anyway.
        if(getAppCore() != null && !getAppCore().isAppExit() && isActivityVisible()) {
            switch (notify) {
                case WEB_RECV_JSON:
                    onJsonReceived(notify, arg);
                    break;
                default:
                    super.onRecvControllerEvent(notify, arg);
                    break;
            }
        } else {
            super.onRecvControllerEvent(notify, arg);
        }
    }

    private void onJsonReceived(IAppNotify.APP_NOTIFY notify, Object arg) {
        // A null argument is ignored and the loading indicator is not hidden here.
        if(arg == null) return;

        ProtocolHttpRest httpRest = (ProtocolHttpRest) arg;
        switch (httpRest.getProcName()) {
            case COMPANY_USER_LIST:
                // Only the COMPANY_USER_LIST result is handled; other procedure names fall through
                // with no effect.
                displayLoading(false);

                refreshCompanyUserList();
                break;
        }
    }

    //============================================================================================
    // Handler Routine
    //============================================================================================

    // 메세지를 처리할 핸들러를 Activity 에서 생성
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            requestCompanyUserList();
            return false;
        }
    });

    //============================================================================================
    // HTTP Request Routine
    //============================================================================================
    private void requestCompanyUserList() {
        // With no company to ask for, the loading indicator is hidden and the screen is closed.
        if(selectedCompany == null) {
            displayLoading(false);
            onBackPressed();
            return;
        }

        setWaitHttpRes(true);

        // The request has a single parameter, e.g. company_id 15 gives "company_id=15".
        String[] params = {
            "company_id=" + selectedCompany.company_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_USER_LIST, null, params, null, false, null);
    }

    /**
     * Refills the company-select adapter from the cached company list with the entries matching
     * partialChars; it returns true whenever the cached list is non-empty, even if nothing
     * matched, and otherwise closes the dialog, shows a toast and returns false.
     */
    private boolean filterCompanySelectList(String partialChars) {
        if(getAppCore().getAppDoc().mRegCompanyList != null) {
            ArrayList<ObjRegCompanyList.Item> items = getAppCore().getAppDoc().mRegCompanyList.getList();
            if(items != null) {
                synchronized (companySelectLock) {
                    companySelectAdapter.clear();
                    for (ObjRegCompanyList.Item it : items) {
                        if(it != null) {
                            if(matchesCompanySearch(it, partialChars)) {
                                companySelectAdapter.addItem(it);
                            }
                        }
                    }
                }
            }
            companySelectAdapter.notifyDataSetChanged();

            // The size tested is that of the whole cached list, not of the filtered rows; e.g.
            // three companies with no match leave an empty adapter and still return true.
            if (items.size() == 0) {
                if(dialog != null) {
                    if(dialog.isShowing()) dialog.dismiss();
                    dialog = null;
                }
            } else {
                return true;
            }
        } else {
            if(dialog != null) {
                if(dialog.isShowing()) dialog.dismiss();
                dialog = null;
            }
        }
        // Reached both when the cached list is absent and when it is empty.
        getAppCore().showToast(getString(R.string.failed_company_size_0));
        return false;
    }

    /**
     * The whole adapter is rebuilt from the cached list on each call, so repeated calls leave the
     * same result. Without COMPANY_USER_OBJ_LIST authority, or with no cached list yet, the rows on
     * screen are left unchanged.
     */
    private void refreshCompanyUserList() {
        // Calls that arrive before initRecyclerView has built the adapter do nothing.
        if(userListAdapter == null) return;

        if(getAppCore().getAppDoc().mCompanyUserList == null) {
            return;
        } else if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_LIST)) {
            return;
        } else {
            ArrayList<ObjCompanyUserList.Item> items = getAppCore().getAppDoc().mCompanyUserList.getList();

            if(items != null) {
                synchronized (userListLock) {
                    userListAdapter.clearItem();
                    for (ObjCompanyUserList.Item it : items) {
                        if(it != null) {
                            if(matchesCompanyUserFilter(it)) {
                                userListAdapter.addItem(it);
                            }
                        }
                    }
                }

                // Notified outside the lock, and only when a list was present to rebuild from.
                userListAdapter.notifyDataSetChanged();
            }
        }
    }

    /*
    * 선택된 사업자에 따른 회원 상세정보 다이얼로그 출력
    *
    * 1. 편집
    *
    * */
    private void showCompanyUserMenu(ObjCompanyUserList.Item item) {
        // A null row gives a not-found toast and leaves selectedCompanyUser unchanged.
        if(item == null) {
            getAppCore().showToast(getString(R.string.failed_not_found_company_user));
            return;
        }
        selectedCompanyUser = item;

        // The title shows the member's login id in parentheses after the menu title.
        String dialogTitle = getString(R.string.menu_title_main_menu) + " (" + selectedCompanyUser.login_id + ")";

        List<ObjKeyObjectPair> companyUserMenu = new ArrayList<>();
        boolean isEnableEditBtn = getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_EDIT);
        // There is only one menu entry, with key 0; edit authority changes only its label, and
        // both labels open the same detail screen.
        if(isEnableEditBtn)
            companyUserMenu.add(new ObjKeyObjectPair(0, getString(R.string.company_user_menu_0), null));
        else
            companyUserMenu.add(new ObjKeyObjectPair(0, getString(R.string.company_user_menu_0_1), null));

        View v = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView companyUserMenuListView = (ListView)v.findViewById(R.id.lvw_item);

        DlgKeyObjectPairAdapter adapter = new DlgKeyObjectPairAdapter(getAppCore().getAppCurrentActivity(), companyUserMenu);
        companyUserMenuListView.setAdapter(adapter);

        companyUserMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu dialog is closed before the choice is acted on, whichever entry was
                // tapped.
                if (dialog != null) {
                    if (dialog.isShowing()) dialog.dismiss();
                    dialog = null;
                }

                // An id of -1 counts as no entry chosen and shows a failed-selection message.
                if(-1 != (int) id) {
                    if(selectedCompanyUser == null) {
                        getAppCore().showToast(getString(R.string.failed_not_found_company_user));
                        return;
                    }

                    switch ((int) id) {
                        case 0:
                            // 회원 상세표시
                            getAppCore().getAppDoc().setSelCompanyUser(selectedCompanyUser);
                            Intent intent = new Intent(CompanyUserListActivity.this, CompanyUserDetailActivity.class);
                            intent.putExtra(getString(R.string.key_company_id), selectedCompanyUser.company_id);
                            intent.putExtra(getString(R.string.key_company_name), selectedCompanyUser.company_name);
                            intent.putExtra(getString(R.string.key_company_level_1_config_flag), selectedCompany.company_level_1_config_flag);
                            // The flag is true when the selected company's id equals its level-0
                            // or level-1 id, e.g. company_id 7 with company_level_0_id 7; the id
                            // and name sent come from the tapped member, but the flags come from
                            // selectedCompany.
                            intent.putExtra(getString(R.string.key_is_top_level_admin), ((selectedCompany.company_id == selectedCompany.company_level_0_id) || (selectedCompany.company_id == selectedCompany.company_level_1_id)));
                            startActivityWithFadeInOut(intent);
                            // Cleared after launch, so a later click in a stale menu shows the
                            // not-found toast.
                            selectedCompanyUser = null;
                            break;
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        dialog = getAppCore().getAppCurrentActivity().createMessageBox(
            dialogTitle,
            "",
            new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    dialog = null;
                }

                @Override
                public void onCenterClickListener() {

                }

                @Override
                public void onCancelClickListener() {

                }
            },
            v
        );

        if(dialog != null) dialog.show();
    }

    /*
    * 전체목록 표시 다이얼로그
    * */

    private void showCompanySelectDialog() {
        // With no cached company list, the app-error exit runs and no dialog is built.
        if(getAppCore().getAppDoc().mRegCompanyList != null) {
            String dialog_title = getString(R.string.title_activity_user_company_select);

            // 사업자 검색
            View textSearchView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);

            EditText searchTextView = (EditText) textSearchView.findViewById(R.id.edt_input_text);

            FloatingActionButton btnSearchTextClear = (FloatingActionButton) textSearchView.findViewById(R.id.btn_text_clear);
            btnSearchTextClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the text fires onTextChanged, which refills the list with every
                    // company.
                    searchTextView.setText("");
                }
            });

            searchTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // 사업자 검색
                    filterCompanySelectList(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            View listView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
            ListView companySelectListView = (ListView) listView.findViewById(R.id.lvw_item);

            // Created before the first filterCompanySelectList call, which uses it without a null
            // check.
            if (companySelectAdapter == null) {
                companySelectAdapter = new DlgCompanySelectListAdapter(CompanyUserListActivity.this);
            }
            // A freshly inflated field is empty, so the first fill shows every company; on failure
            // the filter has already shown its toast and no dialog is opened.
            if(!filterCompanySelectList(searchTextView.getText().toString())) {
                return;
            }
            companySelectListView.setAdapter(companySelectAdapter);

            companySelectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (dialog != null) {
                        if (dialog.isShowing()) dialog.dismiss();
                        dialog = null;
                    }

                    // The position indexes the filtered adapter, not the cached list.
                    ObjRegCompanyList.Item item = companySelectAdapter.getItem(position);
                    if(item != null) {
                        // Switching company updates the label and requests that company's members
                        // right away, without the one-second delay used by onResume.
                        selectedCompany = item;
                        companyNameView.setText(item.company_name);

                        displayLoading(true);
                        requestCompanyUserList();
                    } else {
                        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });

            // The search field is passed as the dialog's content; the list view is added only once
            // the dialog is showing.
            dialog = getAppCore().getAppCurrentActivity().createMessageBox(
                dialog_title,
                "",
                new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        dialog = null;
                    }

                    @Override
                    public void onCenterClickListener() {

                    }

                    @Override
                    public void onCancelClickListener() {

                    }
                },
                textSearchView
            );

            if(dialog != null) dialog.show();

            // If the dialog was not created or did not show, the list view is never attached.
            if(dialog == null || !dialog.isShowing()) return;

            dialog.addView(listView);
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
        } else {
            checkAppErrorExit();
        }
    }

    //============================================================================================
    // Event Listener Routine
    //============================================================================================
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
            case R.id.tvw_company_name:
                // 사업자선택창
                showCompanySelectDialog();
                break;
            case R.id.btn_company_user_register:
                // 회원등록
                if(selectedCompany != null) {
                    // Registration runs only when a company is selected, and it opens the detail
                    // screen with no member set in the app document.
                    getAppCore().getAppDoc().setSelCompanyUser(null);
                    Intent intent = new Intent(CompanyUserListActivity.this, CompanyUserDetailActivity.class);
                    intent.putExtra(getString(R.string.key_company_id), selectedCompany.company_id);
                    intent.putExtra(getString(R.string.key_company_name), selectedCompany.company_name);
                    intent.putExtra(getString(R.string.key_company_level_1_config_flag), selectedCompany.company_level_1_config_flag);
                    intent.putExtra(getString(R.string.key_is_top_level_admin), ((selectedCompany.company_id == selectedCompany.company_level_0_id) || (selectedCompany.company_id == selectedCompany.company_level_1_id)));
                    startActivityWithFadeInOut(intent);
                }
                break;
            case R.id.btn_company_user_search:
                // 회원검색
                showSearchDialog();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The listener fires for every checked-state change, including a button losing its check,
        // and the new state is ignored; each call rebuilds the whole list, so extra calls give the
        // same rows.
        switch (compoundButton.getId()) {
            case R.id.rdb_company_user_all:
            case R.id.rdb_company_user_run:
            case R.id.rdb_company_user_stop:
            case R.id.rdb_company_user_del:
                refreshCompanyUserList();
                break;
        }
    }
}
