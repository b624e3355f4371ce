package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the ORDER_DONE_IMAGE_SAVE reply, kept in AppDoc.mOrderImage. No field of it is read yet.
 */
public class ObjOrderImage {
}
