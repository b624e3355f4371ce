/*
 * Hilt entry point in the fragment component, whose one method injects the fields of a
 * DepositListChargeFragment, the top list of CashMisuDepositListActivity.
 */
package norsaria.companyuser.mobileapp.ui.cash.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DepositListChargeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositListChargeFragment_GeneratedInjector {
  void injectDepositListChargeFragment(DepositListChargeFragment depositListChargeFragment);
}
