package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the main screen's call-delay button; plain screen showing the extras passed. */
public class SimpleDelayOrderSettingActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_simple_delay_order_setting;
    }
}
