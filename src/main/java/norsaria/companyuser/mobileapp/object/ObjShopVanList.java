package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_PAYMENT_VAN_COMPANY_LIST reply, kept in AppDoc.mShopVanList. No field of it is read yet.
 */
public class ObjShopVanList {
}
