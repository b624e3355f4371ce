package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the ORDER_SHARE_LIST reply, kept in AppDoc.mOrderShareList. No field of it is read yet.
 */
public class ObjOrderShareList {
}
