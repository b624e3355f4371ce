package norsaria.companyuser.mobileapp.ui;

import android.os.Bundle;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;
import norsaria.companyuser.mobileapp.ui.base.PlainScreenKt;

/**
 * Base of the screens whose content no file shows: the toolbar title names the screen,
 * the body lists the extras it was started with ("key : value" per line), back closes it.
 */
public abstract class PlainExtrasActivity extends BaseActivity {

    protected abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlainScreenKt.setupPlainScreen(this, R.layout.activity_plain_extras, getTitleRes());
    }
}
