package norsaria.companyuser.mobileapp.object;

/**
 * Reply of COMPANY_OPERATING_CALL_STATE_OBJ_LOAD. The call-state pick list is keyed by the
 * STATE_TYPE_CD ordinals.
 */
public class ObjCompanyCallState {
    public enum STATE_TYPE_CD {
        STATE_1, STATE_2, STATE_3
    }

    public static String getStateTypeName(STATE_TYPE_CD type) {
        switch (type) {
            case STATE_1: return "원활";
            case STATE_2: return "지연";
            case STATE_3: return "마감";
        }
        return "";
    }
}
