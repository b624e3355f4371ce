package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the menu tab, the quick menu and the order tab; plain screen showing the extras passed. */
public class OrderShareListActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_order_share_list;
    }
}
