/*
 * Shows the main menu as a list built from the app document's menu entries, filtered by the user's
 * authorities, and opens the matching screen when an entry is tapped. onViewCreated sets up the
 * list, the entry click handling and the exit button, then rebuildMenuItems fills the adapter
 * once. On each resume the loading indicator is hidden, and the list is redrawn when the
 * document's skin id differs from the one last applied.
 */
package norsaria.companyuser.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.event.IAppNotify;
import norsaria.companyuser.mobileapp.model.ModelAuthority;
import norsaria.companyuser.mobileapp.object.ObjMenu;
import norsaria.companyuser.mobileapp.ui.CompanyCashPointRequestActivity;
import norsaria.companyuser.mobileapp.ui.CompanyListActivity;
import norsaria.companyuser.mobileapp.ui.CompanyOrderShareListActivity;
import norsaria.companyuser.mobileapp.ui.CompanyUserListActivity;
import norsaria.companyuser.mobileapp.ui.MessageListActivity;
import norsaria.companyuser.mobileapp.ui.OrderShareListActivity;
import norsaria.companyuser.mobileapp.ui.adapter.RecycleViewMainMenuListAdapter;
import norsaria.companyuser.mobileapp.ui.base.BaseFragment;
import norsaria.companyuser.mobileapp.ui.notice.NoticeListActivity;
import norsaria.companyuser.mobileapp.ui.setup.Setup;

public class MainMenuListFragment extends BaseFragment {

    private View rootView = null;

    /**
     * Becomes true only after setupViews has finished inside onViewCreated.
     */
    private boolean viewReady = false;

    private RecycleViewMainMenuListAdapter menuAdapter = null;

    private final Object lock = new Object();

    /**
     * Holds the last skin id applied to the list. It starts at 0, so the first resume with a
     * non-zero document skin triggers a redraw.
     */
    private int skinId = 0;

    /**
     * Stores the position under the "position" key of the arguments bundle, where onCreate reads
     * it back.
     */
    public static MainMenuListFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        MainMenuListFragment fragment = new MainMenuListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            int position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false inflates the layout without attaching it to container; the fragment
        // framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_main_menu, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews runs only once the view exists, and viewReady is set after it finishes.
        this.rootView = view;
        setupViews(view);
        viewReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY appNotify, Object data) {
        // Every controller event, whatever its type or data, takes the same refresh path.
        requestRefresh();
    }

    private void requestRefresh() {
        getAppCore();
    }

    private void clearPendingState() {
    }

    private void setupViews(@NonNull View root) {
        RecyclerView recyclerView = root.findViewById(R.id.fragment_recycler_view);
        // The adapter starts empty; rebuildMenuItems at the end of this method adds the entries.
        menuAdapter = new RecycleViewMainMenuListAdapter(getAppCore().getAppCurrentActivity(), null);
        recyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnEntryClickListener(new RecycleViewMainMenuListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int type, int position) {
                ObjMenu item = menuAdapter.getItemAt(position);
                Intent iTemp;
                AppCore core;

                // m_menu_id holds a MENU_MODE ordinal and is converted back here. Each screen case
                // builds its Intent and the core, then breaks to the shared start call below the
                // switch.
                switch (ObjMenu.MENU_MODE.fromOrdinal(item.m_menu_id)) {

                    case NOTICE_LIST:
                        iTemp = new Intent(getAppCore().getAppCurrentActivity(), NoticeListActivity.class);
                        core = getAppCore();

                        break;

                    case TASA_CALL_LIST:
                        iTemp = new Intent(getAppCore().getAppCurrentActivity(), OrderShareListActivity.class);
                        core = getAppCore();
                        break;

                    case ORDER_SHARE_LIST:
                        iTemp = new Intent(getAppCore().getAppCurrentActivity(), CompanyOrderShareListActivity.class);
                        core = getAppCore();
                        break;

                    case COMPANY_LIST:
                        // Resets the document's cached company list to null before opening the
                        // company screen; the company user entry does the same.
                        getAppCore().getAppDoc().mCompanyList = null;
                        iTemp = new Intent(getAppCore().getAppCurrentActivity(), CompanyListActivity.class);
                        core = getAppCore();
                        break;


                    case PAYMENT_TRANSFER:
                        iTemp = new Intent(getAppCore().getAppCurrentActivity(), CompanyCashPointRequestActivity.class);
                        core = getAppCore();
                        break;


                    case COMPANY_USER_LIST:
                        getAppCore().getAppDoc().mCompanyList = null;
                        iTemp = new Intent(getAppCore().getAppCurrentActivity(), CompanyUserListActivity.class);
                        core = getAppCore();
                        break;


                    case MESSAGE_LIST:
                        iTemp = new Intent(getAppCore().getAppCurrentActivity(), MessageListActivity.class);
                        core = getAppCore();
                        break;

                    case SET:
                        iTemp = new Intent(getAppCore().getAppCurrentActivity(), Setup.class);
                        core = getAppCore();
                        break;

                    // EXIT shows the exit prompt and returns, and unknown ids also return. Only
                    // the cases that set iTemp and core reach the start call.
                    case EXIT:
                        getAppCore().getAppCurrentActivity().showExit();
                        return;
                    default:
                        return;
                }

                core.getAppCurrentActivity().startActivityWithFadeInOut(iTemp);
            }
        });

        // The exit button shows the same exit prompt as the EXIT menu entry.
        View exitBtn = root.findViewById(R.id.btn_exit);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppCore().getAppCurrentActivity().showExit();
            }
        });

        rebuildMenuItems();
    }

    /**
     * Maps each guarded menu id to the authorities it needs. Entries with two checks are shown
     * only when both are held; the message list, for example, needs messages from both shop and
     * driver. Any id not tested here, such as SET or EXIT, falls through and is allowed.
     */
    private boolean isMenuAllowed(ObjMenu menu) {
        if (ObjMenu.MENU_MODE.COMPANY_LIST.ordinal() == menu.m_menu_id) {
            return getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_TAB)
                    && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_LIST);
        }

        if (ObjMenu.MENU_MODE.COMPANY_USER_LIST.ordinal() == menu.m_menu_id) {
            return getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_TAB)
                    && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_LIST);
        }

        if (ObjMenu.MENU_MODE.TASA_CALL_LIST.ordinal() == menu.m_menu_id) {
            return getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST);
        }

        if (ObjMenu.MENU_MODE.NOTICE_LIST.ordinal() == menu.m_menu_id) {
            return getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_TAB);
        }

        if (ObjMenu.MENU_MODE.MESSAGE_LIST.ordinal() == menu.m_menu_id) {
            return getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_FROM_SHOP)
                    && getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_FROM_DRIVER);
        }

        if (ObjMenu.MENU_MODE.PAYMENT_TRANSFER.ordinal() == menu.m_menu_id) {
            return getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_CASH_REQUEST);
        }

        if (ObjMenu.MENU_MODE.ORDER_SHARE_LIST.ordinal() == menu.m_menu_id) {
            return getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_CALL_SHARE_SETUP);
        }

        return true;
    }

    private void refreshOnResume() {
        // Returns early when checkAppLife fails or the core is missing or exiting, so nothing
        // below runs during shutdown.
        if (!checkAppLife()) {
            return;
        }
        if (getAppCore() == null || getAppCore().isAppExit()) {
            return;
        }

        // Hides any loading indicator left on the current activity when this menu comes back into
        // view.
        getAppCore().getAppCurrentActivity().displayLoading(false);

        requestRefresh();

        clearPendingState();

        // The new skin id is recorded only when the adapter exists. A resume before setupViews
        // therefore leaves skinId unchanged, and the redraw is retried on the next resume.
        if (skinId != getAppCore().getAppDoc().mSkin) {
            if (menuAdapter != null) {
                skinId = getAppCore().getAppDoc().mSkin;
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Refills the adapter with the document's menu entries in their list order, skipping nulls and
     * entries the user lacks authority for. It does nothing until setupViews has created the
     * adapter and the document has a menu.
     */
    private void rebuildMenuItems() {
        if (menuAdapter == null) {
            return;
        }

        if (getAppCore().getAppDoc().mMenu == null) {
            return;
        }

        ArrayList<ObjMenu> menuList = getAppCore().getAppDoc().mMenu;
        if (menuList != null) {
            // Clearing and refilling happen under the lock, so a second rebuild cannot interleave
            // with this one.
            synchronized (lock) {
                menuAdapter.clearItem();
                for (ObjMenu item : menuList) {
                    if (item == null)
                        continue;

                    if (!isMenuAllowed(item))
                        continue;
                    menuAdapter.addItem(item);
                }
            }
        }

        // The redraw runs once, after all items are in place, rather than once per item.
        menuAdapter.notifyDataSetChanged();
    }
}
