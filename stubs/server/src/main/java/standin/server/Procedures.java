/* Stand-in for the delivery company's server, written from the app's calls: the REST procedures, each working on the store. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.IntPredicate;

import static standin.server.Store.d;
import static standin.server.Store.i;
import static standin.server.Store.l;
import static standin.server.Store.s;

/**
 * One method per procedure (the __pr header). Every reply is built from the store and the
 * request; a refused call answers {"error_msg": ...} (session, authority, unknown data) or a
 * procedure result with ret_cd 0 and ret_msg (business rules).
 */
class Procedures {
    private static final String[] STATE_NAMES = {"보류", "접수", "대기", "배차", "배차확인", "픽업", "완료", "취소"};
    private static final String[] SETUP_KEYS = {"driver_call_priority_time_minute", "driver_call_priority_time_allow_min",
            "driver_order_click_sec_limit", "driver_order_click_count_limit", "driver_order_click_lock_limit",
            "driver_order_send_delay_sec", "driver_order_listup_delay_sec", "driver_order_click_lock_sec",
            "driver_order_show_max_count", "driver_order_cancel_max_count", "driver_order_cancel_time_limit",
            "driver_multi_baecha_count", "o_min_distance", "o_max_distance", "o_diff_distance",
            "driver_reorder_penalty_count", "driver_reorder_penalty_lock_sec", "driver_reorder_penalty_point",
            "driver_reorder_state_4_penalty_count", "driver_reorder_state_4_penalty_lock_sec",
            "driver_reorder_state_4_penalty_point", "driver_config_flag", "driver_app_config_flag"};
    private static final Map<String, String> NEEDS = new HashMap<>();

    static {
        NEEDS.put("ORDER_STATE_CHANGE", "ORDER_OBJ_STATE_CHANGE");
        NEEDS.put("ORDER_OBJ_COPY", "ORDER_OBJ_ADD");
        NEEDS.put("DRIVER_CONTROL_LIST", "ORDER_DRIVER_CONTROL");
        NEEDS.put("DRIVER_SHUTDOWN", "DRIVER_OBJ_EDIT");
        NEEDS.put("DRIVER_ATTEND", "DRIVER_OBJ_EDIT");
        NEEDS.put("DRIVER_CASH_POINT_MOVE", "DRIVER_CASH_EDIT");
        NEEDS.put("SHOP_CASH_POINT_CHARGE", "SHOP_CASH_EDIT");
        NEEDS.put("SEND_MSG_TO_DRIVER", "ORDER_MESSAGE_TO_DRIVER");
        NEEDS.put("SEND_MSG_TO_SHOP", "ORDER_MESSAGE_TO_SHOP");
        NEEDS.put("SHOP_DENY_DRIVER_OBJ_SAVE", "DRIVER_SHOP_DENY_LIST");
        NEEDS.put("COMPANY_ORDER_SHARE_SAVE", "COMPANY_CALL_SHARE_SETUP");
        NEEDS.put("COMPANY_ORDER_SHARE_DEL", "COMPANY_CALL_SHARE_SETUP");
        NEEDS.put("COMPANY_ORDER_SHARE_STATE_SET", "COMPANY_CALL_SHARE_SETUP");
    }

    private final Store st;
    private final CompanyServer server;
    private final Map<String, Integer> sessions = new HashMap<>();   // login key -> company_user_id
    private final Map<String, JsonObject> authNums = new HashMap<>(); // login key -> last authority number
    private final Random random = new Random();
    volatile String lastAuthNum;

    Procedures(Store st, CompanyServer server) {
        this.st = st;
        this.server = server;
    }

    // ----- sessions
    JsonObject user(String key) {
        Integer id = null == key ? null : sessions.get(key);
        JsonObject u = null == id ? null : st.find("company_users", "company_user_id", id);
        return null != u && i(u, "state_cd") == 1 ? u : null;
    }

    private static boolean has(JsonObject u, String authority) {
        for (com.google.gson.JsonElement e : u.getAsJsonArray("auth_list")) if (authority.equals(e.getAsString())) return true;
        return false;
    }

    // ----- replies
    static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_msg", msg);
        return o;
    }

    private static JsonObject result(int cd, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret_cd", cd);
        o.addProperty("ret_msg", msg);
        o.addProperty("ret_key", 0);
        o.addProperty("ret_val", 0);
        o.addProperty("ret_answer", "");
        return o;
    }

    private static JsonObject listOf(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        JsonObject out = new JsonObject();
        out.add("list", a);
        out.addProperty("total_count", items.size());
        return out;
    }

    private static int pi(Map<String, String> p, String k, int def) {
        try {
            return Integer.parseInt(p.get(k).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static long pl(Map<String, String> p, String k) {
        try {
            return Long.parseLong(p.get(k).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String ps(Map<String, String> p, String k) {
        String v = p.get(k);
        return null == v ? "" : v;
    }

    /** The company a list asks for (0 = the staff user's own), or -1 when it is outside the user's companies. */
    private int company(JsonObject u, Map<String, String> p, String k) {
        int c = pi(p, k, 0);
        if (c <= 0) c = i(u, "company_id");
        return st.under(c, i(u, "company_id")) ? c : -1;
    }

    private boolean mine(JsonObject u, int companyId) {
        return st.under(companyId, i(u, "company_id"));
    }

    // ----- dispatch
    JsonObject call(String proc, String key, Map<String, String> p) {
        synchronized (st) {
            if ("COMPANY_USER_LOGIN".equals(proc)) return login(p);
            JsonObject u = user(key);
            if (null == u) return error("로그인 정보가 없습니다. 다시 로그인해 주세요.");
            String need = NEEDS.get(proc);
            if (null != need && !has(u, need)) return error("권한이 없습니다.");
            switch (null == proc ? "" : proc) {
                case "REG_COMPANY_LIST": return companyList(u, i(u, "company_id"), true);
                case "COMPANY_LIST": {
                    int c = company(u, p, "company_id");
                    return c < 0 ? error("조회할 수 없는 업체입니다.") : companyList(u, c, pi(p, "is_include_sub", 0) == 1);
                }
                case "COMPANY_CASH_AMOUNT_GET": {
                    JsonObject out = new JsonObject();
                    out.addProperty("company_cash_amount", i(st.company(i(u, "company_id")), "cash_amount"));
                    return out;
                }
                case "DRIVER_LIST": return driverList(u, p, false);
                case "DRIVER_FIND_LIST": return driverList(u, p, true);
                case "DRIVER_CONTROL_LIST": return driverControlList(u, p);
                case "DRIVER_LOCATE_GET":
                case "DRIVER_OBJ_LOAD": return driverLoad(proc, pi(p, "driver_id", 0));
                case "DRIVER_SHUTDOWN": return driverShutdown(u, pi(p, "driver_id", 0));
                case "DRIVER_ATTEND": return driverAttend(u, pi(p, "driver_id", 0), pi(p, "attend_type", 0));
                case "SHOP_LIST": return shopList(u, p);
                case "SHOP_SEARCH_LIST": return shopSearch(u, p);
                case "SHOP_OBJ_LOAD":
                case "SHOP_OBJ_DETAIL": return shopLoad(proc, pi(p, "shop_id", 0));
                case "SHOP_DENY_DRIVER_OBJ_SAVE": return shopDeny(u, p);
                case "ORDER_STATE_CHANGE": return orderStateChange(u, p);
                case "ORDER_OBJ_COPY": return orderCopy(u, pl(p, "order_id"));
                case "ORDER_EXTRA_FLAG_SET": return orderExtraFlag(u, pl(p, "order_id"), pi(p, "extra_flag", 0));
                case "COMPANY_ORDER_SHARE_LIST":
                case "COMPANY_ORDER_SHARE_RECV_LIST":
                case "COMPANY_ORDER_OBTAIN_SHOP_LIST": return shareList(u, proc, p);
                case "COMPANY_ORDER_SHARE_LOAD":
                case "COMPANY_ORDER_SHARE_SAVE":
                case "COMPANY_ORDER_SHARE_DEL":
                case "COMPANY_ORDER_SHARE_STATE_SET": return share(u, proc, p);
                case "COMPANY_USER_LIST": return companyUserList(u, p);
                case "COMPANY_USER_OBJ_SAVE": return companyUserSave(u, p);
                case "TCM_AUTHORITY_TARGET_REQUEST": return authorityRequest(u, key, p);
                case "DRIVER_CASH_POINT_MOVE": return cashPointMove(u, key, p);
                case "SHOP_CASH_POINT_CHARGE": return cashPointCharge(u, key, p);
                case "SEND_MSG_TO_DRIVER": return sendMessage(u, p, true);
                case "SEND_MSG_TO_SHOP": return sendMessage(u, p, false);
                case "RECVMESSAGE_LIST": return messageList(u, pi(p, "msg_type", -1), pi(p, "target_id", 0));
                case "COMPANY_OBJ_LOAD":
                case "COMPANY_OBJ_SAVE":
                case "COMPANY_DRIVER_ALL_DELAY_SEC_SET": return companySetup(u, proc, p);
                case "CASH_MISU_LIST":
                case "CASH_MISU_DEPOSIT_LIST": return misuList(proc, p);
                default: return error("지원하지 않는 요청입니다. (" + proc + ")");
            }
        }
    }

    // ----- login
    private JsonObject login(Map<String, String> p) {
        JsonObject u = null;
        for (JsonObject o : st.list("company_users")) if (s(o, "login_id").equals(ps(p, "login_id"))) u = o;
        if (null == u || !s(u, "login_pw").equals(ps(p, "login_pw"))) return error("아이디 또는 비밀번호가 올바르지 않습니다.");
        if (i(u, "state_cd") != 1) return error("사용이 정지된 계정입니다.");
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, i(u, "company_user_id"));
        JsonObject c = st.company(i(u, "company_id"));
        JsonObject out = new JsonObject();
        out.addProperty("login_key", key);
        out.addProperty("company_user_id", i(u, "company_user_id"));
        out.addProperty("company_user_name", s(u, "company_user_name"));
        out.addProperty("company_id", i(u, "company_id"));
        out.addProperty("company_config_flag", i(c, "config_flag"));
        out.addProperty("company_user_extra_flag", 0);
        out.addProperty("message_text_size_limit", 100);
        out.addProperty("is_web_req_map", 1);
        out.addProperty("map_src_type", 1);
        out.addProperty("locate_x", d(c, "locate_x"));
        out.addProperty("locate_y", d(c, "locate_y"));
        out.add("auth_list", u.getAsJsonArray("auth_list").deepCopy());
        out.add("company", st.companyItem(c));
        server.log("login " + s(u, "login_id") + " -> " + key);
        return out;
    }

    // ----- companies
    private JsonObject companyList(JsonObject u, int companyId, boolean includeSub) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : st.list("companies")) {
            if (st.inScope(i(c, "company_id"), companyId, includeSub)) items.add(st.companyItem(c));
        }
        return listOf(items);
    }

    private JsonObject companySetup(JsonObject u, String proc, Map<String, String> p) {
        int cid = pi(p, "company_id", 0);
        JsonObject c = st.company(cid);
        if (null == c || !mine(u, cid)) return error("업체를 찾을 수 없습니다.");
        if (!c.has("driver_setup")) c.add("driver_setup", new JsonObject());
        JsonObject setup = c.getAsJsonObject("driver_setup");
        if ("COMPANY_DRIVER_ALL_DELAY_SEC_SET".equals(proc)) {
            int delay = pi(p, "delay_sec", -1);
            if (delay < 0) return result(0, "지연 시간을 확인하세요.");
            int n = 0;
            for (JsonObject dr : st.list("drivers")) {
                if (st.under(i(dr, "company_id"), cid)) {
                    dr.addProperty("order_delay_sec", delay);
                    n++;
                }
            }
            setup.addProperty("driver_order_send_delay_sec", delay);
            JsonObject r = result(n, n + "명의 기사에게 " + delay + "초 지연을 적용했습니다.");
            r.addProperty("ret_val", delay);
            return r;
        }
        if ("COMPANY_OBJ_SAVE".equals(proc)) {
            for (String k : SETUP_KEYS) {
                if (p.containsKey(k)) setup.addProperty(k, pi(p, k, 0));
            }
            server.pushSync(comp -> st.under(cid, comp) || st.under(comp, cid), companyChanged());
            JsonObject r = result(1, "저장되었습니다.");
            r.addProperty("ret_key", cid);
            return r;
        }
        JsonObject out = new JsonObject();
        out.addProperty("company_id", cid);
        out.addProperty("company_name", s(c, "company_name"));
        for (String k : SETUP_KEYS) out.addProperty(k, i(setup, k));
        return out;
    }

    static JsonObject companyChanged() {
        JsonObject pkt = new JsonObject();
        pkt.addProperty("cmd", 1002);
        return pkt;
    }

    // ----- riders
    private JsonObject driverList(JsonObject u, Map<String, String> p, boolean find) {
        int cid = company(u, p, find ? "company_id" : "sel_company_id");
        if (cid < 0) return error("조회할 수 없는 업체입니다.");
        boolean sub = pi(p, "is_include_sub", 0) == 1;
        int state = pi(p, "state_cd", -1);
        boolean workOnly = pi(p, "is_work_only", 0) == 1;
        List<Integer> partners = find && pi(p, "is_include_share_company_driver", 0) == 1 ? st.partners(cid) : new ArrayList<>();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject dr : st.list("drivers")) {
            int dc = i(dr, "company_id");
            boolean inside = st.inScope(dc, cid, sub);
            for (int partner : partners) inside |= st.under(dc, partner);
            if (!inside || (state >= 0 && i(dr, "state_cd") != state) || (workOnly && i(dr, "is_attendance") != 1)) continue;
            items.add(st.driverItem(dr));
        }
        return listOf(items);
    }

    private JsonObject driverControlList(JsonObject u, Map<String, String> p) {
        int cid = company(u, p, "company_id");
        if (cid < 0) return error("조회할 수 없는 업체입니다.");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject dr : st.list("drivers")) {
            if (i(dr, "state_cd") != 9 && st.inScope(i(dr, "company_id"), cid, pi(p, "is_include_sub", 0) == 1)) items.add(st.driverControl(dr));
        }
        return listOf(items);
    }

    private JsonObject driverLoad(String proc, int driverId) {
        JsonObject dr = st.driver(driverId);
        if (null == dr) return error("기사를 찾을 수 없습니다.");
        JsonObject out = st.driverControl(dr);
        if ("DRIVER_OBJ_LOAD".equals(proc)) {
            out.addProperty("state_cd", i(dr, "state_cd"));
            out.addProperty("company_name", s(st.company(i(dr, "company_id")), "company_name"));
        }
        return out;
    }

    private JsonObject driverShutdown(JsonObject u, int driverId) {
        JsonObject dr = st.driver(driverId);
        if (null == dr || !mine(u, i(dr, "company_id"))) return result(0, "기사를 찾을 수 없습니다.");
        if (i(dr, "online") == 0) return result(0, s(dr, "driver_name") + " 기사는 이미 로그아웃 상태입니다.");
        dr.addProperty("online", 0);
        int dc = i(dr, "company_id");
        JsonObject pkt = new JsonObject();
        pkt.addProperty("cmd", 1112);
        pkt.addProperty("m_driver_id", driverId);
        pkt.addProperty("m_company_id", dc);
        server.pushReal(comp -> st.under(dc, comp), pkt);
        JsonObject r = result(1, s(dr, "driver_name") + " 기사를 로그아웃 시켰습니다.");
        r.addProperty("ret_key", driverId);
        return r;
    }

    private JsonObject driverAttend(JsonObject u, int driverId, int attend) {
        JsonObject dr = st.driver(driverId);
        if (null == dr || !mine(u, i(dr, "company_id"))) return result(0, "기사를 찾을 수 없습니다.");
        String what = attend == 1 ? "출근" : "퇴근";
        if (i(dr, "is_attendance") == attend) return result(0, s(dr, "driver_name") + " 기사는 이미 " + what + " 상태입니다.");
        dr.addProperty("is_attendance", attend);
        JsonObject r = result(1, s(dr, "driver_name") + " 기사를 " + what + " 처리했습니다.");
        r.addProperty("ret_key", driverId);
        r.addProperty("ret_val", attend);
        return r;
    }

    /** A rider client's position (cmd 1130): stored, and relayed as 1133 (after 1111 if the rider was logged out). */
    void riderPosition(JsonObject pkt) {
        synchronized (st) {
            JsonObject dr = st.driver(i(pkt, "m_driver_id"));
            double x = d(pkt, "m_locate_x"), y = d(pkt, "m_locate_y");
            if (null == dr || x <= 0 || y <= 0) return;
            int dc = i(dr, "company_id");
            IntPredicate sees = comp -> st.under(dc, comp);
            dr.addProperty("loc_x", x);
            dr.addProperty("loc_y", y);
            dr.addProperty("gps_time", st.now());
            if (i(dr, "online") == 0) {
                dr.addProperty("online", 1);
                JsonObject login = new JsonObject();
                login.addProperty("cmd", 1111);
                login.addProperty("m_company_id", dc);
                login.addProperty("m_driver_id", i(dr, "driver_id"));
                login.addProperty("m_driver_name", s(dr, "driver_name"));
                login.addProperty("m_driver_num", s(dr, "driver_num"));
                login.addProperty("m_driver_contact_num", s(dr, "driver_tel"));
                login.addProperty("m_driver_device_num", s(dr, "driver_tel"));
                server.pushReal(sees, login);
            }
            JsonArray a = new JsonArray();
            a.add(st.locateItem(dr));
            server.pushReal(sees, locatePacket(a));
        }
    }

    private static JsonObject locatePacket(JsonArray locateList) {
        JsonObject out = new JsonObject();
        out.addProperty("cmd", 1133);
        out.add("m_locate_list", locateList);
        return out;
    }

    /** 1133 with every logged-in rider the company sees (real-time socket login and locate begin). */
    JsonObject locateList(int companyId) {
        synchronized (st) {
            JsonArray a = new JsonArray();
            for (JsonObject dr : st.list("drivers")) {
                if (i(dr, "online") == 1 && st.under(i(dr, "company_id"), companyId)) a.add(st.locateItem(dr));
            }
            return locatePacket(a);
        }
    }

    // ----- shops
    private JsonObject shopList(JsonObject u, Map<String, String> p) {
        int cid = company(u, p, "sel_company_id");
        if (cid < 0) return error("조회할 수 없는 업체입니다.");
        int state = pi(p, "state_cd", -1);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject sh : st.list("shops")) {
            if (st.inScope(i(sh, "company_id"), cid, pi(p, "is_include_sub", 0) == 1) && (state < 0 || i(sh, "state_cd") == state)) {
                items.add(st.shopItem(sh));
            }
        }
        return listOf(items);
    }

    private JsonObject shopSearch(JsonObject u, Map<String, String> p) {
        int cid = company(u, p, "sel_company_id");
        if (cid < 0) return error("조회할 수 없는 업체입니다.");
        String text = ps(p, "search_key").trim();
        boolean byTel = pi(p, "search_type", 1) == 2;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject sh : st.list("shops")) {
            if (!st.inScope(i(sh, "company_id"), cid, pi(p, "is_include_sub", 0) == 1)) continue;
            String field = byTel ? s(sh, "tel_num") + " " + s(sh, "mobile_num") : s(sh, "shop_name");
            if (!field.contains(text)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("shop_id", i(sh, "shop_id"));
            o.addProperty("shop_name", s(sh, "shop_name"));
            o.addProperty("state_cd", i(sh, "state_cd"));
            o.addProperty("locate_name", s(sh, "loc_nm"));
            o.addProperty("tel_num", s(sh, "tel_num"));
            o.addProperty("shop_cash_amount", i(sh, "point_amount"));
            o.addProperty("company_name", s(st.company(i(sh, "company_id")), "company_name"));
            items.add(o);
        }
        int page = pi(p, "page", 0), rows = pi(p, "rows", 0);
        int total = items.size();
        if (page > 0 && rows > 0) items = items.subList(Math.min(total, (page - 1) * rows), Math.min(total, page * rows));
        JsonObject out = listOf(items);
        out.addProperty("total_count", total);
        return out;
    }

    private JsonObject shopLoad(String proc, int shopId) {
        JsonObject sh = st.shop(shopId);
        if (null == sh) return error("가맹점을 찾을 수 없습니다.");
        if ("SHOP_OBJ_LOAD".equals(proc)) return st.shopItem(sh);
        int cid = i(sh, "company_id");
        JsonObject out = new JsonObject();
        out.addProperty("shop_id", shopId);
        out.addProperty("shop_name", s(sh, "shop_name"));
        out.addProperty("point_amount", i(sh, "point_amount"));
        out.addProperty("company_config_flag", i(st.company(cid), "config_flag"));
        for (int n = 1; n < 5; n++) out.addProperty("company_level_" + n + "_config_flag", i(st.company(st.level(cid, n)), "config_flag"));
        out.addProperty("company_parent_config_flag", i(st.company(i(st.company(cid), "parent_id")), "config_flag"));
        return out;
    }

    private boolean denied(int shopId, int driverId) {
        for (JsonObject o : st.list("shop_deny")) if (i(o, "shop_id") == shopId && i(o, "driver_id") == driverId) return true;
        return false;
    }

    private JsonObject shopDeny(JsonObject u, Map<String, String> p) {
        JsonObject sh = st.shop(pi(p, "shop_id", 0));
        JsonObject dr = st.driver(pi(p, "deny_driver_id", 0));
        if (null == sh || !mine(u, i(sh, "company_id"))) return result(0, "가맹점을 찾을 수 없습니다.");
        if (null == dr) return result(0, "기사를 찾을 수 없습니다.");
        if (denied(i(sh, "shop_id"), i(dr, "driver_id"))) return result(0, "이미 배차금지된 기사입니다.");
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", i(sh, "shop_id"));
        o.addProperty("driver_id", i(dr, "driver_id"));
        o.addProperty("memo", ps(p, "deny_memo"));
        o.addProperty("reg_date", Store.date(st.now()));
        st.add("shop_deny", o);
        return result(1, s(sh, "shop_name") + "에 " + s(dr, "driver_name") + " 기사를 배차금지로 등록했습니다.");
    }

    // ----- orders
    private JsonObject orderStateChange(JsonObject u, Map<String, String> p) {
        long orderId = pl(p, "order_id");
        int newState = pi(p, "req_new_state_cd", -1);
        JsonObject o = st.order(orderId);
        int cur = i(o, "state_cd");
        JsonObject r = result(0, "");
        r.addProperty("order_id", orderId);
        r.addProperty("new_state_cd", cur);
        r.addProperty("new_driver_id", i(o, "driver_id"));
        String refusal = null;
        int newDriver = i(o, "driver_id");
        if (null == o || !st.orderVisible(o, i(u, "company_id"))) refusal = "주문을 찾을 수 없습니다.";
        else if (cur != pi(p, "req_old_state_cd", -1)) refusal = "이미 상태가 바뀐 주문입니다. (현재: " + (cur < STATE_NAMES.length ? STATE_NAMES[cur] : String.valueOf(cur)) + ")";
        else if (cur >= 6) refusal = "완료되었거나 취소된 주문은 바꿀 수 없습니다.";
        else if (newState < 0 || newState > 7) refusal = "바꿀 수 없는 상태입니다.";
        else if (newState >= 3 && newState <= 6) {
            if (pi(p, "extra_data_int", 0) > 0) newDriver = pi(p, "extra_data_int", 0);
            JsonObject dr = st.driver(newDriver);
            if (null == dr) refusal = "배차할 기사를 선택하세요.";
            else if (i(dr, "state_cd") != 1) refusal = s(dr, "driver_name") + " 기사는 근무 상태가 아닙니다.";
            else if (newDriver != i(o, "driver_id") && denied(i(o, "shop_id"), newDriver)) refusal = "가맹점에서 배차를 금지한 기사입니다.";
        } else if (newState <= 2) newDriver = 0;
        if (null != refusal) {
            r.addProperty("ret_msg", refusal);
            return r;
        }
        JsonObject before = o.deepCopy();
        o.addProperty("state_cd", newState);
        o.addProperty("driver_id", newDriver);
        int dc = i(st.driver(newDriver), "company_id");
        o.addProperty("obtain_company_id", newDriver > 0 && !st.under(dc, i(o, "company_id")) ? dc : 0);
        if (newState != 0 && newState != 3 && newState != 7) o.addProperty("tick_" + newState, st.now());
        server.pushSync(comp -> st.orderVisible(before, comp) || st.orderVisible(o, comp), st.stateChangePacket(o));
        r.addProperty("ret_cd", 1);
        r.addProperty("new_state_cd", newState);
        r.addProperty("new_driver_id", newDriver);
        return r;
    }

    private JsonObject orderCopy(JsonObject u, long orderId) {
        JsonObject o = st.order(orderId);
        if (null == o || !st.orderVisible(o, i(u, "company_id"))) return result(0, "주문을 찾을 수 없습니다.");
        JsonObject copy = o.deepCopy();
        long id = st.nextId("orders", "order_id");
        copy.addProperty("order_id", id);
        copy.addProperty("original_order_id", orderId);
        copy.addProperty("state_cd", 1);
        copy.addProperty("driver_id", 0);
        copy.addProperty("obtain_company_id", 0);
        for (int n : new int[]{4, 5, 6}) copy.remove("tick_" + n);
        copy.addProperty("tick_1", st.now());
        copy.addProperty("tick_2", st.now());
        st.add("orders", copy);
        server.pushSync(comp -> st.orderVisible(copy, comp), st.orderPacket(copy));
        JsonObject r = result(1, "주문을 복사했습니다. (새 주문 " + id + ")");
        r.addProperty("ret_key", id);
        return r;
    }

    private JsonObject orderExtraFlag(JsonObject u, long orderId, int flag) {
        JsonObject o = st.order(orderId);
        if (null == o || !st.orderVisible(o, i(u, "company_id"))) return result(0, "주문을 찾을 수 없습니다.");
        o.addProperty("extra_flag", flag);
        server.pushSync(comp -> st.orderVisible(o, comp), st.orderPacket(o));
        JsonObject r = result(1, (flag & 0x4000) != 0 ? "배차대기로 설정했습니다." : "배차대기를 풀었습니다.");
        r.addProperty("ret_key", orderId);
        r.addProperty("ret_val", flag);
        return r;
    }

    /** Adds an order given in the seed's form (stand-in use, e.g. tests) and pushes it as 1201. */
    long addOrder(JsonObject o) {
        synchronized (st) {
            long id = l(o, "order_id") > 0 ? l(o, "order_id") : st.nextId("orders", "order_id");
            o.addProperty("order_id", id);
            if (!o.has("tick_1")) o.addProperty("tick_1", st.now() - 60L * i(o, "age_min"));
            if (!o.has("tick_2")) o.addProperty("tick_2", l(o, "tick_1"));
            st.add("orders", o);
            server.pushSync(comp -> st.orderVisible(o, comp), st.orderPacket(o));
            return id;
        }
    }

    /** Every order the company sees, as 1201 packets (sync socket login). */
    List<JsonObject> orderPackets(int companyId) {
        synchronized (st) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.list("orders")) if (st.orderVisible(o, companyId)) out.add(st.orderPacket(o));
            return out;
        }
    }

    // ----- order shares
    private JsonObject shareItem(JsonObject sh) {
        JsonObject o = new JsonObject();
        o.addProperty("owner_id", s(sh, "owner_id"));
        o.addProperty("view_seq", i(sh, "view_seq"));
        o.addProperty("company_id", i(sh, "company_id"));
        o.addProperty("company_name", s(st.company(i(sh, "company_id")), "company_name"));
        o.addProperty("share_company_id", i(sh, "share_company_id"));
        o.addProperty("share_company_name", s(st.company(i(sh, "share_company_id")), "company_name"));
        o.addProperty("share_state_cd", i(sh, "share_state_cd"));
        return o;
    }

    private JsonObject shareList(JsonObject u, String proc, Map<String, String> p) {
        boolean own = "COMPANY_ORDER_SHARE_LIST".equals(proc);
        int cid = company(u, p, own ? "company_id" : "sel_company_id");
        if (cid < 0) return error("조회할 수 없는 업체입니다.");
        List<JsonObject> shares = st.list("shares");
        shares.sort(Comparator.comparingInt(o -> i(o, "view_seq")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject sh : shares) {
            if (i(sh, "share_company_id") != cid && !(own && i(sh, "company_id") == cid)) continue; // own list: either side
            if (!"COMPANY_ORDER_OBTAIN_SHOP_LIST".equals(proc)) {
                items.add(shareItem(sh));
            } else if (i(sh, "share_state_cd") == 1) {
                for (JsonObject shop : st.list("shops")) {
                    if (!st.under(i(shop, "company_id"), i(sh, "company_id"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("shop_id", i(shop, "shop_id"));
                    items.add(o);
                }
            }
        }
        return listOf(items);
    }

    private JsonObject share(JsonObject u, String proc, Map<String, String> p) {
        int cid = pi(p, "company_id", 0), other = pi(p, "share_company_id", 0);
        if (!mine(u, "COMPANY_ORDER_SHARE_STATE_SET".equals(proc) ? other : cid)) return error("업체를 찾을 수 없습니다."); // the receiving side sets the state
        JsonObject sh = null;
        for (JsonObject o : st.list("shares")) if (i(o, "company_id") == cid && i(o, "share_company_id") == other) sh = o;
        if ("COMPANY_ORDER_SHARE_SAVE".equals(proc)) {
            if (null == st.company(other) || other == cid) return result(0, "공유할 업체를 찾을 수 없습니다.");
            if (null == sh) {
                sh = new JsonObject();
                sh.addProperty("owner_id", s(u, "login_id"));
                sh.addProperty("company_id", cid);
                sh.addProperty("share_company_id", other);
                sh.addProperty("share_state_cd", 1);
                st.add("shares", sh);
            }
            sh.addProperty("view_seq", pi(p, "view_seq", 0));
        } else if (null == sh) {
            return "COMPANY_ORDER_SHARE_LOAD".equals(proc) ? error("공유 설정을 찾을 수 없습니다.") : result(0, "공유 설정을 찾을 수 없습니다.");
        }
        if ("COMPANY_ORDER_SHARE_LOAD".equals(proc)) return shareItem(sh);
        String msg = "저장했습니다.";
        if ("COMPANY_ORDER_SHARE_DEL".equals(proc)) {
            st.remove("shares", sh);
            msg = "공유 설정을 삭제했습니다.";
        } else if ("COMPANY_ORDER_SHARE_STATE_SET".equals(proc)) {
            int state = pi(p, "share_state_cd", 0);
            if (state != 1 && state != 2) return result(0, "바꿀 수 없는 상태입니다.");
            sh.addProperty("share_state_cd", state);
            msg = state == 1 ? "주문 공유를 시작했습니다." : "주문 공유를 멈췄습니다.";
        }
        server.pushSync(comp -> comp == cid || comp == other, companyChanged());
        return result(1, msg);
    }

    // ----- staff users
    private JsonObject companyUserList(JsonObject u, Map<String, String> p) {
        int cid = company(u, p, "company_id");
        if (cid < 0) return error("조회할 수 없는 업체입니다.");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject cu : st.list("company_users")) {
            if (!st.under(i(cu, "company_id"), cid)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"company_user_id", "company_id", "state_cd"}) o.addProperty(k, i(cu, k));
            for (String k : new String[]{"company_user_name", "company_user_num", "login_id", "contact_num"}) o.addProperty(k, s(cu, k));
            o.addProperty("company_name", s(st.company(i(cu, "company_id")), "company_name"));
            items.add(o);
        }
        return listOf(items);
    }

    private JsonObject companyUserSave(JsonObject u, Map<String, String> p) {
        int cid = pi(p, "company_id", 0);
        boolean isNew = pi(p, "is_new", 0) == 1;
        if (!has(u, isNew ? "COMPANY_USER_OBJ_ADD" : "COMPANY_USER_OBJ_EDIT")) return error("권한이 없습니다.");
        if (null == st.company(cid) || !mine(u, cid)) return result(0, "업체를 찾을 수 없습니다.");
        String loginId = ps(p, "login_id").trim();
        JsonObject cu = null;
        for (JsonObject o : st.list("company_users")) if (s(o, "login_id").equals(loginId)) cu = o;
        if (isNew) {
            if (loginId.isEmpty()) return result(0, "아이디를 입력하세요.");
            if (null != cu) return result(0, "이미 쓰고 있는 아이디입니다.");
            if (ps(p, "login_pw").isEmpty()) return result(0, "비밀번호를 입력하세요.");
            cu = new JsonObject();
            cu.addProperty("company_user_id", st.nextId("company_users", "company_user_id"));
            cu.addProperty("login_id", loginId);
            JsonArray auth = new JsonArray();
            for (String a : new String[]{"ORDER_OBJ_LIST", "DRIVER_OBJ_LIST", "SHOP_OBJ_LIST", "NOTICE_TAB"}) auth.add(a);
            cu.add("auth_list", auth);
            st.add("company_users", cu);
        } else if (null == cu || !mine(u, i(cu, "company_id"))) {
            return result(0, "직원을 찾을 수 없습니다.");
        }
        cu.addProperty("company_id", cid);
        if (!ps(p, "login_pw").isEmpty()) cu.addProperty("login_pw", ps(p, "login_pw"));
        for (String k : new String[]{"company_user_name", "company_user_num", "contact_num"}) cu.addProperty(k, ps(p, k));
        cu.addProperty("state_cd", pi(p, "state_cd", 1));
        JsonObject r = result(1, isNew ? "직원을 등록했습니다." : "저장했습니다.");
        r.addProperty("ret_key", i(cu, "company_user_id"));
        return r;
    }

    // ----- authority numbers and cash points
    private JsonObject authorityRequest(JsonObject u, String key, Map<String, String> p) {
        String num = String.format("%06d", random.nextInt(1_000_000));
        JsonObject a = new JsonObject();
        a.addProperty("num", num);
        a.addProperty("target_type", pi(p, "req_target_type_cd", 0));
        a.addProperty("target_id", pi(p, "req_target_id", 0));
        a.addProperty("tag", ps(p, "req_tag"));
        a.addProperty("expires", st.now() + 180);
        authNums.put(key, a);
        lastAuthNum = num;
        server.log("authority number " + num + " for " + s(u, "login_id") + " (" + s(u, "contact_num") + "), tag " + ps(p, "req_tag")
                + ", target " + i(a, "target_type") + ":" + i(a, "target_id"));
        JsonObject r = result(1, s(u, "contact_num") + " 번호로 인증번호를 보냈습니다.");
        r.addProperty("ret_val", 120);
        return r;
    }

    /** The authority record for the request, or null when the number is wrong or expired. */
    private JsonObject checkAuthority(String key, Map<String, String> p) {
        String reqKey = ps(p, "req_authority_key").isEmpty() ? key : ps(p, "req_authority_key");
        JsonObject a = authNums.get(reqKey);
        if (null == a || !reqKey.equals(key) || l(a, "expires") < st.now() || !s(a, "num").equals(ps(p, "req_authority_num").trim())) return null;
        return a;
    }

    /** The shop's company, its levels 1-4 or its parent use SMS authority numbers for shop → rider moves (config_flag 0x4), as the app's point screen reads them. */
    private boolean needsAuthority(int cid) {
        int flags = i(st.company(cid), "config_flag") | i(st.company(i(st.company(cid), "parent_id")), "config_flag");
        for (int n = 1; n < 5; n++) flags |= i(st.company(st.level(cid, n)), "config_flag");
        return (flags & 4) != 0;
    }

    private JsonObject cashPointMove(JsonObject u, String key, Map<String, String> p) {
        JsonObject dr = st.driver(pi(p, "driver_id", 0));
        JsonObject sh = st.shop(pi(p, "shop_id", 0));
        int amount = pi(p, "deposit_amount", 0);
        boolean toDriver = pi(p, "cash_move_direction", 0) == 1;
        if (null == dr || !mine(u, i(dr, "company_id"))) return result(0, "기사를 찾을 수 없습니다.");
        if (null == sh || !mine(u, i(sh, "company_id"))) return result(0, "가맹점을 찾을 수 없습니다.");
        if (amount <= 0) return result(0, "옮길 금액을 입력하세요.");
        if (toDriver && needsAuthority(i(sh, "company_id")) && null == checkAuthority(key, p)) return result(0, "인증번호가 올바르지 않습니다.");
        JsonObject from = toDriver ? sh : dr, to = toDriver ? dr : sh;
        if (i(from, "point_amount") < amount) {
            return result(0, (toDriver ? "가맹점" : "기사") + " 잔액이 부족합니다. (잔액 " + i(from, "point_amount") + "원)");
        }
        from.addProperty("point_amount", i(from, "point_amount") - amount);
        to.addProperty("point_amount", i(to, "point_amount") + amount);
        authNums.remove(key);
        JsonObject log = new JsonObject();
        log.addProperty("driver_id", i(dr, "driver_id"));
        log.addProperty("shop_id", i(sh, "shop_id"));
        log.addProperty("direction", toDriver ? 1 : 0);
        log.addProperty("amount", amount);
        log.addProperty("deposit_type_cd", pi(p, "deposit_type_cd", 0));
        log.addProperty("memo", ps(p, "memo"));
        log.addProperty("company_user_id", i(u, "company_user_id"));
        log.addProperty("reg_date", Store.date(st.now()));
        st.add("cash_log", log);
        JsonObject r = result(1, amount + "원을 옮겼습니다. (기사 잔액 " + i(dr, "point_amount") + "원, 가맹점 잔액 " + i(sh, "point_amount") + "원)");
        r.addProperty("ret_val", amount);
        return r;
    }

    private JsonObject cashPointCharge(JsonObject u, String key, Map<String, String> p) {
        int price = pi(p, "charge_price", 0);
        if (price <= 0) return result(0, "충전 금액을 입력하세요.");
        JsonObject a = checkAuthority(key, p);
        if (null == a) return result(0, "인증번호가 올바르지 않습니다.");
        boolean driver = i(a, "target_type") == 1;
        JsonObject target = driver ? st.driver(i(a, "target_id")) : st.shop(i(a, "target_id"));
        if (null == target || !mine(u, i(target, "company_id"))) return result(0, "충전 대상을 찾을 수 없습니다.");
        authNums.remove(key);
        target.addProperty("point_amount", i(target, "point_amount") + price);
        int total = price + (pi(p, "add_vat", 0) == 1 ? price / 10 : 0);
        long misuId = 0;
        if (pi(p, "misu_type_cd", 0) > 0) {
            misuId = st.nextId("misu", "misu_id");
            JsonObject m = new JsonObject();
            m.addProperty("misu_id", misuId);
            m.addProperty("user_type", driver ? "DRV" : "SHP");
            m.addProperty("target_id", i(a, "target_id"));
            m.addProperty("kind", 1);
            m.addProperty("amount", total);
            m.addProperty("memo", ps(p, "memo"));
            m.addProperty("reg_date", Store.date(st.now()));
            m.addProperty("settled", 0);
            st.add("misu", m);
        }
        JsonObject r = result(1, price + "원을 충전했습니다." + (misuId > 0 ? " (미수 " + total + "원)" : ""));
        r.addProperty("ret_key", misuId);
        r.addProperty("ret_val", i(target, "point_amount"));
        return r;
    }

    private JsonObject misuList(String proc, Map<String, String> p) {
        String type = ps(p, "user_type");
        int target = pi(p, "target_id", 0);
        if (null == ("DRV".equals(type) ? st.driver(target) : "SHP".equals(type) ? st.shop(target) : null)) return error("대상을 찾을 수 없습니다.");
        int settled = "CASH_MISU_DEPOSIT_LIST".equals(proc) ? 1 : 0;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : st.list("misu")) {
            if (!s(m, "user_type").equals(type) || i(m, "target_id") != target || i(m, "kind") != pi(p, "list_type", 1) || i(m, "settled") != settled) continue;
            JsonObject o = new JsonObject();
            o.addProperty("misu_id", l(m, "misu_id"));
            o.addProperty("reg_date", s(m, "reg_date"));
            o.addProperty("amount", i(m, "amount"));
            o.addProperty("memo", s(m, "memo"));
            items.add(o);
        }
        items.sort((a, b) -> s(b, "reg_date").compareTo(s(a, "reg_date")));
        return listOf(items);
    }

    // ----- messages
    private JsonObject sendMessage(JsonObject u, Map<String, String> p, boolean toDrivers) {
        String body = ps(p, "message_body").trim();
        if (body.isEmpty()) return result(0, "메시지 내용을 입력하세요.");
        int type = pi(p, "message_type_cd", 0), toId = pi(p, "to_id", 0), toCompany = pi(p, "to_company_id", 0);
        if (type == 2 && !mine(u, toCompany)) return result(0, "업체를 찾을 수 없습니다.");
        int n = 0;
        for (JsonObject t : st.list(toDrivers ? "drivers" : "shops")) {
            int id = i(t, toDrivers ? "driver_id" : "shop_id"), tc = i(t, "company_id");
            boolean to = type == 0 ? id == toId : i(t, "state_cd") != 9 && st.under(tc, type == 2 ? toCompany : i(u, "company_id"));
            if (!to) continue;
            JsonObject m = new JsonObject();
            m.addProperty("msg_id", st.nextId("sent_messages", "msg_id"));
            m.addProperty("to_type", toDrivers ? 0 : 1);
            m.addProperty("to_id", id);
            m.addProperty("from_company_user_id", i(u, "company_user_id"));
            m.addProperty("message_head", ps(p, "message_head"));
            m.addProperty("message_body", body);
            m.addProperty("is_read", 0);
            m.addProperty("reg_date", Store.date(st.now()));
            st.add("sent_messages", m);
            n++;
        }
        if (n == 0) return result(0, toDrivers ? "받을 기사가 없습니다." : "받을 가맹점이 없습니다.");
        JsonObject r = result(n, n + (toDrivers ? "명의 기사" : "곳의 가맹점") + "에게 메시지를 보냈습니다.");
        r.addProperty("ret_val", n);
        return r;
    }

    private JsonObject messageList(JsonObject u, int msgType, int targetId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : st.list("messages")) {
            int type = i(m, "src_type");
            if (!mine(u, i(m, "company_id")) || (msgType >= 0 && type != msgType) || (targetId > 0 && i(m, "src_id") != targetId)) continue;
            JsonObject src = type == 0 ? st.driver(i(m, "src_id")) : st.shop(i(m, "src_id"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"msg_id", "company_id", "src_type", "src_id", "is_read"}) o.addProperty(k, i(m, k));
            for (String k : new String[]{"msg_title", "msg_contents", "reg_date"}) o.addProperty(k, s(m, k));
            o.addProperty("src_name", s(src, type == 0 ? "driver_name" : "shop_name"));
            items.add(o);
        }
        items.sort((a, b) -> s(b, "reg_date").compareTo(s(a, "reg_date")));
        return listOf(items);
    }

    // ----- map address search (WebMapSearchAPIV2.aspx)
    JsonObject mapSearch(String key, double x, double y, String body) {
        synchronized (st) {
            if (null == user(key)) return error("로그인 정보가 없습니다. 다시 로그인해 주세요.");
            String text = "";
            try {
                text = s(JsonParser.parseString(body).getAsJsonObject(), "search_text").trim();
            } catch (RuntimeException ignored) {
                // no body: a plain coordinate lookup
            }
            List<JsonObject> found = new ArrayList<>();
            if (text.isEmpty()) {
                JsonObject near = st.nearestPlace(x, y);
                if (null != near) found.add(near);
            } else {
                for (JsonObject pl : st.list("places")) {
                    if ((s(pl, "name") + " " + s(pl, "address") + " " + s(pl, "road_address")).contains(text)) found.add(pl);
                }
                found.sort(Comparator.comparingDouble(pl -> Store.distance(x, y, d(pl, "x"), d(pl, "y"))));
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject pl : found) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"address", "road_address", "name"}) o.addProperty(k, s(pl, k));
                o.addProperty("x", d(pl, "x"));
                o.addProperty("y", d(pl, "y"));
                items.add(o);
            }
            return listOf(items);
        }
    }
}
