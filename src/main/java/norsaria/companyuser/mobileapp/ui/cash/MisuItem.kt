package norsaria.companyuser.mobileapp.ui.cash

/**
 * One row of an unpaid (misu) charge or deposit list, and the list reply of the server.
 */
data class MisuItem(
    val misu_id: Long = 0,
    val reg_date: String? = null,
    val amount: Int = 0,
    val memo: String? = null
)

data class MisuList(val list: List<MisuItem>? = null, val error_msg: String? = null)
