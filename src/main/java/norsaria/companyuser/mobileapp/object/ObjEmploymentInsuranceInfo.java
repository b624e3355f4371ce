package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the EMPLOYMENT_INSURANCE_INFO_OBJ_LOAD reply, kept in AppDoc.mEmploymentInsuranceInfo. No field of it is read yet.
 */
public class ObjEmploymentInsuranceInfo {
}
