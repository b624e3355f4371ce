/*
 * Keeps the given RetrofitRepository in a private field and declares no methods.
 */
package norsaria.companyuser.mobileapp.ui.notice

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class NoticeRepository(private val retrofitRepository: RetrofitRepository)
