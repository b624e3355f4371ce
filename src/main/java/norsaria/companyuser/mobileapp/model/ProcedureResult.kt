package norsaria.companyuser.mobileapp.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of a saving procedure: result code (> 0 is success), message and result values.
 */
data class ProcedureResult(
    @SerializedName("ret_cd") val retCd: Int = 0,
    @SerializedName("ret_msg") val retMsg: String = "",
    @SerializedName("ret_key") val retKey: Long = 0,
    @SerializedName("ret_val") val retVal: Long = 0,
    @SerializedName("ret_answer") val retAnswer: String = ""
)
