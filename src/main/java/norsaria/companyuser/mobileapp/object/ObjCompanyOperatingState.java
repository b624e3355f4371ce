package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the COMPANY_OPERATING_STATE_OBJ_LOAD reply, kept in AppDoc.mCompanyOperatingState. No field of it is read yet.
 */
public class ObjCompanyOperatingState {
}
