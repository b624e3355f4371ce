/* Stand-in for the delivery company's server, written from the app's calls: the in-memory store it works on, seeded from a data file. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Companies, staff users, riders, shops, orders, shares, deny entries, messages, unpaid entries
 * and places, each a list of JSON objects under the seed's keys. Callers lock on the store.
 */
class Store {
    final JsonObject data;
    final long startSec = System.currentTimeMillis() / 1000;

    Store(Path seed) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject o : list("orders")) {
            long t = startSec - 60L * i(o, "age_min");
            o.addProperty("tick_1", t);
            o.addProperty("tick_2", t);
            int st = i(o, "state_cd");
            if (st >= 3 && st <= 6) o.addProperty("tick_4", t + 120);
            if (st >= 5 && st <= 6) o.addProperty("tick_5", t + 600);
            if (st == 6) o.addProperty("tick_6", t + 1500);
        }
        for (String key : new String[]{"messages", "misu"}) {
            for (JsonObject o : list(key)) o.addProperty("reg_date", date(startSec - 60L * i(o, "age_min")));
        }
        for (JsonObject d : list("drivers")) d.addProperty("gps_time", startSec);
    }

    // ----- access
    List<JsonObject> list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    void add(String key, JsonObject o) {
        list(key);
        data.getAsJsonArray(key).add(o);
    }

    void remove(String key, JsonObject o) {
        data.getAsJsonArray(key).remove(o);
    }

    JsonObject find(String key, String idKey, long id) {
        for (JsonObject o : list(key)) if (l(o, idKey) == id) return o;
        return null;
    }

    long nextId(String key, String idKey) {
        long max = 0;
        for (JsonObject o : list(key)) max = Math.max(max, l(o, idKey));
        return max + 1;
    }

    JsonObject company(int id) { return find("companies", "company_id", id); }
    JsonObject driver(int id) { return find("drivers", "driver_id", id); }
    JsonObject shop(int id) { return find("shops", "shop_id", id); }
    JsonObject order(long id) { return find("orders", "order_id", id); }

    static int i(JsonObject o, String k) { return null == o || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsInt(); }
    static long l(JsonObject o, String k) { return null == o || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsLong(); }
    static double d(JsonObject o, String k) { return null == o || !o.has(k) || o.get(k).isJsonNull() ? 0 : o.get(k).getAsDouble(); }
    static String s(JsonObject o, String k) { return null == o || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString(); }

    long now() { return System.currentTimeMillis() / 1000; }

    static String date(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    // ----- company tree
    int level(int companyId, int n) {
        JsonObject c = company(companyId);
        return null == c ? 0 : c.getAsJsonArray("levels").get(n).getAsInt();
    }

    /** True when the company is the ancestor itself or lies below it (parent or any level). */
    boolean under(int companyId, int ancestor) {
        if (companyId <= 0 || ancestor <= 0) return false;
        if (companyId == ancestor) return true;
        JsonObject c = company(companyId);
        if (null == c) return false;
        if (i(c, "parent_id") == ancestor) return true;
        for (JsonElement e : c.getAsJsonArray("levels")) if (e.getAsInt() == ancestor) return true;
        return false;
    }

    /** A company given by an entity seen by a client of the given company, with or without sub companies. */
    boolean inScope(int companyId, int selected, boolean includeSub) {
        return includeSub ? under(companyId, selected) : companyId == selected;
    }

    /** Companies linked to this one by a running order share, either way. */
    List<Integer> partners(int companyId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject sh : list("shares")) {
            if (i(sh, "share_state_cd") != 1) continue;
            if (i(sh, "company_id") == companyId) out.add(i(sh, "share_company_id"));
            if (i(sh, "share_company_id") == companyId) out.add(i(sh, "company_id"));
        }
        return out;
    }

    /** The company's level 0-4 ids and parent id, under the given name prefix. */
    void putLevels(JsonObject out, String prefix, int companyId) {
        for (int n = 0; n < 5; n++) out.addProperty(prefix + "company_level_" + n + "_id", level(companyId, n));
        out.addProperty(prefix + "company_parent_id", i(company(companyId), "parent_id"));
    }

    void putCompanyTree(JsonObject out, int companyId) {
        putLevels(out, "", companyId);
        out.addProperty("company_config_flag", i(company(companyId), "config_flag"));
        out.addProperty("company_level_1_config_flag", i(company(level(companyId, 1)), "config_flag"));
    }

    // ----- orders
    /** Seen by a client of the company: own tree, obtaining company, rider's company or a running share. */
    boolean orderVisible(JsonObject o, int companyId) {
        int oc = i(o, "company_id");
        if (under(oc, companyId) || under(i(o, "obtain_company_id"), companyId)) return true;
        JsonObject d = driver(i(o, "driver_id"));
        if (null != d && under(i(d, "company_id"), companyId)) return true;
        for (JsonObject sh : list("shares")) {
            if (i(sh, "share_state_cd") == 1 && i(sh, "company_id") == oc && under(i(sh, "share_company_id"), companyId)) return true;
        }
        return false;
    }

    int[] orderCounts(int shopId, int driverId) {
        int[] n = new int[4]; // wait, running, done, done shop cost
        for (JsonObject o : list("orders")) {
            if ((shopId > 0 && i(o, "shop_id") != shopId) || (driverId > 0 && i(o, "driver_id") != driverId)) continue;
            int st = i(o, "state_cd");
            if (st <= 2) n[0]++;
            else if (st <= 5) n[1]++;
            else if (st == 6) { n[2]++; n[3] += i(o, "shop_cost"); }
        }
        return n;
    }

    /** The order as a sync packet 1201 (SyncPacket.OrderResponse fields). */
    JsonObject orderPacket(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("cmd", 1201);
        int cid = i(o, "company_id");
        JsonObject shop = shop(i(o, "shop_id"));
        p.addProperty("orderId", l(o, "order_id"));
        p.addProperty("orderNum", String.valueOf(l(o, "order_id")));
        p.addProperty("orderTypeCd", 0);
        p.addProperty("originalOrderId", l(o, "original_order_id"));
        p.addProperty("callDatetimeTicks", l(o, "tick_1"));
        p.addProperty("callerLine", "");
        p.addProperty("callerId", s(shop, "tel_num"));
        p.addProperty("companyId", cid);
        p.addProperty("companyName", s(company(cid), "company_name"));
        for (int n = 0; n < 5; n++) p.addProperty("companyCompanyLevel" + n + "Id", level(cid, n));
        p.addProperty("companyCompanyParentId", i(company(cid), "parent_id"));
        p.addProperty("stateCd", i(o, "state_cd"));
        for (int n : new int[]{1, 2, 4, 5, 6}) p.addProperty("dateTicks" + n, l(o, "tick_" + n));
        p.addProperty("extraFlag", i(o, "extra_flag"));
        p.addProperty("dptLocateCryptX", d(shop, "loc_x"));
        p.addProperty("dptLocateCryptY", d(shop, "loc_y"));
        p.addProperty("dptLocatePre", "");
        p.addProperty("dptLocateName", s(shop, "loc_nm"));
        p.addProperty("dptPersonTelNum", s(shop, "tel_num"));
        p.addProperty("arvLocateCryptX", d(o, "arv_x"));
        p.addProperty("arvLocateCryptY", d(o, "arv_y"));
        p.addProperty("arvLocateName", s(o, "arv_name"));
        p.addProperty("arvLocateAddress", s(o, "arv_addr"));
        p.addProperty("arvLocateAlternativeAddress", "");
        p.addProperty("arvLocateMemo", s(o, "arv_memo"));
        p.addProperty("arvPersonTelNum", s(o, "arv_tel"));
        p.addProperty("locateDistance", (int) distance(d(shop, "loc_x"), d(shop, "loc_y"), d(o, "arv_x"), d(o, "arv_y")));
        p.addProperty("shopId", i(o, "shop_id"));
        p.addProperty("shopName", s(shop, "shop_name"));
        p.addProperty("shopCost", i(o, "shop_cost"));
        p.addProperty("shopRequestTime", i(o, "request_min"));
        p.addProperty("shopRequestMemo", "");
        p.addProperty("customerCost", i(o, "customer_cost"));
        p.addProperty("customerPayTypeCd", i(o, "pay_type"));
        putOrderDriver(p, o);
        p.addProperty("message0", "");
        return p;
    }

    /** The order's state change as a sync packet 1203 (SyncPacket.OrderStateChange fields). */
    JsonObject stateChangePacket(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("cmd", 1203);
        p.addProperty("orderId", l(o, "order_id"));
        p.addProperty("newStateCd", i(o, "state_cd"));
        putOrderDriver(p, o);
        p.addProperty("newDriverId", p.get("driverId").getAsInt());
        p.addProperty("newDriverName", p.get("driverName").getAsString());
        return p;
    }

    private void putOrderDriver(JsonObject p, JsonObject o) {
        JsonObject d = driver(i(o, "driver_id"));
        int dc = i(d, "company_id");
        int oc = i(o, "obtain_company_id");
        p.addProperty("driverId", i(d, "driver_id"));
        p.addProperty("driverName", s(d, "driver_name"));
        p.addProperty("driverNum", s(d, "driver_num"));
        p.addProperty("driverContactNum", s(d, "driver_tel"));
        p.addProperty("driverCompanyId", dc);
        p.addProperty("obtainCompanyId", oc);
        for (int n = 1; n < 5; n++) {
            p.addProperty("driverCompanyLevel" + n + "Id", level(dc, n));
            p.addProperty("obtainCompanyLevel" + n + "Id", level(oc, n));
        }
    }

    // ----- riders
    /** The rider as an ObjDriverList.Item (short JSON names). */
    JsonObject driverItem(JsonObject d) {
        JsonObject out = new JsonObject();
        int cid = i(d, "company_id");
        out.addProperty("did", i(d, "driver_id"));
        out.addProperty("state", i(d, "state_cd"));
        out.addProperty("cid", cid);
        out.addProperty("cnm", s(company(cid), "company_name"));
        out.addProperty("dnm", s(d, "driver_name"));
        out.addProperty("dno", s(d, "driver_num"));
        out.addProperty("dhp", s(d, "driver_tel"));
        out.addProperty("online", i(d, "online"));
        out.addProperty("locate_address", placeAddress(d(d, "loc_x"), d(d, "loc_y")));
        out.addProperty("loc_x", d(d, "loc_x"));
        out.addProperty("loc_y", d(d, "loc_y"));
        out.addProperty("driver_point_amount", String.valueOf(i(d, "point_amount")));
        out.addProperty("driver_info", s(d, "driver_info"));
        out.addProperty("is_attendance", i(d, "is_attendance"));
        int[] n = orderCounts(0, i(d, "driver_id"));
        out.addProperty("running_count", n[1]);
        out.addProperty("done_count", n[2]);
        putCompanyTree(out, cid);
        return out;
    }

    /** The rider as an ObjDriverControl (control map, locate reply). */
    JsonObject driverControl(JsonObject d) {
        JsonObject out = new JsonObject();
        int cid = i(d, "company_id");
        out.addProperty("company_id", cid);
        out.addProperty("driver_id", i(d, "driver_id"));
        out.addProperty("driver_name", s(d, "driver_name"));
        out.addProperty("driver_num", s(d, "driver_num"));
        out.addProperty("driver_contact_num", s(d, "driver_tel"));
        out.addProperty("driver_device_num", s(d, "driver_tel"));
        out.addProperty("is_login", i(d, "online"));
        out.addProperty("locate_crypt_x", d(d, "loc_x"));
        out.addProperty("locate_crypt_y", d(d, "loc_y"));
        out.addProperty("locate_name", placeName(d(d, "loc_x"), d(d, "loc_y")));
        out.addProperty("locate_address", placeAddress(d(d, "loc_x"), d(d, "loc_y")));
        int[] n = orderCounts(0, i(d, "driver_id"));
        out.addProperty("running_count", n[1]);
        out.addProperty("done_count", n[2]);
        out.addProperty("gps_time", l(d, "gps_time"));
        out.addProperty("locate_flag", d(d, "loc_x") > 0 ? 1 : 0);
        putLevels(out, "", cid);
        return out;
    }

    /** One entry of the real-time position lists (PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem). */
    JsonObject locateItem(JsonObject d) {
        JsonObject out = new JsonObject();
        int cid = i(d, "company_id");
        out.addProperty("m_driver_id", i(d, "driver_id"));
        out.addProperty("m_company_id", cid);
        out.addProperty("m_is_login", i(d, "online"));
        out.addProperty("m_locate_flag", d(d, "loc_x") > 0 ? 1 : 0);
        out.addProperty("m_locate_x", d(d, "loc_x"));
        out.addProperty("m_locate_y", d(d, "loc_y"));
        out.addProperty("m_locate_name", placeName(d(d, "loc_x"), d(d, "loc_y")));
        out.addProperty("m_gps_time", l(d, "gps_time"));
        putLevels(out, "m_", cid);
        out.addProperty("m_driver_name", s(d, "driver_name"));
        out.addProperty("m_driver_num", s(d, "driver_num"));
        out.addProperty("m_driver_contact_num", s(d, "driver_tel"));
        return out;
    }

    // ----- shops
    /** The shop as an ObjShopList.Item (short JSON names). */
    JsonObject shopItem(JsonObject sh) {
        JsonObject out = new JsonObject();
        int cid = i(sh, "company_id");
        out.addProperty("sid", i(sh, "shop_id"));
        out.addProperty("snm", s(sh, "shop_name"));
        out.addProperty("cid", cid);
        out.addProperty("cnm", s(company(cid), "company_name"));
        out.addProperty("state_cd", i(sh, "state_cd"));
        out.addProperty("tel_no", s(sh, "tel_num"));
        out.addProperty("mobile_num", s(sh, "mobile_num"));
        out.addProperty("loc_x", d(sh, "loc_x"));
        out.addProperty("loc_y", d(sh, "loc_y"));
        out.addProperty("loc_nm", s(sh, "loc_nm"));
        out.addProperty("loc_addr", s(sh, "loc_addr"));
        out.addProperty("online", i(sh, "online"));
        out.addProperty("shop_point_amount", i(sh, "point_amount"));
        putCompanyTree(out, cid);
        int[] n = orderCounts(i(sh, "shop_id"), 0);
        out.addProperty("order_count_wait", n[0]);
        out.addProperty("order_count_running", n[1]);
        out.addProperty("order_count_complete", n[2]);
        out.addProperty("shop_cost_complete", n[3]);
        out.addProperty("additional_cost_flag", 0);
        return out;
    }

    /** The company as an ObjRegCompanyList.Item. */
    JsonObject companyItem(JsonObject c) {
        JsonObject out = new JsonObject();
        int cid = i(c, "company_id");
        out.addProperty("company_id", cid);
        out.addProperty("company_name", s(c, "company_name"));
        out.addProperty("company_num", s(c, "company_num"));
        out.addProperty("company_level_cd", i(c, "company_level_cd"));
        out.addProperty("locate_crypt_x", d(c, "locate_x"));
        out.addProperty("locate_crypt_y", d(c, "locate_y"));
        out.addProperty("company_cash_amount", i(c, "cash_amount"));
        out.addProperty("company_shop_config_flag", 0);
        out.addProperty("company_level_1_config_extend_flag", 0);
        out.addProperty("vaccount_info", s(c, "vaccount_info"));
        putCompanyTree(out, cid);
        return out;
    }

    // ----- places
    static double distance(double x1, double y1, double x2, double y2) {
        double dx = (x2 - x1) * 88_800, dy = (y2 - y1) * 111_000; // metres near latitude 37
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** The nearest place within 5 km, or null. */
    JsonObject nearestPlace(double x, double y) {
        JsonObject best = null;
        double bestDist = 5000;
        if (x <= 0 || y <= 0) return null;
        for (JsonObject p : list("places")) {
            double dist = distance(x, y, d(p, "x"), d(p, "y"));
            if (dist < bestDist) { bestDist = dist; best = p; }
        }
        return best;
    }

    String placeName(double x, double y) { return s(nearestPlace(x, y), "name"); }

    String placeAddress(double x, double y) { return s(nearestPlace(x, y), "road_address"); }
}
