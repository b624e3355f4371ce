package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the SHOP_/COMPANY_SHOP_ORDER_REQ_TIME_GET reply, kept in AppDoc.mDelivieryShopReqTime. No field of it is read yet.
 */
public class ObjDeliveryShopOrderRequestTime {
}
