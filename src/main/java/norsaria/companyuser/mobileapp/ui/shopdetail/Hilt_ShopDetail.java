/*
 * Connects ShopDetail to Hilt's activity component. The constructor adds a context-available
 * listener that calls inject(). inject() casts the component from componentManager() to
 * ShopDetail_GeneratedInjector and injects the activity. The ActivityComponentManager is created
 * on first use, only once, and is shared with generatedComponent(). A boolean flag limits
 * injection to one pass.
 */
package norsaria.companyuser.mobileapp.ui.shopdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Hilt base of ShopDetail: component manager, one injection when the context becomes available,
 * Hilt view-model factory.
 */
public abstract class Hilt_ShopDetail extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked read in componentManager() sees the manager fully built once it is
   * set.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ShopDetail() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check avoids the lock on later calls; the inner one, under the lock, keeps two
    // racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Marked before the injection call, so a repeated or re-entrant call injects nothing.
    if (!injected) {
      injected = true;
      ((ShopDetail_GeneratedInjector) this.generatedComponent()).injectShopDetail(UnsafeCasts.<ShopDetail>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory and keeps it as the delegate for view
    // models Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
