package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_PAYMENT_VAN_REQUEST_OBJ_LOAD reply, kept in AppDoc.mShopPaymentVanRequest. No field of it is read yet.
 */
public class ObjShopPaymentVanRequest {
}
