/*
 * Holds the shown message as state flows for data binding, keeps the reply counter text, and sends
 * replies on the IO context. The activity sets msgType, targetId and companyId and calls
 * setMessage before any send; requestMessageObjSave picks the shop or rider call from msgType and
 * re-emits each result on sendMessageResultFlow for the activity to collect.
 */
package norsaria.companyuser.mobileapp.ui.message

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.model.ProcedureResult
import norsaria.companyuser.mobileapp.retrofit.ResultApi
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel

/**
 * One received message and the reply to its sender (a rider for type 0, a shop for type 1).
 */
@HiltViewModel
class MessageDetailViewModel @Inject constructor(
    private val repository: MessageDetailRepository,
    preferencesService: PreferencesService,
    @MainDispatcher mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher defaultContext: CoroutineContext
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext) {

    val messageHeadFlow = MutableStateFlow("")
    val messageRegDateTimeFlow = MutableStateFlow("")
    val messageRegPersonFlow = MutableStateFlow("")
    val messageBodyFlow = MutableStateFlow("")
    private val limitCount = MutableStateFlow("")
    val messageLimitCountFlow: StateFlow<String> = limitCount

    /**
     * No replay: a result emitted while nobody collects is lost; the buffer of 4 lets emit
     * continue while a slow collector catches up.
     */
    val sendMessageResultFlow = MutableSharedFlow<ResultApi<ProcedureResult>>(extraBufferCapacity = 4)

    var msgType = 0
    var targetId = 0
    var companyId = 0

    fun setMessage(head: String?, regDateTime: String?, regPerson: String?, body: String?) {
        messageHeadFlow.value = head ?: ""
        messageRegDateTimeFlow.value = regDateTime ?: ""
        messageRegPersonFlow.value = regPerson ?: ""
        messageBodyFlow.value = body ?: ""
        // Resets the counter to zero over the limit, e.g. "0/200".
        setLimitTextCount("")
    }

    fun getMessageTextSizeLimit(): Int {
        val limit = appCore?.appDoc?.mLoginInfoHttp?.messageTextSizeLimit ?: 0
        // A missing or non-positive server limit gives 200; e.g. null or 0 gives 200, while 500
        // stays 500.
        return if (limit > 0) limit else 200
    }

    fun setLimitTextCount(text: String) {
        limitCount.value = "${text.length}/${getMessageTextSizeLimit()}"
    }

    fun requestMessageObjSave(text: String) {
        // A company id from the intent wins; otherwise the login company, else 0.
        val src = if (companyId > 0) companyId else appCore?.appDoc?.loginCompanyId ?: 0
        viewModelScope.launch(ioContext) {
            // Only 1 sends to a shop; any other type, 0 included, goes to a rider.
            val flow = if (msgType == 1)
                repository.sendMessageToShop(srcFcmToken = "", srcCompanyCode = src, dstShopCode = targetId, contents = text)
            else
                repository.sendMessageToDriver(srcFcmToken = "", srcCompanyCode = src, dstDriverCode = targetId, contents = text)
            flow.collect { sendMessageResultFlow.emit(it) }
        }
    }
}
