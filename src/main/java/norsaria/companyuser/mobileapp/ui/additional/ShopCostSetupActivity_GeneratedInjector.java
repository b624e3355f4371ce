/*
 * Hilt entry point in the activity component; Hilt_ShopCostSetupActivity casts its generated
 * component to this type to inject the screen once.
 */
package norsaria.companyuser.mobileapp.ui.additional;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShopCostSetupActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShopCostSetupActivity_GeneratedInjector {
  void injectShopCostSetupActivity(ShopCostSetupActivity shopCostSetupActivity);
}
