package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the KICC_/WELCOME_/KSNET_VACCOUNT_ASSIGN and _DELETE reply, kept in AppDoc.mVaccountResult. No field of it is read yet.
 */
public class ObjVAccountResult {
}
