/*
 * Hilt entry point installed in the activity component; its one method is how the component
 * injects NoticeDetailActivity, the class that OriginatingElement names.
 */
package norsaria.companyuser.mobileapp.ui.notice.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoticeDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoticeDetailActivity_GeneratedInjector {
  void injectNoticeDetailActivity(NoticeDetailActivity noticeDetailActivity);
}
