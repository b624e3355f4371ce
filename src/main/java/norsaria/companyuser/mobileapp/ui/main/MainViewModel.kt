/*
 * Main-screen view model that exposes two state flows for the UI: the selected-company label and a
 * notice-alert string. The init job reads the app core on the IO context and rewrites the label
 * from the selected company list. getCashAmount collects the repository's balance result, stores
 * the amount on the selected login company and publishes a formatted message to the alert flow.
 */
package norsaria.companyuser.mobileapp.ui.main

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.resources.ResourceContextService
import norsaria.companyuser.mobileapp.retrofit.ResultApi
import norsaria.companyuser.mobileapp.sound.SoundPlayService
import norsaria.companyuser.mobileapp.sound.TtsPlayService
import norsaria.companyuser.mobileapp.ui.base.BaseViewModel

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: MainRepository,
    private val preferencesService: PreferencesService,
    private val resourcesService: ResourceContextService,
    private val soundPlay: SoundPlayService,
    private val ttsPlay: TtsPlayService,
    @MainDispatcher private val mainContext: CoroutineContext,
    @IoDispatcher private val ioContext: CoroutineContext,
    @DefaultDispatcher private val defaultContext: CoroutineContext,
) : BaseViewModel(preferencesService, mainContext, ioContext, defaultContext) {

    var curScreenMode = 0

    /**
     * Starts with the "all companies" text, so the UI has a label before the init job finishes.
     */
    val selCompanyViewText = MutableStateFlow<String>(resourcesService.getString(R.string.text_all_company))

    /**
     * Stays empty until getCashAmount gets a Success result.
     */
    val appNoticeAlert = MutableStateFlow("")

    init {
        // Builds a comma separated list of the selected company names; falls back to "all companies"
        viewModelScope.launch(ioContext) {
            val appCore = getAppCore()
            // If the app core, its document or the list is null, the label keeps its initial text.
            appCore?.appDoc?.selCompanyList?.let {
                var companyNameList = ""
                for(item in it) {
                    if(companyNameList.isNotEmpty()) companyNameList += ", "
                    companyNameList += item.company_name
                }

                // An empty list gives an empty string here, so it falls back to the default; a
                // list of companies A and B gives "A, B".
                if(companyNameList.isEmpty()) {
                    companyNameList = resourcesService.getString(R.string.text_all_company)
                }

                selCompanyViewText.value = companyNameList
            }
        }
    }

    fun getCashAmount() {
        viewModelScope.launch(ioContext) {
            val loginKey = getLoginKey()
            // collectLatest cancels the block still running for an earlier emission, and results
            // other than Success are ignored.
            repository.getCashAmount(loginKey).collectLatest {
                if (it is ResultApi.Success) {
                    getAppCore()?.appDoc?.selLoginCompany?.company_cash_amount = it.data.cashAMount

                    // For company A and amount 1234567 this gives "A : 1,234,567원". The grouping
                    // comes from the default locale, and vaccount_info is then appended with no
                    // separator.
                    var cashAmountDesc = String.format("%s : %,d원", getAppCore()?.appDoc?.selLoginCompany?.company_name ?: "", it.data.cashAMount)
                    cashAmountDesc += getAppCore()?.appDoc?.selLoginCompany?.vaccount_info ?: ""

                    appNoticeAlert.value = cashAmountDesc
                }
            }
        }
    }

    fun requestShopList() {

    }

    fun requestDriverList() {

    }

    fun requestRegCompanyList() {

    }
}
