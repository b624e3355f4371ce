package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the rider menu; plain screen showing the extras passed. */
public class DriverPenaltyListActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_driver_penalty_list;
    }
}
