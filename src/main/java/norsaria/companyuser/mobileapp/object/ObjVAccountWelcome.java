package norsaria.companyuser.mobileapp.object;

/**
 * Type of AppDoc.mVaccountWelcome. Nothing fills or reads it yet.
 */
public class ObjVAccountWelcome {
}
