/*
 * Entry point in the activity component; Hilt_DriverCashPointToShop.inject() casts
 * generatedComponent() to it.
 */
package norsaria.companyuser.mobileapp.ui.drivercash2shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DriverCashPointToShop.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DriverCashPointToShop_GeneratedInjector {
  /**
   * Fills the activity's injected members; the base's injected flag limits it to one call.
   */
  void injectDriverCashPointToShop(DriverCashPointToShop driverCashPointToShop);
}
