/*
 * Entry point installed in the service component. Hilt_MyService casts the component to it and
 * calls injectMyService once to fill MyService's fields.
 */
package norsaria.companyuser.mobileapp.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MyService_GeneratedInjector {
  void injectMyService(MyService myService);
}
