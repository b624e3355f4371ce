/*
 * Shows one MessageUserModel as a row: a name text with an online prefix and a check box state.
 * setUserItem stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, then writes both views if
 * either bit is set. For example, a fresh binding given an item holds 0x3.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import norsaria.companyuser.mobileapp.model.MessageUserModel;

public class RvItemMessageUserBindingImpl extends RvItemMessageUserBinding {

    @NonNull
    private final LinearLayout mboundView0;

    public RvItemMessageUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots, filled from binding tags only: 0 root, 1 name text, 2 check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private RvItemMessageUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            );
        this.chkUser.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvwUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 5 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setUserItem((MessageUserModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUserItem(@Nullable MessageUserModel UserItem) {
        this.userItem = UserItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told on the same id 5 before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setUserItem that arrives during
            // this pass sets a new bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageUserModel userItem = this.userItem;
        String userItemName = null;
        boolean userItemIsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the name null and the box unchecked, which clears the row. For a
            // non-null item, an online value of exactly 1 picks the first prefix, and any other
            // value picks the second.
            if (userItem != null) {
                // online users are marked with a dot before the name
                userItemName = (userItem.getTargetUserOnline() == 1 ? "● " : "○ ") + userItem.getTargetUserName();
                userItemIsChecked = userItem.isChecked();
            }
            TextViewBindingAdapter.setText(this.tvwUserName, userItemName);
            CompoundButtonBindingAdapter.setChecked(this.chkUser, userItemIsChecked);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
