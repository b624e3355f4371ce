package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the IS_REAL_NAME reply, kept in AppDoc.mDriverRealName. No field of it is read yet.
 */
public class ObjDriverRealName {
}
