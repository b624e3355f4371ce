package norsaria.companyuser.mobileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Base of the screens whose content no file shows: the toolbar title names the screen,
 * the body lists the extras it was started with ("key : value" per line), back closes it.
 */
public abstract class PlainExtrasActivity extends BaseActivity implements View.OnClickListener {

    protected abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_extras);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getTitleRes());
        findViewById(R.id.toolbar_btn_back).setOnClickListener(this);

        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(" : ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tvw_content)).setText(text.toString());
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
