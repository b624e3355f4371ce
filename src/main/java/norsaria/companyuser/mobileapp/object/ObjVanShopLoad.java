package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_PAYMENT_VAN_SETTING_OBJ_LOAD reply, kept in AppDoc.mVanLoad. No field of it is read yet.
 */
public class ObjVanShopLoad {
}
