/*
 * Maps each server procedure to the page that serves it and resolves the procedure name and page a
 * request needs. It also serves as the payload that carries a procedure together with its raw
 * reply body. Callers pass an HTTP constant to getHttpProtocol, which returns an HttpProtocolData
 * holding the name, a second copy of it and the page. The same constant and the reply text go onto
 * an instance through setProcName and setBodyMsg.
 */
package norsaria.companyuser.mobileapp.protocol_rest;

/**
 * REST procedures of the company server. Each HTTP constant names one procedure: the request
 * carries the constant's name as the procedure header (__pr) and goes to the page of its kind
 * (getList.aspx for lists, getObject.aspx for single loads, postObject.aspx for changes, and a
 * few outside pages). An instance is the notification payload of WEB_RECV_JSON / WEB_RECV_FAIL.
 */
public class ProtocolHttpRest {

    /**
     * getHttpProtocol switches on these strings by equality. The four outside-page constants must
     * therefore differ from the shared pages and from each other: if one equalled GET_LIST, every
     * list procedure would resolve to that outside server.
     */
    private static final String GET_LIST = "getList.aspx";
    private static final String GET_OBJECT = "getObject.aspx";
    private static final String POST_OBJECT = "postObject.aspx";
    private static final String PAGE_MAP_SEARCH = "WebMapSearchAPI.aspx";
    private static final String PAGE_KICC = "easypay_request.aspx";
    private static final String PAGE_WELCOME = "welcome_vacc_request.aspx";
    private static final String PAGE_KSNET = "ksnet_vac.aspx";
    private static final String PAGE_REAL_NAME = "realName.aspx";
    private static final String PAGE_ORDER_DONE = "order_done.aspx";
    private static final String PAGE_PICTURE = "van_req_file_set_app.aspx";

    /**
     * A constant's name is the procedure name for every page that is not an outside page, so
     * renaming a constant changes the name getHttpProtocol returns for it; the argument sets the
     * page.
     */
    public enum HTTP {
        BASE_COMPANY_OBJ_LOAD(GET_OBJECT),
        BRAND_COMPANY_LIST(GET_LIST),
        CASHPOINTREQUEST_OBJ_SAVE(POST_OBJECT),
        CASH_MISU_DEPOSIT_LIST(GET_LIST),
        CASH_MISU_LIST(GET_LIST),
        COMPANY_CASH_AMOUNT_GET(GET_OBJECT),
        COMPANY_CASH_POINT_LIST(GET_LIST),
        COMPANY_CASH_POINT_MOVE(POST_OBJECT),
        COMPANY_DELIVERY_LOCATE_EXCEPT_OBJ_LOAD(GET_OBJECT),
        COMPANY_DELIVERY_LOCATE_EXCEPT_OBJ_SAVE(POST_OBJECT),
        COMPANY_DELIVERY_LOCATE_FLAG_CLEAR(POST_OBJECT),
        COMPANY_DELIVERY_LOCATE_FLAG_SET(POST_OBJECT),
        COMPANY_DELIVERY_LOCATE_LIST(GET_LIST),
        COMPANY_DRIVER_ALL_DELAY_SEC_SET(POST_OBJECT),
        COMPANY_DRIVER_BOHUM_TYPE_LIST(GET_LIST),
        COMPANY_LIST(GET_LIST),
        COMPANY_OBJ_LOAD(GET_OBJECT),
        COMPANY_OBJ_SAVE(POST_OBJECT),
        COMPANY_OPERATING_CALL_STATE_OBJ_LOAD(GET_OBJECT),
        COMPANY_OPERATING_CALL_STATE_OBJ_SAVE(POST_OBJECT),
        COMPANY_OPERATING_STATE_OBJ_LOAD(GET_OBJECT),
        COMPANY_OPERATING_STATE_OBJ_SAVE(POST_OBJECT),
        COMPANY_ORDER_OBTAIN_SHOP_LIST(GET_LIST),
        COMPANY_ORDER_SHARE_DEL(POST_OBJECT),
        COMPANY_ORDER_SHARE_LIST(GET_LIST),
        COMPANY_ORDER_SHARE_LOAD(GET_OBJECT),
        COMPANY_ORDER_SHARE_RECV_LIST(GET_LIST),
        COMPANY_ORDER_SHARE_SAVE(POST_OBJECT),
        COMPANY_ORDER_SHARE_STATE_SET(POST_OBJECT),
        COMPANY_SHOP_ORDER_REQ_TIME_GET(GET_OBJECT),
        COMPANY_SHOP_ORDER_REQ_TIME_SET(POST_OBJECT),
        COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD(GET_OBJECT),
        COMPANY_SHOP_ORDER_SETUP_OBJ_SAVE(POST_OBJECT),
        COMPANY_STANDARDTEXT_COPY(POST_OBJECT),
        COMPANY_STANDARDTEXT_DELETE(POST_OBJECT),
        COMPANY_STANDARDTEXT_LIST(GET_LIST),
        COMPANY_STANDARDTEXT_OBJ_SAVE(POST_OBJECT),
        COMPANY_USER_AUTH_LEVEL_LIST(GET_LIST),
        COMPANY_USER_LIST(GET_LIST),
        COMPANY_USER_OBJ_SAVE(POST_OBJECT),
        COMPANY_USER_PW_RESET(POST_OBJECT),
        DRIVER_AROUND_LOCATE_LIST(GET_LIST),
        DRIVER_ATTEND(POST_OBJECT),
        DRIVER_CASH_POINT_CHARGE(POST_OBJECT),
        DRIVER_CASH_POINT_LIST(GET_LIST),
        DRIVER_CASH_POINT_MOVE(POST_OBJECT),
        DRIVER_CHANGE_COMPANY(POST_OBJECT),
        DRIVER_CONTROL_LIST(GET_LIST),
        DRIVER_FIND_LIST(GET_LIST),
        DRIVER_LIST(GET_LIST),
        DRIVER_LOCATE_GET(GET_OBJECT),
        DRIVER_OBJ_LOAD(GET_OBJECT),
        DRIVER_OBJ_SAVE(POST_OBJECT),
        DRIVER_ORDER_DEDUCT_GROUP_LIST(GET_LIST),
        DRIVER_ORDER_FEE_GROUP_LIST(GET_LIST),
        DRIVER_PENALTY_LIST(GET_LIST),
        DRIVER_SHUTDOWN(POST_OBJECT),
        DRIVER_SHUTDOWN_ALL_SUB(POST_OBJECT),
        EMPLOYMENT_INSURANCE_INFO_OBJ_LOAD(GET_OBJECT),
        EMPLOYMENT_INSURANCE_INFO_OBJ_SAVE(POST_OBJECT),
        EMPLOYMENT_INSURANCE_NATIONALITY_CODE_LIST(GET_LIST),
        /**
         * Procedures that share an outside page, such as each assign and delete pair below,
         * resolve to the same name and page. The page alone therefore does not tell them apart.
         */
        IS_REAL_NAME(PAGE_REAL_NAME),
        KICC_VACCOUNT_ASSIGN(PAGE_KICC),
        KICC_VACCOUNT_DELETE(PAGE_KICC),
        KSNET_VACCOUNT_ASSIGN(PAGE_KSNET),
        KSNET_VACCOUNT_DELETE(PAGE_KSNET),
        /**
         * Its page is not one of the switch's cases, so its name stays MAP_SEARCH_API, as for the
         * shared pages; ORDER_DONE_IMAGE_SAVE and PICTURE_SAVE resolve the same way.
         */
        MAP_SEARCH_API(PAGE_MAP_SEARCH),
        NOTICEBOARD_LIST(GET_LIST),
        NOTICEBOARD_OBJ_LOAD(GET_OBJECT),
        NOTICEBOARD_OBJ_READ(POST_OBJECT),
        NOTICEBOARD_OBJ_SAVE(POST_OBJECT),
        ORDER_DONE_IMAGE_SAVE(PAGE_ORDER_DONE),
        ORDER_DUPLICATE(POST_OBJECT),
        ORDER_EXTRA_FLAG_SET(POST_OBJECT),
        ORDER_LIST(GET_LIST),
        ORDER_LOG_DETAIL(GET_OBJECT),
        ORDER_LOG_LIST(GET_LIST),
        ORDER_OBJ_COPY(POST_OBJECT),
        ORDER_OBJ_GET(GET_OBJECT),
        ORDER_OBJ_LOAD(GET_OBJECT),
        ORDER_PROCESS_REPORT_LIST(GET_LIST),
        ORDER_PROCESS_REPORT_OBJ_LOAD(GET_OBJECT),
        ORDER_PROCESS_REPORT_OBJ_SAVE(POST_OBJECT),
        ORDER_SHARE_LIST(GET_LIST),
        ORDER_STATE_CHANGE(POST_OBJECT),
        ORDER_SUB_OBJ_SAVE(POST_OBJECT),
        PAST_ORDER_LIST(GET_LIST),
        PICTURE_SAVE(PAGE_PICTURE),
        RECVMESSAGE_LIST(GET_LIST),
        REG_COMPANY_LIST(GET_LIST),
        SEND_CASH_TO_DRIVER(POST_OBJECT),
        SEND_CASH_TO_SHOP(POST_OBJECT),
        SEND_MILEAGE_TO_DRIVER(POST_OBJECT),
        SEND_MILEAGE_TO_SHOP(POST_OBJECT),
        SEND_MSG_TO_DRIVER(POST_OBJECT),
        SEND_MSG_TO_SHOP(POST_OBJECT),
        SHOP_CASH_POINT_CHARGE(POST_OBJECT),
        SHOP_CASH_POINT_LIST(GET_LIST),
        SHOP_CHANGE_COMPANY(POST_OBJECT),
        SHOP_DENY_DRIVER_LIST(GET_LIST),
        SHOP_DENY_DRIVER_OBJ_DEL(POST_OBJECT),
        SHOP_DENY_DRIVER_OBJ_SAVE(POST_OBJECT),
        SHOP_DENY_SEARCH_LIST(GET_LIST),
        SHOP_LIST(GET_LIST),
        SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_LIST(GET_LIST),
        SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_DEL(POST_OBJECT),
        SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_LOAD(GET_OBJECT),
        SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_SAVE(POST_OBJECT),
        SHOP_MANAGEMENT_FEE_SETTING_OBJ_LOAD(GET_OBJECT),
        SHOP_MANAGEMENT_FEE_SETTING_OBJ_SAVE(POST_OBJECT),
        SHOP_MANAGEMENT_GROUP_LIST(GET_LIST),
        SHOP_OBJ_DETAIL(GET_OBJECT),
        SHOP_OBJ_LOAD(GET_OBJECT),
        SHOP_OBJ_SAVE(POST_OBJECT),
        SHOP_ORDER_REGISTRATION_SETTING_CALL_SETUP_OBJ_SAVE(POST_OBJECT),
        SHOP_ORDER_REGISTRATION_SETTING_OBJ_LOAD(GET_OBJECT),
        SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_LOAD(GET_OBJECT),
        SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_SAVE(POST_OBJECT),
        SHOP_ORDER_REQ_TIME_GET(GET_OBJECT),
        SHOP_ORDER_REQ_TIME_SET(POST_OBJECT),
        SHOP_PAYMENT_VAN_COMPANY_LIST(GET_LIST),
        SHOP_PAYMENT_VAN_REQUEST_OBJ_LOAD(GET_OBJECT),
        SHOP_PAYMENT_VAN_REQUEST_OBJ_SAVE(POST_OBJECT),
        SHOP_PAYMENT_VAN_SETTING_OBJ_LOAD(GET_OBJECT),
        SHOP_PAYMENT_VAN_SETTING_OBJ_SAVE(POST_OBJECT),
        SHOP_SEARCH_LIST(GET_LIST),
        SHOP_TEL_LIST(GET_LIST),
        SHOP_TEL_OBJ_SAVE(POST_OBJECT),
        SHOP_USER_PW_RESET(POST_OBJECT),
        TCM_AUTHORITY_TARGET_REQUEST(POST_OBJECT),
        VACCOUNT_NEW_ASSIGN_INFO(GET_OBJECT),
        VACCOUNT_OBJ_DEL(POST_OBJECT),
        VACCOUNT_OBJ_LOAD(GET_OBJECT),
        WELCOME_VACCOUNT_ASSIGN(PAGE_WELCOME),
        WELCOME_VACCOUNT_DELETE(PAGE_WELCOME);

        /**
         * Read directly by getHttpProtocol in the outer class; the enum has no getter for it.
         */
        private final String page;

        HTTP(String page) { this.page = page; }
    }

    /**
     * getHttpProtocol puts the same string in proc_name and dev_proc_name, so the two differ only
     * if a caller changes one of them afterwards.
     */
    public static class HttpProtocolData {
        public String proc_name;
        public String dev_proc_name;
        public String page_name;

        public HttpProtocolData(String proc_name, String dev_proc_name, String page_name) {
            this.proc_name = proc_name;
            this.dev_proc_name = dev_proc_name;
            this.page_name = page_name;
        }
    }

    /**
     * Both fields stay null until their setters run; a payload built without setProcName has no
     * procedure to report.
     */
    private HTTP procName;
    private String bodyMsg;

    public HTTP getProcName() { return procName; }
    public void setProcName(HTTP procName) { this.procName = procName; }
    public String getBodyMsg() { return bodyMsg; }
    public void setBodyMsg(String bodyMsg) { this.bodyMsg = bodyMsg; }

    /**
     * The virtual-account and real-name pages live on outside servers: for them the procedure
     * name is that server's base url.
     */
    public static HttpProtocolData getHttpProtocol(HTTP protocol) {
        // A null procedure returns three empty strings instead of failing on protocol.page, so a
        // caller gets an empty name and page, not a NullPointerException.
        if (null == protocol) {
            return new HttpProtocolData("", "", "");
        }
        String name;
        // The switch compares the page string by equality. The four outside pages resolve to their
        // server's base url, and every other page takes the default. Example: IS_REAL_NAME gives
        // the real-name base url as its name and realName.aspx as its page, while SHOP_LIST gives
        // SHOP_LIST and getList.aspx.
        switch (protocol.page) {
            case PAGE_KICC:      name = "https://vaccount.example/kicc/";    break;
            case PAGE_WELCOME:   name = "https://vaccount.example/welcome/"; break;
            case PAGE_KSNET:     name = "https://vaccount.example/ksnet/";   break;
            case PAGE_REAL_NAME: name = "https://realname.example/";         break;
            // name() returns the constant's declared identifier, which is where renaming a
            // constant changes the procedure name.
            default:             name = protocol.name();
        }
        // The resolved name fills both the procedure name and the dev procedure name; the page is
        // always the constant's own page, even when the name is an outside base url.
        return new HttpProtocolData(name, name, protocol.page);
    }
}
