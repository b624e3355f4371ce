/*
 * Entry point installed in the activity component; Hilt_Empty casts the component to it and passes
 * the Empty activity to injectEmpty for member injection.
 */
package norsaria.companyuser.mobileapp.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Empty.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Empty_GeneratedInjector {
  void injectEmpty(Empty empty);
}
