package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the main screen's delivery-location-error button; plain screen showing the extras passed. */
public class CompanyDeliveryLocateExceptActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_company_delivery_locate_except;
    }
}
