package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the EMPLOYMENT_INSURANCE_NATIONALITY_CODE_LIST reply, kept in AppDoc.mDriverEmploymentInsuranceInfo. No field of it is read yet.
 */
public class ObjDriverEmploymentInsuranceInfoList {
}
