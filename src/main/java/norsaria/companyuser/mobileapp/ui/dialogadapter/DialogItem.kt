package norsaria.companyuser.mobileapp.ui.dialogadapter

/**
 * One row of a choose list: its id, the value a pick applies, and the text shown.
 */
data class DialogItem(val id: Long, val value: Int, val name: String)
