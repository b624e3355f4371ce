package norsaria.companyuser.mobileapp.ui.cash

import com.google.gson.Gson
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.ui.base.requestWebObject

/**
 * Unpaid (misu) lists of one shop ("SHP") or rider ("DRV"): listType 1 charges, 2 deposits.
 */
class CashMisuListRepository(private val retrofitRepository: RetrofitRepository) {

    suspend fun getMisuList(procName: String, userType: String, targetId: Int, listType: Int): MisuList {
        val body = requestWebObject(
            "getList.aspx", procName,
            mapOf("user_type" to userType, "target_id" to "$targetId", "list_type" to "$listType")
        ) ?: return MisuList(error_msg = "")
        return Gson().fromJson(body, MisuList::class.java)
    }
}
