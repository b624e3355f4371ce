package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the rider and shop menus; plain screen showing the extras passed. */
public class ShopDenyDriverAllShopToDriver extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_shop_deny_driver_all_shop;
    }
}
