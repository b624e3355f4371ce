/*
 * Hilt entry point in the fragment component; its single method fills the injected fields of a
 * DepositFragment, the bottom list of CashMisuListActivity.
 */
package norsaria.companyuser.mobileapp.ui.cash.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DepositFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositFragment_GeneratedInjector {
  void injectDepositFragment(DepositFragment depositFragment);
}
