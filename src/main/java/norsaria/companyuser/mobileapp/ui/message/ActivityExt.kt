package norsaria.companyuser.mobileapp.ui.message

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.ui.base.BaseActivity
import norsaria.companyuser.mobileapp.model.ProcedureResult
import norsaria.companyuser.mobileapp.retrofit.ResultApi

/**
 * Runs block in the given context for as long as the screen lives.
 */
fun BaseActivity.launchWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(context, block = block)

/**
 * Tells the user how a save call ended: the server's message, else a plain done/failed toast.
 * Returns true when it succeeded (a procedure result needs ret_cd > 0).
 */
fun BaseActivity.handleResult(result: ResultApi<*>): Boolean {
    val ok: Boolean
    val message: String
    when (result) {
        is ResultApi.Success -> {
            val data = result.data
            ok = data !is ProcedureResult || data.retCd > 0
            message = (data as? ProcedureResult)?.retMsg?.takeIf { it.isNotEmpty() }
                ?: getString(if (ok) R.string.text_saved else R.string.failed_save)
        }
        is ResultApi.Error -> {
            ok = false
            message = result.message.ifEmpty { getString(R.string.failed_save) }
        }
        is ResultApi.Exception -> {
            ok = false
            message = getString(R.string.failed_save)
        }
    }
    showToast(message)
    return ok
}
