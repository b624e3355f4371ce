/*
 * Entry point in the activity component; Hilt_Intro.inject() casts generatedComponent() to it and
 * calls injectIntro once.
 */
package norsaria.companyuser.mobileapp.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Intro.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Intro_GeneratedInjector {
  void injectIntro(Intro intro);
}
