/*
 * Shows a dialog grid of quick-menu shortcuts and opens the screen of the one tapped. onCreate
 * copies the key-to-menu map into key order, keeps each checked menu whose key screenOf maps to a
 * screen, and gives those key and name pairs to DlgGridViewMenuAdapter. The click handler looks
 * the tapped key up in the same screenOf table, so one table decides both which rows appear and
 * where each leads.
 */
package norsaria.companyuser.mobileapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.object.ObjMenu;
import norsaria.companyuser.mobileapp.ui.CompanyCashPointRequestActivity;
import norsaria.companyuser.mobileapp.ui.CompanyListActivity;
import norsaria.companyuser.mobileapp.ui.CompanyOrderShareListActivity;
import norsaria.companyuser.mobileapp.ui.CompanyUserListActivity;
import norsaria.companyuser.mobileapp.ui.MessageListActivity;
import norsaria.companyuser.mobileapp.ui.OrderShareListActivity;
import norsaria.companyuser.mobileapp.ui.SimpleDelayOrderSettingActivity;
import norsaria.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupActivity;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailCompanySetUp;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailDriverSetUp;
import norsaria.companyuser.mobileapp.ui.notice.NoticeListActivity;
import norsaria.companyuser.mobileapp.ui.setup.Setup;

/**
 * Grid of the quick-menu entries the user turned on (AppDoc.mDlgSelListQuickMenu, keys 0-12 in
 * key order). A tap closes the grid and opens the entry's screen.
 */
public class DialogQuickMenu extends Dialog {
    /**
     * Must be a BaseActivity, because both the adapter and the click handler cast it.
     */
    private final Context context;
    /**
     * May be null, which gives an empty grid.
     */
    private final HashMap<Integer, ObjMenu> menuMap;

    public DialogQuickMenu(Context context, HashMap<Integer, ObjMenu> menuMap) {
        super(context);
        this.context = context;
        this.menuMap = menuMap;
    }

    /**
     * The screen of a quick-menu key, or null for one with no screen here (11).
     */
    private static Class<?> screenOf(int key) {
        switch (key) {
            case 0: return CompanyListActivity.class;
            case 1: return NoticeListActivity.class;
            case 2: return CompanyUserListActivity.class;
            case 3: return OrderShareListActivity.class;
            case 4: return Setup.class;
            case 5: return CompanyOrderShareListActivity.class;
            case 6: return MessageListActivity.class;
            case 7: return CompanyCashPointRequestActivity.class;
            case 8: return CompanyDetailDriverSetUp.class;
            case 9: return CompanyDetailCompanySetUp.class;
            case 10: return ShopCostSetupActivity.class;
            case 12: return SimpleDelayOrderSettingActivity.class;
            default: return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_quick_menu);
        setContentView(R.layout.layout_gridview);

        ArrayList<ObjKeyObjectPair> list = new ArrayList<>();
        if (null != menuMap) {
            // The TreeMap copy orders the rows by key without changing the caller's map. Example:
            // keys 9, 0, 11 and 3 with 3 unchecked give rows 0 and 9; 11 is dropped because
            // screenOf has no screen for it.
            for (ObjMenu menu : new TreeMap<>(menuMap).values()) {
                if (null != menu && menu.m_is_check && null != screenOf(menu.m_menu_id)) {
                    list.add(new ObjKeyObjectPair(menu.m_menu_id, menu.m_menu_name, null));
                }
            }
        }

        GridView gridView = findViewById(R.id.gvw_item);
        // Each row carries its menu key and name; the adapter fills the layout's gvw_item grid
        // with them.
        gridView.setAdapter(new DlgGridViewMenuAdapter((BaseActivity) context, list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid closes before anything else, so a key with no screen just closes it.
                dismiss();
                // The row id, not its position, is read as the menu key.
                Class<?> screen = screenOf((int) id);
                if (null == screen) {
                    return;
                }
                // Like the menu tab, the company screens start without the cached company list.
                if (0 == id || 2 == id) {
                    AppCore.getInstance().getAppDoc().mCompanyList = null;
                }
                ((BaseActivity) context).startActivityWithFadeInOut(new Intent(context, screen));
            }
        });
    }
}
