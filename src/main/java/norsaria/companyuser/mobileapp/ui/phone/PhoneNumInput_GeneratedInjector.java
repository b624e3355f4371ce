/*
 * Hilt entry point in the activity component; Hilt_PhoneNumInput casts the component to this
 * interface to inject PhoneNumInput.
 */
package norsaria.companyuser.mobileapp.ui.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhoneNumInput.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PhoneNumInput_GeneratedInjector {
  void injectPhoneNumInput(PhoneNumInput phoneNumInput);
}
