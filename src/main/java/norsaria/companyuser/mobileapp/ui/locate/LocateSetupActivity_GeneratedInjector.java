/*
 * Entry point in the activity component; Hilt_LocateSetupActivity.inject() casts
 * generatedComponent() to it.
 */
package norsaria.companyuser.mobileapp.ui.locate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocateSetupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LocateSetupActivity_GeneratedInjector {
  /**
   * Fills the activity's injected members; the base's injected flag allows one call per instance.
   */
  void injectLocateSetupActivity(LocateSetupActivity locateSetupActivity);
}
