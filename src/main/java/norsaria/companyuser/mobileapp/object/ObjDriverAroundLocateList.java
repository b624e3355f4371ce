package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the DRIVER_AROUND_LOCATE_LIST reply, kept in AppDoc.mDriverAroundList. No field of it is read yet.
 */
public class ObjDriverAroundLocateList {
}
