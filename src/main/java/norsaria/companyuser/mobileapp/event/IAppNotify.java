package norsaria.companyuser.mobileapp.event;

public interface IAppNotify {
    /**
     * Values may be sent and rebuilt by position through fromOrdinal. Adding a constant anywhere
     * but the end shifts every later ordinal.
     */
    enum APP_NOTIFY {
        SYNC_SOCKET_CONNECT_SUCCESS,        //싱크소켓 접속
        SYNC_SOCKET_CONNECT_FAIL,           //싱크소켓 접속 실패
        SYNC_SOCKET_DISCONNECTED,           //싱크소켓 접속 끊김
        SYNC_SOCKET_RECV_PACKET,            //싱크소켓 수신
        SYNC_SOCKET_SHUT_DOWN,              //싱크소켓 종료

        SYNC_SOCKET_USER_RECONNECT,         //싱크소켓 사용자 동작에 재접속

        REAL_SOCKET_CONNECT_SUCCESS,        //실시간소켓 접속
        REAL_SOCKET_CONNECT_FAIL,           //실시간소켓 접속 실패
        REAL_SOCKET_DISCONNECTED,           //실시간소켓 접속 끊김
        REAL_SOCKET_RECV_PACKET,            //실시간소켓 수신
        REAL_SOCKET_SHUT_DOWN,              //실시간소켓 종료

        REAL_SOCKET_USER_RECONNECT,         //실시간소켓 사용자 동작에 재접속

        ORDER_SOCKET_CONNECT_SUCCESS,        //오더소켓 접속
        ORDER_SOCKET_CONNECT_FAIL,           //오더소켓 접속 실패
        ORDER_SOCKET_DISCONNECTED,           //오더소켓 접속 끊김
        ORDER_SOCKET_RECV_PACKET,            //오더소켓 수신
        ORDER_SOCKET_SHUT_DOWN,              //오더소켓 종료

        ORDER_SOCKET_USER_RECONNECT,         //오더소켓 사용자 동작에 재접속

        GPS_RECV_LOCATE,        //GPS 위치 수신
        GPS_ENABLED,            //GPS 사용 가능 상태
        GPS_DISABLED,           //GPS 사용 불가 상태

        CHANGE_MAIN_SCREEN,     //액티비티 화면 변경

        SHOW_ERROR_MESSAGE,     //화면에 에러 메시지 출력

        LIST_DATA_CHANGE,       //리스트 갱신
        LIST_DATA_RELOAD,       //리스트 다시 불러오기

        SERVER_COMMON_MESSAGE,  //서버로부터 받은 메시지
        SYSTEM_MESSAGE_TO_CLIENT, //클라이언트에 전달하는 시스템 메시지

        WEB_RECV_JSON,          //웹 접속 성공 후 데이터 수신
        WEB_RECV_FAIL,          //웹 접속 실패

        DRIVER_BAECHA_STATE_3,  //배차상태 : 일반배차, 배차중
        DRIVER_BAECHA_STATE_4,  //배차상태 : 일반배차, 배차완료
        DRIVER_BAECHA_STATE_5,  //배차상태 : 일반배차, 픽업

        DRIVER_LOCATE_REQUEST,  //기사 GPS 주소 검색

        START_LOCATE_MAP, //내 위치 찾기 시작

        ;

        /**
         * values() returns a new array on every call, so keeping one copy avoids an allocation on
         * each lookup.
         */
        private static APP_NOTIFY[] cachedValues = APP_NOTIFY.values();

        /**
         * There is no range check. For example, fromOrdinal(0) gives SYNC_SOCKET_CONNECT_SUCCESS,
         * but a negative ordinal, or one equal to or greater than the constant count, throws
         * ArrayIndexOutOfBoundsException.
         */
        public static APP_NOTIFY fromOrdinal(int ordinal) {
            return cachedValues[ordinal];
        }
    }

    void onRecvControllerEvent (APP_NOTIFY appNotify, Object object);
}
