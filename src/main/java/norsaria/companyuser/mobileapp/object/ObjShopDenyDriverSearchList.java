package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_DENY_SEARCH_LIST reply, kept in AppDoc.mShopDenyDriverSearchList. No field of it is read yet.
 */
public class ObjShopDenyDriverSearchList {
}
