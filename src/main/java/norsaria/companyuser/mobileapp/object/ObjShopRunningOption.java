package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_LOAD reply, kept in AppDoc.mShopRunningOption. No field of it is read yet.
 */
public class ObjShopRunningOption {
}
