package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_ORDER_REGISTRATION_SETTING_OBJ_LOAD reply, kept in AppDoc.mShopOrderRegistrationSetting. No field of it is read yet.
 */
public class ObjShopOrderRegistrationSetting {
}
