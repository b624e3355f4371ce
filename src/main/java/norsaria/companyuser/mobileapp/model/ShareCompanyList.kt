package norsaria.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order-share partners of the login company (AppDoc.mOrderCompanyList), read by Order's share
 * checks.
 */
@Serializable
data class ShareCompanyList(
    @SerialName("list") var list: ArrayList<ShareCompanyItem> = ArrayList(),
)
