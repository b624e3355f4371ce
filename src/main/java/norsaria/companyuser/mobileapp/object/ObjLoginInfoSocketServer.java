package norsaria.companyuser.mobileapp.object;

/**
 * Type of AppDoc.mLoginInfoRealSocket. Nothing fills or reads it yet.
 */
public class ObjLoginInfoSocketServer {
}
