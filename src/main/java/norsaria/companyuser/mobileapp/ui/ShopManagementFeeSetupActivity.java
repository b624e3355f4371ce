package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the shop menu; plain screen showing the extras passed. */
public class ShopManagementFeeSetupActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_shop_management_fee_setup;
    }
}
