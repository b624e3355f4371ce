package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the DRIVER_/SHOP_/COMPANY_CASH_POINT_LIST reply, kept in AppDoc.mCashPointList. No field of it is read yet.
 */
public class ObjCashPointList {
}
