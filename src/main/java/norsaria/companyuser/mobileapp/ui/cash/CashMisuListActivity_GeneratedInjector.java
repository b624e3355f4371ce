/*
 * Hilt entry point in the activity component. Hilt_CashMisuListActivity.inject() casts the
 * generated component to it and calls its method once per activity.
 */
package norsaria.companyuser.mobileapp.ui.cash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashMisuListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CashMisuListActivity_GeneratedInjector {
  void injectCashMisuListActivity(CashMisuListActivity cashMisuListActivity);
}
