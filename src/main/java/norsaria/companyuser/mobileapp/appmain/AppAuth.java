/*
 * Checks whether the logged-in user holds an authority by matching the enum constant's name
 * against the auth list in the login info of AppCore's shared document.
 */
package norsaria.companyuser.mobileapp.appmain;

import norsaria.companyuser.mobileapp.model.LoginInfo;
import norsaria.companyuser.mobileapp.model.ModelAuthority;

/**
 * Answers authority questions from the authority names listed in the current login info.
 */
public class AppAuth {

    public boolean isHaveAuthority(ModelAuthority authority) {
        AppCore core = AppCore.getInstance();
        // A missing core, document or argument counts as no authority.
        if (null == core || null == core.getAppDoc() || null == authority) {
            return false;
        }
        LoginInfo info = core.getAppDoc().mLoginInfoHttp;
        if (null == info || null == info.auth_list) {
            return false;
        }
        return info.auth_list.contains(authority.name());
    }
}
