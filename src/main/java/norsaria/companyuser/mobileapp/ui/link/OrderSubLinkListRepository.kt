/*
 * Holds one RetrofitRepository, supplied by whoever constructs it; it has no @Inject constructor.
 */
package norsaria.companyuser.mobileapp.ui.link

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class OrderSubLinkListRepository(private val retrofitRepository: RetrofitRepository)
