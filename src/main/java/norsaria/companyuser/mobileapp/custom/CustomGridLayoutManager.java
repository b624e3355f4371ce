/*
 * Lays out RecyclerView items in a grid of spanCount columns, with predictive item animations
 * turned off.
 */
package norsaria.companyuser.mobileapp.custom;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout of the app's grids.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
