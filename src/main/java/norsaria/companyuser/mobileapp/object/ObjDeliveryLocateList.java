package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the COMPANY_DELIVERY_LOCATE_LIST reply, kept in AppDoc.mCompanyDeliveryLocateList. No field of it is read yet.
 */
public class ObjDeliveryLocateList {
}
