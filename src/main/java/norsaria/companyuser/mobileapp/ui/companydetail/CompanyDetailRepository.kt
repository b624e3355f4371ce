package norsaria.companyuser.mobileapp.ui.companydetail

import com.google.gson.Gson
import norsaria.companyuser.mobileapp.model.CompanyObject
import norsaria.companyuser.mobileapp.`object`.ObjProcedureResult
import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService
import norsaria.companyuser.mobileapp.ui.base.requestWebObject

/**
 * Loads and saves a company's set-up (COMPANY_OBJ_LOAD / COMPANY_OBJ_SAVE). A failed call gives
 * null.
 */
class CompanyDetailRepository(
    private val retrofitRepository: RetrofitRepository,
    private val kiccRetrofitService: KiccVaccountRetrofitService,
    private val welcomeRetrofitService: WelComeVaccountRetrofitService,
    private val ksnetRetrofitService: KsNetVaccountRetrofitService
) {
    suspend fun getCompanyObject(companyId: Int): CompanyObject? =
        requestWebObject("getObject.aspx", "COMPANY_OBJ_LOAD", mapOf("company_id" to "$companyId"))
            ?.let { Gson().fromJson(it, CompanyObject::class.java) }

    /** Sends every field of the object; the reply's ret_cd > 0 means saved. */
    suspend fun saveCompanyObject(item: CompanyObject): ObjProcedureResult? {
        val params = Gson().toJsonTree(item).asJsonObject.entrySet()
            .filter { it.value.isJsonPrimitive }
            .associate { it.key to it.value.asString }
        return requestWebObject("postObject.aspx", "COMPANY_OBJ_SAVE", params)
            ?.let { Gson().fromJson(it, ObjProcedureResult::class.java) }
    }

    /** Applies one order-obtain delay to every rider of the company. */
    suspend fun setDriverAllDelaySec(companyId: Int, delaySec: Int): ObjProcedureResult? =
        requestWebObject("postObject.aspx", "COMPANY_DRIVER_ALL_DELAY_SEC_SET", mapOf("company_id" to "$companyId", "delay_sec" to "$delaySec"))
            ?.let { Gson().fromJson(it, ObjProcedureResult::class.java) }
}
