package norsaria.companyuser.mobileapp.object;

/**
 * Gson target of the RECVMESSAGE_LIST reply, kept in AppDoc.mMsgList. No field of it is read yet.
 */
public class ObjMessageList {
}
