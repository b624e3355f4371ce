/*
 * Turns each RetrofitService call into one form request on the company server and wraps the reply
 * in a ResultApi. Each method picks an HTTP protocol entry and builds its field map. The shared
 * request method looks up that entry's page and procedure, sends them through the matching
 * IWebEvent page method, then checks the HTTP status, then an error_msg field, and only then maps
 * the JSON body with Gson. Calls without a loginKey parameter read the key from AppCore's document
 * at call time, so before login they send an empty key.
 */
package norsaria.companyuser.mobileapp.retrofit

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import norsaria.companyuser.mobileapp.ProjectDefine
import norsaria.companyuser.mobileapp.appmain.AppCore
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.event.IWebEvent
import norsaria.companyuser.mobileapp.model.CompanyObject
import norsaria.companyuser.mobileapp.model.ProcedureResult
import norsaria.companyuser.mobileapp.model.ShopSearch
import norsaria.companyuser.mobileapp.model.UserCashAmount
import norsaria.companyuser.mobileapp.`object`.ObjProcedureResult
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.companyuser.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.companyuser.mobileapp.ui.cash.MisuList
import retrofit2.Response

/**
 * Gives the repositories their RetrofitService. Each call goes to the company server at the
 * current server-address setting (AppCore's retro server), to the page and procedure that
 * ProtocolHttpRest names for it, with the app key, procedure and login key headers.
 */
class RetrofitRepository(private val preferencesService: PreferencesService) {

    /**
     * Returns a new wrapper on each call around AppCore's current retroServer. It keeps no state
     * besides that IWebEvent and a Gson instance, so callers may keep it or fetch a fresh one.
     */
    fun getRetroApi(): RetrofitService = RetrofitApi(AppCore.getInstance().retroServer)

    companion object {
        /** The company server's base url (the device setting), ending in "/". */
        fun serverUrl(): String {
            // Falls back to ProjectDefine.HTTP_SERVER_URL when there is no AppCore, no device or
            // no stored url. A slash is appended when missing because Retrofit base urls must end
            // in "/", so "host/api" becomes "host/api/".
            val url = AppCore.getInstance()?.device?.readServerUrl() ?: ProjectDefine.HTTP_SERVER_URL
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}

/**
 * Private implementation that only getRetroApi creates.
 */
private class RetrofitApi(private val web: IWebEvent) : RetrofitService {
    private val gson = Gson()

    /**
     * Sends an empty field map; only the login key and procedure identify the request.
     */
    override suspend fun getCashAmount(loginKey: String): ResultApi<UserCashAmount> =
        request(UserCashAmount::class.java, HTTP.COMPANY_CASH_AMOUNT_GET, loginKey, emptyMap())

    /**
     * Driver and shop messages send the same fields from messageParams and differ only in the
     * protocol entry. The login key comes from AppCore, not from the caller.
     */
    override suspend fun sendMessageToDriver(
        fcmToken: String, agencyId: Long, companyId: Int, driverId: Int, toId: Int, head: String, body: String, imageIdx: Int
    ): ResultApi<ProcedureResult> =
        request(ProcedureResult::class.java, HTTP.SEND_MSG_TO_DRIVER, loginKey(), messageParams(fcmToken, agencyId, companyId, driverId, toId, head, body, imageIdx))

    override suspend fun sendMessageToShop(
        fcmToken: String, agencyId: Long, companyId: Int, driverId: Int, toId: Int, head: String, body: String, imageIdx: Int
    ): ResultApi<ProcedureResult> =
        request(ProcedureResult::class.java, HTTP.SEND_MSG_TO_SHOP, loginKey(), messageParams(fcmToken, agencyId, companyId, driverId, toId, head, body, imageIdx))

    /**
     * sel_company_id is the logged-in company from AppCore, or 0 without one. is_include_sub is
     * fixed at "0". page and rows are sent unchecked, so page 2 with rows 20 goes out as "2" and
     * "20".
     */
    override suspend fun getShopSearchList(
        loginKey: String, page: Int, rows: Int, searchText: String, searchType: Int
    ): ResultApi<ShopSearch.ShopSearchList> =
        request(ShopSearch.ShopSearchList::class.java, HTTP.SHOP_SEARCH_LIST, loginKey, mapOf(
            "sel_company_id" to (AppCore.getInstance()?.appDoc?.loginCompanyId ?: 0).toString(),
            "search_type" to searchType.toString(),
            "search_key" to searchText,
            "is_include_sub" to "0",
            "page" to page.toString(),
            "rows" to rows.toString()))

    /**
     * targetType goes out as req_target_type_cd and authorityType as req_target_id.
     */
    override suspend fun getAuthorityNumSend(
        loginKey: String, targetType: Int, authorityType: Int, reqTag: String
    ): ResultApi<ProcedureResult> =
        request(ProcedureResult::class.java, HTTP.TCM_AUTHORITY_TARGET_REQUEST, loginKey, mapOf(
            "req_target_type_cd" to targetType.toString(),
            "req_target_id" to authorityType.toString(),
            "req_tag" to reqTag))

    /**
     * All numbers are sent as decimal text. memo and both authority strings are sent unchanged,
     * empty ones included.
     */
    override suspend fun setChargeObjSave(
        loginKey: String, misuType: Int, divType: Int, chargePrice: Int, addVat: Int, memo: String,
        reqAuthorityKey: String, reqAuthorityNum: String
    ): ResultApi<ProcedureResult> =
        request(ProcedureResult::class.java, HTTP.SHOP_CASH_POINT_CHARGE, loginKey, mapOf(
            "misu_type_cd" to misuType.toString(),
            "div_type_cd" to divType.toString(),
            "charge_price" to chargePrice.toString(),
            "add_vat" to addVat.toString(),
            "memo" to memo,
            "req_authority_key" to reqAuthorityKey,
            "req_authority_num" to reqAuthorityNum))

    /**
     * The caller chooses the protocol, so one field map serves both misu list pages.
     */
    override suspend fun getMisuList(protocol: HTTP, userType: String, targetId: Int, listType: Int): ResultApi<MisuList> =
        request(MisuList::class.java, protocol, loginKey(), mapOf(
            "user_type" to userType, "target_id" to targetId.toString(), "list_type" to listType.toString()))

    override suspend fun getCompanyObject(companyId: Int): ResultApi<CompanyObject> =
        request(CompanyObject::class.java, HTTP.COMPANY_OBJ_LOAD, loginKey(), mapOf("company_id" to companyId.toString()))

    /**
     * params become the form fields exactly as given; nothing is added or checked here.
     */
    override suspend fun setCompanyObject(params: Map<String, String>): ResultApi<ObjProcedureResult> =
        request(ObjProcedureResult::class.java, HTTP.COMPANY_OBJ_SAVE, loginKey(), params)

    override suspend fun setDriverAllDelaySec(companyId: Int, delaySec: Int): ResultApi<ObjProcedureResult> =
        request(ObjProcedureResult::class.java, HTTP.COMPANY_DRIVER_ALL_DELAY_SEC_SET, loginKey(), mapOf(
            "company_id" to companyId.toString(), "delay_sec" to delaySec.toString()))

    /**
     * Empty string when no AppCore or document exists. The request is still sent, and the server's
     * reply decides the result.
     */
    private fun loginKey(): String = AppCore.getInstance()?.appDoc?.loginKey ?: ""

    /**
     * nid, message_type_cd and is_read are always "0". companyId fills to_company_id, and agencyId
     * and driverId fill the src_ fields.
     */
    private fun messageParams(
        fcmToken: String, agencyId: Long, companyId: Int, driverId: Int, toId: Int, head: String, body: String, imageIdx: Int
    ): Map<String, String> = mapOf(
        "nid" to "0",
        "to_id" to toId.toString(),
        "to_company_id" to companyId.toString(),
        "message_type_cd" to "0",
        "message_head" to head,
        "message_body" to body,
        "is_read" to "0",
        "src_fcm_token" to fcmToken,
        "src_agency_id" to agencyId.toString(),
        "src_driver_id" to driverId.toString(),
        "image_idx" to imageIdx.toString())

    /**
     * Common path of every call. type is the class Gson maps the whole reply object into.
     */
    private suspend fun <T> request(type: Class<T>, protocol: HTTP, loginKey: String, params: Map<String, String>): ResultApi<T> {
        return try {
            // Any exception thrown from here to the Gson mapping, other than cancellation, ends as
            // ResultApi.Exception.
            val data = ProtocolHttpRest.getHttpProtocol(protocol)
            val appKey = AppCore.getInstance()?.appKey ?: ""
            // The page name picks the IWebEvent method. Every page other than getList.aspx,
            // getObject.aspx and postList.aspx goes to postObject.
            val response: Response<JsonObject> = when (data.page_name) {
                "getList.aspx" -> web.getList(appKey, data.proc_name, loginKey, "0", params)
                "getObject.aspx" -> web.getObject(appKey, data.proc_name, loginKey, "0", params)
                "postList.aspx" -> web.postList(appKey, data.proc_name, loginKey, "0", params)
                else -> web.postObject(appKey, data.proc_name, loginKey, "0", params)
            }
            val body = response.body()
            // A missing error_msg, a JSON null, object or array value, or an empty string all
            // count as no error.
            val errorMsg = body?.get("error_msg")?.takeIf { it.isJsonPrimitive }?.asString
            when {
                // Order matters here. An HTTP failure or a missing body is reported first, with
                // the status code and reason. A server error_msg comes next, with the code of the
                // otherwise successful reply. Only after both checks is the body mapped.
                !response.isSuccessful || body == null -> ResultApi.Error(response.code(), response.message())
                !errorMsg.isNullOrEmpty() -> ResultApi.Error(response.code(), errorMsg)
                else -> ResultApi.Success(gson.fromJson(body, type))
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the catch below would
            // turn a cancelled coroutine into ResultApi.Exception instead of letting it stop.
            throw e
        } catch (e: Exception) {
            ResultApi.Exception(e)
        }
    }
}
