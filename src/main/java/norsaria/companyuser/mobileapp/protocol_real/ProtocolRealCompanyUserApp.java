/*
 * Defines the command numbers and the server-to-client packet shapes of the real-time socket, and
 * maps a received command to the class its body should be read into. The driver locate packets
 * carry lists of location items. Items of the list packet add name, number and contact to the full
 * item, and items of the simple packet carry only an id and coordinates. Every packet class
 * extends PK_BASE_REAL, so each one keeps its cmd next to its body.
 */
package norsaria.companyuser.mobileapp.protocol_real;

import java.util.ArrayList;

/**
 * Real-time socket packets of the company user app (rider positions). Command numbers:
 * client to server 1101 login, 1131 locate begin, 1135 driver control timer;
 * server to client 1103 login ok, 1111 driver login, 1112 driver logout,
 * 1132 driver locate, 1133 driver locate list, 1134 driver locate (simple).
 */
public class ProtocolRealCompanyUserApp {

    public static final short CMD_LOGIN = 1101;
    public static final short CMD_LOGIN_OK = 1103;
    public static final short CMD_DRIVER_LOGIN = 1111;
    public static final short CMD_DRIVER_LOGOUT = 1112;
    public static final short CMD_LOCATE_BEGIN = 1131;
    public static final short CMD_DRIVER_LOCATE = 1132;
    public static final short CMD_DRIVER_LOCATE_LIST = 1133;
    public static final short CMD_DRIVER_LOCATE_SIMPLE = 1134;
    public static final short CMD_DRIVER_CONTROL_TIMER = 1135;

    // 서버가 보낸 명령에 맞는 패킷 클래스, 없으면 PK_BASE_REAL
    public static Class<? extends PK_BASE_REAL> getPacketClass(int cmd) {
        // Only the five driver commands have their own class. Any other number, including 1103
        // login ok and the client-to-server commands, falls to the base class, so a reader gets
        // only cmd for it. Example: 1133 yields PK_DRIVER_LOCATE_LIST_TO_CLIENT.
        switch (cmd) {
            case CMD_DRIVER_LOGIN:          return PK_DRIVER_LOGIN_TO_CLIENT.class;
            case CMD_DRIVER_LOGOUT:         return PK_DRIVER_LOGOUT_TO_CLIENT.class;
            case CMD_DRIVER_LOCATE:         return PK_DRIVER_LOCATE_TO_CLIENT.class;
            case CMD_DRIVER_LOCATE_LIST:    return PK_DRIVER_LOCATE_LIST_TO_CLIENT.class;
            case CMD_DRIVER_LOCATE_SIMPLE:  return PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.class;
            default:                        return PK_BASE_REAL.class;
        }
    }

    public static class PK_DRIVER_LOCATE_TO_CLIENT extends PK_BASE_REAL {
        public ArrayList<locateItem> m_locate_list = new ArrayList<>();

        public static class locateItem {
            public int m_driver_id;
            public int m_company_id;
            public int m_is_login;
            public int m_locate_flag;
            public double m_locate_x;
            public double m_locate_y;
            public String m_locate_name;
            public long m_gps_time;
            public int m_company_level_0_id;
            public int m_company_level_1_id;
            public int m_company_level_2_id;
            public int m_company_level_3_id;
            public int m_company_level_4_id;
            public int m_company_parent_id;
        }
    }

    public static class PK_DRIVER_LOCATE_LIST_TO_CLIENT extends PK_BASE_REAL {
        public ArrayList<locateItem> m_locate_list = new ArrayList<>();

        /**
         * Extends the full locate item, so code written for PK_DRIVER_LOCATE_TO_CLIENT.locateItem
         * also reads these items; only this type adds the driver's name, number and contact
         * number.
         */
        public static class locateItem extends PK_DRIVER_LOCATE_TO_CLIENT.locateItem {
            public String m_driver_name;
            public String m_driver_num;
            public String m_driver_contact_num;
        }
    }

    public static class PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE extends PK_BASE_REAL {
        public ArrayList<locateItem> m_locate_list = new ArrayList<>();

        /**
         * Has no login, company or level fields, so an update from this packet can change only a
         * driver's position.
         */
        public static class locateItem {
            public int m_driver_id;
            public double m_locate_x;
            public double m_locate_y;
        }
    }

    public static class PK_DRIVER_LOGIN_TO_CLIENT extends PK_BASE_REAL {
        public int m_company_id;
        public int m_driver_id;
        public String m_driver_name;
        public String m_driver_num;
        public String m_driver_contact_num;
        public String m_driver_device_num;
    }

    public static class PK_DRIVER_LOGOUT_TO_CLIENT extends PK_BASE_REAL {
        public int m_driver_id;
        public int m_company_id;
    }
}
