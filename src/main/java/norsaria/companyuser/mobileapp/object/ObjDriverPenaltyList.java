package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the DRIVER_PENALTY_LIST reply, kept in AppDoc.mDriverPenaltyList. No field of it is read yet.
 */
public class ObjDriverPenaltyList {
}
