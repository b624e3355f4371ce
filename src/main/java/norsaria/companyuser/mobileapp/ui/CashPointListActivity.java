package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the rider and shop menus; plain screen showing the extras passed. */
public class CashPointListActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_cash_point_list;
    }
}
