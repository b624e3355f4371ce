/*
 * Hilt entry point in the activity component; Hilt_OrderDetail casts the component to this
 * interface to inject OrderDetail.
 */
package norsaria.companyuser.mobileapp.ui.orderdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderDetail.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderDetail_GeneratedInjector {
  void injectOrderDetail(OrderDetail orderDetail);
}
