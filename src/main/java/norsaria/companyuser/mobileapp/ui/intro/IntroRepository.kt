package norsaria.companyuser.mobileapp.ui.intro

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import norsaria.companyuser.mobileapp.appmain.AppCore
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.model.LoginInfo
import norsaria.companyuser.mobileapp.`object`.ObjRegCompanyList
import norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository

/**
 * Staff login. The reply carries the login info (login key, staff user id, flags, authorities)
 * at its top level and the login company under "company"; they go to the app document.
 */
class IntroRepository(
    private val preferencesService: PreferencesService,
    private val baseRetrofitService: BaseRetrofitService,
    private val retrofitRepository: RetrofitRepository
) {
    /** Returns null when logged in, else the server's message ("" when the server was not reached). */
    suspend fun login(loginId: String, loginPw: String): String? {
        val core = AppCore.getInstance() ?: return ""
        val body = try {
            baseRetrofitService.login(core.appKey, loginId, loginPw).body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return ""
        val error = body.get("error_msg")?.takeIf { it.isJsonPrimitive }?.asString
        if (!error.isNullOrEmpty()) return error

        val gson = Gson()
        val info = gson.fromJson(body, LoginInfo::class.java)
        if (info.login_key.isNullOrEmpty()) return ""
        val doc = core.appDoc
        doc.mLoginInfoHttp = info
        doc.setLoginKey(info.login_key)
        body.get("company")?.takeIf { it.isJsonObject }?.let {
            doc.setSelLoginCompany(gson.fromJson(it, ObjRegCompanyList.Item::class.java))
        }
        return null
    }
}
