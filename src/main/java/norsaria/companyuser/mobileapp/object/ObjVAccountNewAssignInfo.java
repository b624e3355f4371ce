package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the VACCOUNT_NEW_ASSIGN_INFO / VACCOUNT_OBJ_LOAD reply, kept in AppDoc.mVaccountNewAssignInfo. No field of it is read yet.
 */
public class ObjVAccountNewAssignInfo {
}
