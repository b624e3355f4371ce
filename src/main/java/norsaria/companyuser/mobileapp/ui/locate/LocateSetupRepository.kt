/*
 * Holds one RetrofitRepository passed in by its constructor, which lacks @Inject.
 */
package norsaria.companyuser.mobileapp.ui.locate

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class LocateSetupRepository(private val retrofitRepository: RetrofitRepository)
