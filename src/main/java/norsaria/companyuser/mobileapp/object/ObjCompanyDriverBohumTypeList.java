package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the COMPANY_DRIVER_BOHUM_TYPE_LIST reply, kept in AppDoc.mCompanyDriverBohumTypeLIst. No field of it is read yet.
 */
public class ObjCompanyDriverBohumTypeList {
}
