/*
 * Concrete login-form binding. The constructor finds the root and three views, clears the root's
 * tag and schedules one rebind. The layout has no variables or observed fields, so executeBindings
 * only resets the dirty word.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import norsaria.companyuser.mobileapp.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the id field, the password field and the button; slot 0 is the root.
        sViewsWithIds.put(R.id.edt_login_id, 1);
        sViewsWithIds.put(R.id.edt_login_pw, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root plus three ids, and no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnLogin is the first argument but comes from slot 3, matching the map above.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can mark this binding dirty.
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
        // There are no variables in the login layout, so this is false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll in the constructor runs after this initializer and replaces the value with
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
