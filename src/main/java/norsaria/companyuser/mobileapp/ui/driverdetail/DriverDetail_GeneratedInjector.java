/*
 * Entry point in the activity component that Hilt_DriverDetail.inject() casts generatedComponent()
 * to.
 */
package norsaria.companyuser.mobileapp.ui.driverdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DriverDetail.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DriverDetail_GeneratedInjector {
  /**
   * Fills DriverDetail's injected members, at most once per instance.
   */
  void injectDriverDetail(DriverDetail driverDetail);
}
