package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD reply, kept in AppDoc.mCompanyShopOrderSetup. No field of it is read yet.
 */
public class ObjCompanyShopOrderSetup {
}
