package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the menu tab and the quick menu; plain screen showing the extras passed. */
public class CompanyCashPointRequestActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_company_cash_point_request;
    }
}
