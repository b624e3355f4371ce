/*
 * requestLogin checks the form on the calling thread, then runs IntroRepository.login on the IO
 * context and turns its three kinds of result into events for Intro.
 */
package norsaria.companyuser.mobileapp.ui.intro

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.event.AppEvent
import norsaria.companyuser.mobileapp.resources.ResourceContextService
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel

/**
 * Login form: sends id and password, then tells the screen to open the main screen
 * (Event LOGIN_SUCCESS) or shows why the login failed.
 */
@HiltViewModel
class IntroViewModel @Inject constructor(
    private val repository: IntroRepository,
    preferencesService: PreferencesService,
    private val resourcesService: ResourceContextService,
    @MainDispatcher mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher defaultContext: CoroutineContext
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext) {

    fun requestLogin(loginId: String, loginPw: String) {
        // Rejects an empty field before any network work. Intro has already trimmed the id, so an
        // id of only spaces lands here.
        if (loginId.isEmpty() || loginPw.isEmpty()) {
            event(AppEvent.Toast(resourcesService.getString(R.string.failed_login_empty)))
            return
        }
        // viewModelScope cancels the request if the view model is cleared; ioContext keeps the
        // network call off the main thread.
        viewModelScope.launch(ioContext) {
            val error = repository.login(loginId, loginPw)
            // null means logged in. "" means the repository got no usable reply (no core, a failed
            // call, no body or no login_key) and gets the generic failed_login text. Anything else
            // is the server's error_msg.
            when {
                error == null -> event(AppEvent.Event(LOGIN_SUCCESS))
                error.isEmpty() -> event(AppEvent.Toast(resourcesService.getString(R.string.failed_login)))
                else -> event(AppEvent.Toast(error))
            }
        }
    }

    companion object {
        /**
         * Intro opens MainActivity only when an Event carries this number.
         */
        const val LOGIN_SUCCESS = 1001
    }
}
