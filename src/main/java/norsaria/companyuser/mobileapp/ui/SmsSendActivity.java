package norsaria.companyuser.mobileapp.ui;

import norsaria.companyuser.mobileapp.R;

/** Opened from the rider and shop tabs (list in AppDoc.mSMSList); plain screen showing the extras passed. */
public class SmsSendActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_sms_send;
    }
}
