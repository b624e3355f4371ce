/*
 * getBinding() returns null until onCreateView has run, and initView, called from onViewCreated,
 * is the first hook where the binding is set. The two coroutine context fields are filled by field
 * injection through BaseBindingFragment_MembersInjector.
 */
package norsaria.companyuser.mobileapp.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import kotlin.coroutines.CoroutineContext;

import norsaria.companyuser.mobileapp.di.IoDispatcher;
import norsaria.companyuser.mobileapp.di.MainDispatcher;

/**
 * Fragment that inflates its layout as a data binding and calls initView() once the view exists.
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {
    @Inject
    @IoDispatcher
    public CoroutineContext ioContext;
    @Inject
    @MainDispatcher
    public CoroutineContext mainContext;

    private final int layoutId;
    private T binding;

    public BaseBindingFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public T getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // Uses the view's lifecycle, not the fragment's, so binding observers stop when the view
        // is destroyed while the fragment lives on, as on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Empty by default; subclasses override it to set up their views.
     */
    public void initView() {
    }
}
