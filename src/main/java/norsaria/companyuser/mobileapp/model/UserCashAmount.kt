package norsaria.companyuser.mobileapp.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of COMPANY_CASH_AMOUNT_GET: the company's cash (point) balance.
 */
data class UserCashAmount(
    @SerializedName("company_cash_amount") val cashAMount: Int = 0
)
