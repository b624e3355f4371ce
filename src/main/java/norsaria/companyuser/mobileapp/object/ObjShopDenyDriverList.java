package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_DENY_DRIVER_LIST reply, kept in AppDoc.mShopDenyDriverList. No field of it is read yet.
 */
public class ObjShopDenyDriverList {
}
