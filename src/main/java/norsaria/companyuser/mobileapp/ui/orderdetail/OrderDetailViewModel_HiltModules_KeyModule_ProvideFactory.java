package norsaria.companyuser.mobileapp.ui.orderdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory {
  private OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  /** The key is the view model's class name, as used in the view-model map. */
  public static String provide() {
    return "norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailViewModel";
  }
}
