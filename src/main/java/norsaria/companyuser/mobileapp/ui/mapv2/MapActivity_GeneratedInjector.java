/*
 * Lets Hilt_MapActivity cast its activity component to this type and inject MapActivity's fields
 * through injectMapActivity, guarded to run once.
 */
package norsaria.companyuser.mobileapp.ui.mapv2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MapActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MapActivity_GeneratedInjector {
  void injectMapActivity(MapActivity mapActivity);
}
