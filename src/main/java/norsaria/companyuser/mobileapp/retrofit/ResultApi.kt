package norsaria.companyuser.mobileapp.retrofit

/**
 * Outcome of one RetrofitService call.
 */
sealed class ResultApi<out T> {
    data class Success<out T>(val data: T) : ResultApi<T>()

    /** The server answered with an HTTP error, or with an error message (error_msg) in the reply. */
    data class Error(val code: Int, val message: String) : ResultApi<Nothing>()

    /** The request did not complete (no connection, timeout, unreadable reply). */
    data class Exception(val throwable: Throwable) : ResultApi<Nothing>()
}
