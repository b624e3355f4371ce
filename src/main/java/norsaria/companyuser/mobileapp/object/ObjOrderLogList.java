package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the ORDER_LOG_LIST reply, kept in AppDoc.mOrderLogList. No field of it is read yet.
 */
public class ObjOrderLogList {
}
