/*
 * Turns the shop or rider list of the app document into MessageUserModel entries kept in allUsers,
 * and shows on userListFlow only those matching the chosen company and search text. setUserType
 * has to succeed first; until then allUsers is empty, so nothing can be checked or sent. Every
 * change of company, search text or check state reruns filterUsers.
 */
package norsaria.companyuser.mobileapp.ui.message

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.model.MessageUserModel
import norsaria.companyuser.mobileapp.model.ProcedureResult
import norsaria.companyuser.mobileapp.resources.ResourceContextService
import norsaria.companyuser.mobileapp.retrofit.ResultApi
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel

/**
 * Message to many shops ("SHP") or riders ("DRV"): the users of the loaded shop or rider list,
 * narrowed by company and search text; the checked ones get the message.
 */
@HiltViewModel
class MessageUserListViewModel @Inject constructor(
    private val repository: MessageDetailRepository,
    preferencesService: PreferencesService,
    @MainDispatcher mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher defaultContext: CoroutineContext,
    private val resourcesService: ResourceContextService
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext) {

    /**
     * One send can emit one result per checked user, so up to 64 can wait before emit suspends;
     * with no collector they are dropped.
     */
    val sendMessageResultFlow = MutableSharedFlow<ResultApi<ProcedureResult>>(extraBufferCapacity = 64)
    val userListFlow = MutableStateFlow<List<MessageUserModel>>(emptyList())
    val companyNameFlow = MutableStateFlow(resourcesService.getString(R.string.text_all_company))
    /**
     * Starts at e.g. "0/200"; the limit is read from appCore when the view model is built.
     */
    val messageCountFlow = MutableStateFlow("0/${getMessageTextSizeLimit()}")

    private var userType = ""
    private var allUsers: List<MessageUserModel> = emptyList()
    private var companyId = 0
    private var searchText = ""

    fun ioContext(): CoroutineContext = ioContext

    /**
     * Returns false and keeps the previous list when there is no app document, the type is neither
     * SHP nor DRV, or that list is missing.
     */
    fun setUserType(type: String?): Boolean {
        val doc = appCore?.appDoc ?: return false
        allUsers = when (type) {
            "SHP" -> doc.mShopList?.list?.map {
                MessageUserModel(it.shop_id, it.shop_name, it.company_id, it.state_cd, it.is_login)
            }
            "DRV" -> doc.mDriverList?.list?.map {
                // A null rider name becomes empty so filterUsers can call contains on it.
                MessageUserModel(it.driver_id, it.driver_name ?: "", it.company_id, it.state_cd, it.driver_online)
            }
            else -> null
        } ?: return false
        userType = type ?: ""
        filterUsers()
        return true
    }

    fun getMessageTextSizeLimit(): Int {
        val limit = appCore?.appDoc?.mLoginInfoHttp?.messageTextSizeLimit ?: 0
        return if (limit > 0) limit else 200
    }

    fun setLimitTextCount(text: String) {
        messageCountFlow.value = "${text.length}/${getMessageTextSizeLimit()}"
    }

    fun setSearchText(text: String) {
        // Trimmed so spaces at either end do not narrow the match; an empty text shows every user
        // of the chosen company.
        searchText = text.trim()
        filterUsers()
    }

    /** Offers the selected companies (or all registered ones) to choose from (event 8001). */
    fun showCompanyList() {
        val doc = appCore?.appDoc ?: return
        // An empty selection falls back to all registered companies, and a missing one to an empty
        // list.
        val list = doc.selCompanyList?.takeIf { it.isNotEmpty() } ?: doc.mRegCompanyList?.list ?: emptyList()
        event(AppEvent.EventList(8001, list))
    }

    /**
     * An id of 0 or less means all companies in filterUsers.
     */
    fun setCompany(id: Int, name: String) {
        companyId = id
        companyNameFlow.value = name
        filterUsers()
    }

    /** The user is replaced by a toggled copy, so the list no longer equals the shown one and is shown again. */
    fun setChecked(user: MessageUserModel) {
        // Matches by identity, so only the tapped instance toggles even if another user has equal
        // fields.
        allUsers = allUsers.map { if (it === user) it.copy(isChecked = !it.isChecked) else it }
        filterUsers()
    }

    /** Sends the text to every checked user, one request each; each result goes to sendMessageResultFlow. */
    fun requestMessageObjSave(text: String) {
        val targets = allUsers.filter { it.isChecked }
        if (targets.isEmpty()) {
            event(AppEvent.Toast(resourcesService.getString(R.string.failed_message_user_0)))
            return
        }
        viewModelScope.launch(ioContext) {
            for (user in targets) {
                // The chosen company is the sender; with all companies (0), each user's own
                // company is.
                val src = if (companyId > 0) companyId else user.targetUserCompanyId
                val flow = if (userType == "SHP")
                    repository.sendMessageToShop(srcFcmToken = "", srcCompanyCode = src, dstShopCode = user.targetUserId, contents = text)
                else
                    repository.sendMessageToDriver(srcFcmToken = "", srcCompanyCode = src, dstDriverCode = user.targetUserId, contents = text)
                // collect suspends until this flow completes, so requests go out one after another
                // in list order.
                flow.collect { sendMessageResultFlow.emit(it) }
            }
        }
    }

    private fun filterUsers() {
        // Example: companyId 3 and search "ab" keep users of company 3 whose names contain ab,
        // case-sensitively.
        userListFlow.value = allUsers.filter {
            (companyId <= 0 || it.targetUserCompanyId == companyId) &&
                (searchText.isEmpty() || it.targetUserName.contains(searchText))
        }
    }
}
