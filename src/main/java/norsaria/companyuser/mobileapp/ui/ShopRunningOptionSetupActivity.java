package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the shop menu; plain screen showing the extras passed. */
public class ShopRunningOptionSetupActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_shop_running_option_setup;
    }
}
