/*
 * Sets up Hilt for ChargeFragment on top of BaseBindingFragment. On attach it wraps the host
 * context with FragmentComponentManager and then injects the fragment's dependencies exactly once.
 * The component manager behind injection is built lazily and shared under a lock. getContext and
 * the layout inflater both hand out the wrapped context, so views and lookups reach the fragment's
 * component. getDefaultViewModelProviderFactory routes view models through Hilt's factory.
 */
package norsaria.companyuser.mobileapp.ui.cash.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.companyuser.mobileapp.ui.base.BaseBindingFragment;

public abstract class Hilt_ChargeFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements
        GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept afterwards; getContext and the inflater depend on it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built; it changes what getContext returns once
   * the fragment is detached.
   */
  private boolean contextFixDisabled;

  /**
   * volatile so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectFragment so dependencies are set once per instance, even across repeated
   * attaches.
   */
  private boolean injected = false;

  Hilt_ChargeFragment(int layoutId) {
    super(layoutId);
  }

  private void initContextWrapper() {
    // Runs only while no wrapper exists, so a later attach keeps the first wrapper;
    // onAttach(Activity) checks that it still matches the activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock, so two threads racing past the first check still create a
        // single manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /** Creates the component manager used by {@link #componentManager()}. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, returns null unless the context fix is disabled; in that case it returns the
    // wrapper from an earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so inflated views can reach this fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  /** Injects the fragment's dependencies, only once. */
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call does not inject twice.
      injected = true;
      ((ChargeFragment_GeneratedInjector) generatedComponent()).injectChargeFragment((ChargeFragment) UnsafeCasts.<ChargeFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Throws IllegalStateException if a wrapper already exists for a different activity, as
    // happens when the fragment is reattached to a new host.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The Context overload skips the activity check; it still builds the wrapper before injecting,
    // so injection sees an attached fragment.
    initContextWrapper();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created for this fragment are built with Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
