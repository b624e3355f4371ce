/*
 * Holds a RetrofitRepository for the notice-detail screen and declares no methods.
 */
package norsaria.companyuser.mobileapp.ui.notice.detail

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class NoticeDetailRepository(private val retrofitRepository: RetrofitRepository)
