/*
 * Fills the date, amount and memo texts of an rv_item_misu row from a MisuItem. setMisuItem stores
 * the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the
 * flags under the lock and rewrites all three texts if either bit was set.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import norsaria.companyuser.mobileapp.ui.cash.MisuItem;

public class RvItemMisuBindingImpl extends RvItemMisuBinding {

    @NonNull
    private final LinearLayout mboundView0;

    public RvItemMisuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, found by binding tags alone: 0 root, 1 date, 2 amount, 3 memo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private RvItemMisuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order amount, date, memo, so these casts must keep
        // slot 2, then 1, then 3. Swapping them would bind the wrong views.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvwMisuAmount.setTag(null);
        this.tvwMisuDate.setTag(null);
        this.tvwMisuMemo.setTag(null);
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
        // 3 is the only variable id accepted. Other ids return false.
        if (3 == variableId) {
            setMisuItem((MisuItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMisuItem(@Nullable MisuItem MisuItem) {
        this.misuItem = MisuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen in one locked step, so a setMisuItem arriving
            // afterwards sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        MisuItem misuItem = this.misuItem;
        String misuItemRegDate = null;
        String misuItemAmount = null;
        String misuItemMemo = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three texts become null, which clears the row.
            if (misuItem != null) {
                misuItemRegDate = misuItem.getReg_date();
                // The amount is grouped with the default locale's separator and followed by the
                // won sign. For example, 1234567 in an English locale gives 1,234,567원.
                misuItemAmount = String.format("%,d원", misuItem.getAmount());
                misuItemMemo = misuItem.getMemo();
            }
            TextViewBindingAdapter.setText(this.tvwMisuDate, misuItemRegDate);
            TextViewBindingAdapter.setText(this.tvwMisuAmount, misuItemAmount);
            TextViewBindingAdapter.setText(this.tvwMisuMemo, misuItemMemo);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
