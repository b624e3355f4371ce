/*
 * Wraps one cash-amount API call in a cold flow that emits its single result on the IO dispatcher.
 */
package norsaria.companyuser.mobileapp.ui.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norsaria.companyuser.mobileapp.model.UserCashAmount
import norsaria.companyuser.mobileapp.retrofit.ResultApi
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

class MainRepository(private val retrofitRepository: RetrofitRepository) {
    /**
     * Nothing is requested until the flow is collected. Any exception from the call reaches the
     * collector.
     */
    suspend fun getCashAmount(loginKey: String): Flow<ResultApi<UserCashAmount>> = flow {
        retrofitRepository.getRetroApi().getCashAmount(
            loginKey = loginKey,
        ).let { emit(it) }
    }.flowOn(Dispatchers.IO)
}
