package norsaria.companyuser.mobileapp.object;

/**
 * A menu-tab entry or a quick-menu entry. m_menu_id is a MENU_MODE ordinal in the menu tab and a
 * fixed index 0-12 in the quick menu.
 */
public class ObjMenu {
    public enum MENU_MODE {
        COMPANY_LIST, NOTICE_LIST, COMPANY_USER_LIST, MESSAGE_LIST, TASA_CALL_LIST, PAYMENT_TRANSFER, ORDER_SHARE_LIST, SET, EXIT;

        private static final MENU_MODE[] modes = MENU_MODE.values();

        public static MENU_MODE fromOrdinal(int n) {
            return modes[n];
        }
    }

    public int m_menu_id;
    public int m_menu_icon;         // drawable id, 0 = none
    public String m_menu_name;
    public boolean m_is_check;    // quick menu: shown or not

    public ObjMenu(int id, int icon, String name) {
        this(id, icon, name, false);
    }

    public ObjMenu(int id, int icon, String name, boolean checked) {
        m_menu_id = id;
        m_menu_icon = icon;
        m_menu_name = name;
        m_is_check = checked;
    }
}
