package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_TEL_LIST reply, kept in AppDoc.mShopTelList. No field of it is read yet.
 */
public class ObjShopTelList {
}
