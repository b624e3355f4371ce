/*
 * Hilt entry point in the fragment component, whose one method injects the fields of a
 * DepositListDepositFragment, the bottom list of CashMisuDepositListActivity.
 */
package norsaria.companyuser.mobileapp.ui.cash.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DepositListDepositFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositListDepositFragment_GeneratedInjector {
  void injectDepositListDepositFragment(DepositListDepositFragment depositListDepositFragment);
}
