/*
 * Has no instances. Each static method writes one public field directly, and the IoDispatcher or
 * MainDispatcher qualifier on it picks which coroutine context binding goes into ioContext or
 * mainContext.
 */
package norsaria.companyuser.mobileapp.ui.base;

import androidx.databinding.ViewDataBinding;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

import norsaria.companyuser.mobileapp.di.IoDispatcher;
import norsaria.companyuser.mobileapp.di.MainDispatcher;

/**
 * Field setters for BaseBindingFragment's injected dispatcher contexts, called by the fragment
 * component for every fragment built on it.
 */
@QualifierMetadata({
    "norsaria.companyuser.mobileapp.di.IoDispatcher",
    "norsaria.companyuser.mobileapp.di.MainDispatcher"
})
@DaggerGenerated
public final class BaseBindingFragment_MembersInjector {
  private BaseBindingFragment_MembersInjector() {
  }

  @InjectedFieldSignature("norsaria.companyuser.mobileapp.ui.base.BaseBindingFragment.ioContext")
  @IoDispatcher
  public static <T extends ViewDataBinding> void injectIoContext(BaseBindingFragment<T> instance,
      CoroutineContext ioContext) {
    // A plain field write; any existing value is overwritten.
    instance.ioContext = ioContext;
  }

  @InjectedFieldSignature("norsaria.companyuser.mobileapp.ui.base.BaseBindingFragment.mainContext")
  @MainDispatcher
  public static <T extends ViewDataBinding> void injectMainContext(BaseBindingFragment<T> instance,
      CoroutineContext mainContext) {
    instance.mainContext = mainContext;
  }
}
