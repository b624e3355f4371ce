package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the shop menu; plain screen showing the extras passed. */
public class ShopOrderRequestSetupActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_shop_order_request_setup;
    }
}
