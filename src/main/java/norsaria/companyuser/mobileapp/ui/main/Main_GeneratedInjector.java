/*
 * Lets the activity component inject the fields of Main; the component implements this interface
 * and is cast to it.
 */
package norsaria.companyuser.mobileapp.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Main.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Main_GeneratedInjector {
  void injectMain(Main main);
}
