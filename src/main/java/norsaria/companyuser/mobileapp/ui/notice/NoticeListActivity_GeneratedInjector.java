/*
 * Lets Hilt_NoticeListActivity cast its activity component to this type and call
 * injectNoticeListActivity, filling the activity's injected fields once per instance.
 */
package norsaria.companyuser.mobileapp.ui.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoticeListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoticeListActivity_GeneratedInjector {
  void injectNoticeListActivity(NoticeListActivity noticeListActivity);
}
