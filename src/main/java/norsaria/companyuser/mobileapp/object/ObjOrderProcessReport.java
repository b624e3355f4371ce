package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the ORDER_PROCESS_REPORT_OBJ_LOAD reply, kept in AppDoc.mProcessReport. No field of it is read yet.
 */
public class ObjOrderProcessReport {
}
