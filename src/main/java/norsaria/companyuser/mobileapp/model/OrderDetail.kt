package norsaria.companyuser.mobileapp.model

/**
 * Company part of an order's detail, as SelCompany.setObj(OrderDetail) reads it.
 */
data class OrderDetail(
    var companyId: Int = 0,
    var companyName: String = "",
    var companyConfigFlag: Int = 0,
    var companyShopConfigFlag: Int = 0,
    var companyLevel1ConfigFlag: Int = 0,
    var companyLevel1ConfigExtendFlag: Long = 0,
    var companyLevel0Id: Int = 0,
    var companyLevel1Id: Int = 0,
    var companyLevel2Id: Int = 0,
    var companyLevel3Id: Int = 0,
    var companyLevel4Id: Int = 0,
)
