package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the DRIVER_ORDER_FEE_/DEDUCT_GROUP_LIST reply, kept in AppDoc.mDriverOrderFeeGroupList / mDriverOrderDeductGroupList. No field of it is read yet.
 */
public class ObjDriverOrderGroupList {
}
