/*
 * Lets Hilt_MessageUserListActivity cast its activity component to this type and call
 * injectMessageUserListActivity to fill the activity's injected fields, once per instance.
 */
package norsaria.companyuser.mobileapp.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageUserListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MessageUserListActivity_GeneratedInjector {
  void injectMessageUserListActivity(MessageUserListActivity messageUserListActivity);
}
