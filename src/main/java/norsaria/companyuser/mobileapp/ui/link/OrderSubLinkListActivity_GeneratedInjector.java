/*
 * Entry point in the activity component; Hilt_OrderSubLinkListActivity.inject() casts
 * generatedComponent() to it.
 */
package norsaria.companyuser.mobileapp.ui.link;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderSubLinkListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderSubLinkListActivity_GeneratedInjector {
  /**
   * Fills this activity's injected members; the base class calls it at most once per instance.
   */
  void injectOrderSubLinkListActivity(OrderSubLinkListActivity orderSubLinkListActivity);
}
