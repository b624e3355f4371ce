package norsaria.companyuser.mobileapp.object;

/**
 * Reply of PAST_ORDER_LIST. REPORT_STATE ordinals index AppDoc's report filter flags.
 */
public class ObjPastOrderList {
    public enum REPORT_STATE {
        ACCEPT, BAECHA, PICKUP, DONE, CANCEL
    }
}
