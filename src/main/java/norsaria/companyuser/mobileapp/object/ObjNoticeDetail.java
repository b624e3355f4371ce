package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the NOTICEBOARD_OBJ_LOAD reply, kept in AppDoc.mNoticeDetail. No field of it is read yet.
 */
public class ObjNoticeDetail {
}
