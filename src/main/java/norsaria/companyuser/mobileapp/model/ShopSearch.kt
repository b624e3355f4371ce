/*
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson uses, leaving an absent key at its default value.
 */
package norsaria.companyuser.mobileapp.model

import com.google.gson.annotations.SerializedName

/**
 * One shop of a SHOP_SEARCH_LIST reply; ShopSearchList is the reply itself.
 */
data class ShopSearch(
    @SerializedName("shop_id") val shopId: Int = 0,
    @SerializedName("shop_name") val shopName: String = "",
    @SerializedName("state_cd") val stateCd: Int = 0,
    @SerializedName("locate_name") val locateName: String = "",
    @SerializedName("tel_num") val telNum: String = "",
    @SerializedName("shop_cash_amount") val shopCashAmount: Int = 0,
    @SerializedName("company_name") val companyName: String = ""
) {
    /**
     * An absent list key leaves an empty list.
     */
    data class ShopSearchList(
        @SerializedName("list") val list: List<ShopSearch> = emptyList()
    )
}
