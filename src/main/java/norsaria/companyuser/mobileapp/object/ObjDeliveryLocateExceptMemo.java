package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the COMPANY_DELIVERY_LOCATE_EXCEPT_OBJ_LOAD reply, kept in AppDoc.mCompanyDeliveryLocateExceptMemo. No field of it is read yet.
 */
public class ObjDeliveryLocateExceptMemo {
}
