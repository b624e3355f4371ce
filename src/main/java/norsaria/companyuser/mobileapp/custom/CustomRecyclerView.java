/*
 * Shows exactly one of two views: the list itself, or a separate empty view while the adapter has
 * no items. checkEmpty picks which one, and it runs when the adapter or empty view is set and when
 * items are changed, inserted or removed. An observer carries those item events, and setAdapter
 * moves it from the old adapter to the new one.
 */
package norsaria.companyuser.mobileapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows an empty view in its place while the adapter has no items.
 */
public class CustomRecyclerView extends RecyclerView {

    private View emptyView;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() { checkEmpty(); }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { checkEmpty(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { checkEmpty(); }
    };

    public CustomRecyclerView(@NonNull Context context) { super(context); }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering first keeps later changes in a replaced adapter from toggling this view.
        if (null != old) old.unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (null != adapter) adapter.registerAdapterDataObserver(observer);
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        // Until an empty view is set, visibility is left as it is.
        if (null == emptyView) return;
        // A null adapter counts as empty, so setAdapter(null) hides the list and shows the empty
        // view.
        boolean empty = null == getAdapter() || 0 == getAdapter().getItemCount();
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
