/*
 * Hilt entry point in the fragment component; its one method injects the fields of the
 * ChargeFragment it receives, the top list of CashMisuListActivity.
 */
package norsaria.companyuser.mobileapp.ui.cash.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChargeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChargeFragment_GeneratedInjector {
  void injectChargeFragment(ChargeFragment chargeFragment);
}
