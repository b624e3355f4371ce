package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the COMPANY_STANDARDTEXT_LIST reply, kept in AppDoc.mCompanyStandardTextList. No field of it is read yet.
 */
public class ObjCompanyStandardTextList {
}
