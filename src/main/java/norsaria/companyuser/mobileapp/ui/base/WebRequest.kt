package norsaria.companyuser.mobileapp.ui.base

import com.google.gson.JsonObject
import norsaria.companyuser.mobileapp.appmain.AppCore

/**
 * Calls a company-server procedure on one of the pages of event/IWebEvent.kt through AppCore's
 * retro server, with the app key, procedure and login key headers. Returns the reply body, or
 * null when the app core is gone or the call fails.
 */
suspend fun requestWebObject(page: String, proc: String, params: Map<String, String>): JsonObject? {
    val core = AppCore.getInstance() ?: return null
    val server = core.retroServer ?: return null
    val loginKey = core.appDoc?.loginKey ?: ""
    return try {
        val response = when (page) {
            "getList.aspx" -> server.getList(core.appKey, proc, loginKey, "0", params)
            "getObject.aspx" -> server.getObject(core.appKey, proc, loginKey, "0", params)
            else -> server.postObject(core.appKey, proc, loginKey, "0", params)
        }
        if (response.isSuccessful) response.body() else null
    } catch (e: Exception) {
        null
    }
}
