/*
 * Fetches one unpaid list through the Retrofit API and folds every result kind into a MisuList, so
 * the view model only has to check error_msg and list.
 */
package norsaria.companyuser.mobileapp.ui.cash

import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.appmain.AppCore
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.companyuser.mobileapp.retrofit.ResultApi
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

/**
 * Unpaid (misu) lists of one shop ("SHP") or rider ("DRV"): listType 1 charges, 2 deposits.
 */
class CashMisuListRepository(private val retrofitRepository: RetrofitRepository) {

    /**
     * An error reply keeps the server's message, and an exception gets the localized failed_load
     * text; both leave list null.
     */
    suspend fun getMisuList(protocol: HTTP, userType: String, targetId: Int, listType: Int): MisuList =
        when (val result = retrofitRepository.getRetroApi().getMisuList(protocol, userType, targetId, listType)) {
            is ResultApi.Success -> result.data
            is ResultApi.Error -> MisuList(error_msg = result.message)
            is ResultApi.Exception -> MisuList(error_msg = AppCore.getInstance().context.getString(R.string.failed_load))
        }
}
