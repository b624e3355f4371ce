/*
 * Declares the amount, date and memo texts and the MisuItem variable of the rv_item_misu_deposit
 * layout. A generated subclass writes those texts from the item when it rebinds. The static
 * inflate creates an instance through ViewDataBinding and the default DataBindingComponent.
 */
package norsaria.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import norsaria.companyuser.mobileapp.R;
import norsaria.companyuser.mobileapp.ui.cash.MisuItem;

/** Binding for layout rv_item_misu_deposit: date, amount and memo of one unpaid (misu) row. */
public abstract class RvItemMisuDepositBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvwMisuAmount;
    @NonNull
    public final TextView tvwMisuDate;
    @NonNull
    public final TextView tvwMisuMemo;

    /**
     * This stays null until setMisuItem is called. getMisuItem hands back the last value set, null
     * included.
     */
    @Bindable
    protected MisuItem misuItem;

    protected RvItemMisuDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwMisuAmount, TextView tvwMisuDate, TextView tvwMisuMemo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvwMisuAmount = tvwMisuAmount;
        this.tvwMisuDate = tvwMisuDate;
        this.tvwMisuMemo = tvwMisuMemo;
    }

    /**
     * The implementation here stores the item, sets a dirty bit and asks for a rebind, so the
     * texts update on a later pass rather than within this call.
     */
    public abstract void setMisuItem(@Nullable MisuItem misuItem);

    @Nullable
    public MisuItem getMisuItem() {
        return misuItem;
    }

    @NonNull
    public static RvItemMisuDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates rv_item_misu_deposit. Passing attachToRoot false leaves adding the view to the
        // caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rv_item_misu_deposit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
