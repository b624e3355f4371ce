/*
 * Sealed type with four subclasses, so a screen collecting these events can match every case in an
 * exhaustive when; each data class carries only its own payload.
 */
package norsaria.companyuser.mobileapp.event

import norsaria.companyuser.mobileapp.custom.CustomDialogListener

/**
 * One-shot events a view model sends to its screen.
 */
sealed class AppEvent {
    data class Event(val num: Int, val param1: Any? = null) : AppEvent()
    data class Toast(val message: String) : AppEvent()
    /**
     * is_copy defaults to false, so callers may leave it out.
     */
    data class createMessageBox(
        val title: String,
        val content: String,
        val cancel: String?,
        val center: String?,
        val ok: String?,
        val event: CustomDialogListener?,
        val is_copy: Boolean = false
    ) : AppEvent()
    data class EventList(val num: Int, val list: List<*>) : AppEvent()
}
