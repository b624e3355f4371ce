/*
 * Holds the base Retrofit service and a RetrofitRepository for the phone-number input screen; it
 * declares no methods.
 */
package norsaria.companyuser.mobileapp.ui.phone

import norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class PhoneNumInputRepository(
    private val baseRetrofitService: BaseRetrofitService,
    private val retrofitRepository: RetrofitRepository
)
