package norsaria.companyuser.mobileapp.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout of the app's lists.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    // Items change under the list while packets arrive, so predictive animations are off.
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
