/*
 * Hilt entry point in the activity component; its single method injects the fields of the
 * CompanyDetailCompanySetUp instance it is given.
 */
package norsaria.companyuser.mobileapp.ui.companydetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompanyDetailCompanySetUp.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CompanyDetailCompanySetUp_GeneratedInjector {
  void injectCompanyDetailCompanySetUp(CompanyDetailCompanySetUp companyDetailCompanySetUp);
}
