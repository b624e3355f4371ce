package norsaria.companyuser.mobileapp.ui.companydetail

import com.google.gson.Gson
import norsaria.companyuser.mobileapp.model.CompanyObject
import norsaria.companyuser.mobileapp.`object`.ObjProcedureResult
import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.ResultApi
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService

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
        (retrofitRepository.getRetroApi().getCompanyObject(companyId) as? ResultApi.Success)?.data

    /** Sends every field of the object; the reply's ret_cd > 0 means saved. */
    suspend fun saveCompanyObject(item: CompanyObject): ObjProcedureResult? {
        val params = Gson().toJsonTree(item).asJsonObject.entrySet()
            .filter { it.value.isJsonPrimitive }
            .associate { it.key to it.value.asString }
        return (retrofitRepository.getRetroApi().setCompanyObject(params) as? ResultApi.Success)?.data
    }

    /** Applies one order-obtain delay to every rider of the company. */
    suspend fun setDriverAllDelaySec(companyId: Int, delaySec: Int): ObjProcedureResult? =
        (retrofitRepository.getRetroApi().setDriverAllDelaySec(companyId, delaySec) as? ResultApi.Success)?.data
}
