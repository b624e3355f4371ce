/*
 * Hilt entry point in the activity component. Hilt_CashMisuDepositListActivity.inject() casts the
 * generated component to it and calls its one method once to fill the activity's injected fields.
 */
package norsaria.companyuser.mobileapp.ui.cash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashMisuDepositListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CashMisuDepositListActivity_GeneratedInjector {
  void injectCashMisuDepositListActivity(CashMisuDepositListActivity cashMisuDepositListActivity);
}
