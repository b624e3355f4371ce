package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the ORDER_LOG_DETAIL reply, kept in AppDoc.mOrderLogDetail. No field of it is read yet.
 */
public class ObjOrderLogDetail {
}
