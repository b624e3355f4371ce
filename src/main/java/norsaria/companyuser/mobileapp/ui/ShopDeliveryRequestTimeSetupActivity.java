package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the shop menu; plain screen showing the extras passed. */
public class ShopDeliveryRequestTimeSetupActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_shop_delivery_request_time_setup;
    }
}
