package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the ORDER_PROCESS_REPORT_LIST reply, kept in AppDoc.mProcessReportList. No field of it is read yet.
 */
public class ObjOrderProcessReportList {
}
