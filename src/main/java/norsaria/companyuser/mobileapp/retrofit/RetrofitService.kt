/*
 * Declares the calls the screens make on the company server; each returns a ResultApi instead of
 * throwing. Some calls take the login key from the caller, and the rest leave it to the
 * implementation.
 */
package norsaria.companyuser.mobileapp.retrofit

import norsaria.companyuser.mobileapp.model.CompanyObject
import norsaria.companyuser.mobileapp.model.ProcedureResult
import norsaria.companyuser.mobileapp.model.ShopSearch
import norsaria.companyuser.mobileapp.model.UserCashAmount
import norsaria.companyuser.mobileapp.`object`.ObjProcedureResult
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.companyuser.mobileapp.ui.cash.MisuList

/**
 * REST calls of the view-model screens, on the company server's pages (see RetrofitRepository).
 * The message calls take the sender's FCM token, agency, company and rider, the receiver, title,
 * text and image number.
 */
interface RetrofitService {
    /**
     * loginKey is sent as given; an empty key is not rejected here.
     */
    suspend fun getCashAmount(loginKey: String): ResultApi<UserCashAmount>

    suspend fun sendMessageToDriver(
        fcmToken: String, agencyId: Long, companyId: Int, driverId: Int, toId: Int, head: String, body: String, imageIdx: Int
    ): ResultApi<ProcedureResult>

    suspend fun sendMessageToShop(
        fcmToken: String, agencyId: Long, companyId: Int, driverId: Int, toId: Int, head: String, body: String, imageIdx: Int
    ): ResultApi<ProcedureResult>

    suspend fun getShopSearchList(
        loginKey: String, page: Int, rows: Int, searchText: String, searchType: Int
    ): ResultApi<ShopSearch.ShopSearchList>

    /**
     * reqTag is passed through as the request tag of the authority request.
     */
    suspend fun getAuthorityNumSend(
        loginKey: String, targetType: Int, authorityType: Int, reqTag: String
    ): ResultApi<ProcedureResult>

    suspend fun setChargeObjSave(
        loginKey: String, misuType: Int, divType: Int, chargePrice: Int, addVat: Int, memo: String,
        reqAuthorityKey: String, reqAuthorityNum: String
    ): ResultApi<ProcedureResult>

    /** protocol: CASH_MISU_LIST or CASH_MISU_DEPOSIT_LIST; listType 1 charges, 2 deposits. */
    suspend fun getMisuList(protocol: HTTP, userType: String, targetId: Int, listType: Int): ResultApi<MisuList>

    /**
     * Loads one company by id with the current session's login key.
     */
    suspend fun getCompanyObject(companyId: Int): ResultApi<CompanyObject>

    /**
     * params are the complete set of form fields for the save procedure.
     */
    suspend fun setCompanyObject(params: Map<String, String>): ResultApi<ObjProcedureResult>

    /**
     * Sets one delay in seconds for the company's drivers in a single call.
     */
    suspend fun setDriverAllDelaySec(companyId: Int, delaySec: Int): ResultApi<ObjProcedureResult>
}
