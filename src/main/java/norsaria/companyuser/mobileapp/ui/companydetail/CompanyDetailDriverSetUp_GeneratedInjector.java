/*
 * Hilt entry point installed in the activity component. Hilt_CompanyDetailDriverSetUp.inject casts
 * its component to this type and calls injectCompanyDetailDriverSetUp once, so the activity's
 * fields get injected.
 */
package norsaria.companyuser.mobileapp.ui.companydetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompanyDetailDriverSetUp.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CompanyDetailDriverSetUp_GeneratedInjector {
  void injectCompanyDetailDriverSetUp(CompanyDetailDriverSetUp companyDetailDriverSetUp);
}
