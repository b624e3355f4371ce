package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the NOTICEBOARD_LIST reply, kept in AppDoc.mNoticeList. No field of it is read yet.
 */
public class ObjNoticeList {
}
