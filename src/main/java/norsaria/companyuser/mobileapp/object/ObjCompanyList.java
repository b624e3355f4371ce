package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the COMPANY_LIST reply, kept in AppDoc.mCompanyList. No field of it is read yet.
 */
public class ObjCompanyList {
}
