/*
 * Connects five ids of a LinearLayout-rooted view tree to ActivityOrderImageBinding's fields
 * through a slot table and mapBindings. A single lock-guarded dirty bit drives a rebind pass that
 * writes nothing.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;

public class ActivityOrderImageBindingImpl extends ActivityOrderImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Slot 0 is left for the root, so the ids fill slots 1 to
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_btn_back, 2);
        sViewsWithIds.put(R.id.view_btn_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.tvw_content, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOrderImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and the five ids; the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOrderImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order decides the argument positions: slot 5 (tvw_content) is passed
        // fourth and slot 3 last. A mismatched view type throws ClassCastException. The 0 means no
        // fields are observed.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root tag after mapping; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings reads false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll lowers this all-ones start value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
