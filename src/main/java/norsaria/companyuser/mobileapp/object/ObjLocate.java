package norsaria.companyuser.mobileapp.object;

/**
 * Type of AppDoc.mLocate. Nothing fills or reads it yet.
 */
public class ObjLocate {
}
