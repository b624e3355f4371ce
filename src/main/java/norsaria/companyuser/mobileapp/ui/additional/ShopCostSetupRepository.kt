/*
 * Holds a RetrofitRepository passed in by whoever builds it.
 */
package norsaria.companyuser.mobileapp.ui.additional

import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class ShopCostSetupRepository(private val retrofitRepository: RetrofitRepository)
