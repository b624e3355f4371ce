/*
 * Fills the plain screen with one line per SMS recipient, giving the name and then the phone
 * number, read from AppDoc.mSMSList after the base screen is set up.
 */
package norsaria.companyuser.mobileapp.ui;

import android.os.Bundle;
import android.widget.TextView;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.object.ObjSMSList;

/** Opened from the rider and shop tabs; plain screen listing the recipients the caller put in AppDoc.mSMSList. */
public class SmsSendActivity extends PlainExtrasActivity {
    @Override
    protected int getTitleRes() {
        return R.string.title_activity_sms_send;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a core or a recipient list, nothing is appended.
        if (null == getAppCore() || null == getAppCore().getAppDoc().mSMSList) return;
        StringBuilder text = new StringBuilder();
        for (ObjSMSList.Item item : getAppCore().getAppDoc().mSMSList.getList()) {
            // A recipient named A with tel 1234 adds the line "A 1234".
            text.append(item.user_name).append(" ").append(item.user_tel).append('\n');
        }
        ((TextView) findViewById(R.id.tvw_content)).append(text);
    }
}
