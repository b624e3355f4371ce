package norsaria.companyuser.mobileapp.manager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.appmain.AppDoc;
import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.model.ShareCompanyList;
import norsaria.companyuser.mobileapp.object.ObjDriverControl;
import norsaria.companyuser.mobileapp.object.ObjDriverList;

/**
 * Orders received from the server, keyed by orderId (AppDoc.mRecvOrderPool). Entries are shared
 * instances: changes made here are seen by every screen holding the Order.
 */
public class ContainerOrderPool {
    private final ConcurrentHashMap<Long, Order> orders = new ConcurrentHashMap<>();

    public Order get(long orderId) {
        return orders.get(orderId);
    }

    /**
     * A new order is stored as given; a known one is merged into the pooled instance, keeping its
     * previous rider in oldDriverId.
     */
    public Order add(Order order) {
        Order old = orders.putIfAbsent(order.getOrderId(), order);
        if (null == old) return order;
        old.setOldDriverId(old.getDriverId());
        old.setData(order);
        return old;
    }

    /** A copy; changes to the pool do not affect it. */
    public ArrayList<Order> getList() {
        return new ArrayList<>(orders.values());
    }

    public int getCount(int stateCd) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.getStateCd() == stateCd) ++count;
        }
        return count;
    }

    /** States 1 and 2 (received, accepted). */
    public int getAcceptCount() {
        return getCount(1) + getCount(2);
    }

    /** States 3 and 4 (assigned, confirmed). */
    public int getBaechaCount() {
        return getCount(3) + getCount(4);
    }

    public int getPickUpCount() {
        return getCount(5);
    }

    public ArrayList<Order> getDriverOrderList(int driverId) {
        ArrayList<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.getDriverId() == driverId) list.add(order);
        }
        return list;
    }

    public int getDriverOrderCount(int driverId, int stateCd) {
        int count = 0;
        for (Order order : orders.values()) {
            if (order.getDriverId() == driverId && order.getStateCd() == stateCd) ++count;
        }
        return count;
    }

    /** States 3 to 5. */
    public int getDriverRunningOrderCount(int driverId) {
        return getDriverOrderCount(driverId, 3) + getDriverOrderCount(driverId, 4) + getDriverOrderCount(driverId, 5);
    }

    public int getDriverDoneOrderCount(int driverId) {
        return getDriverOrderCount(driverId, 6);
    }

    /**
     * Sets the new state of a pooled order in place, and with isChangeDriver its rider too (the
     * previous one goes to oldDriverId, a new one brings its name, number and contact). Returns
     * whether the order still belongs to the login company; false also when the order is not
     * pooled.
     */
    public boolean changeState(long orderId, int newStateCd, int newDriverId, boolean isChangeDriver, int loginCompanyId, ShareCompanyList shareCompanyList, boolean isJasa) {
        Order order = orders.get(orderId);
        if (null == order) return false;
        order.setStateCd(newStateCd);
        if (isChangeDriver) {
            if (order.getDriverId() != newDriverId) setDriver(order, newDriverId);
            order.setOldDriverId(order.getDriverId());
            order.setDriverId(newDriverId);
        }
        return order.isMyOrder(loginCompanyId, loginCompanyId, shareCompanyList, isJasa);
    }

    /**
     * The new rider's name, number and contact, from the rider list last picked from, else the
     * live rider pool; blank when the app holds neither.
     */
    private static void setDriver(Order order, int driverId) {
        String name = "", num = "", contact = "";
        AppDoc doc = AppCore.getInstance().getAppDoc();
        ObjDriverControl pooled = doc.mRecvDriverUserPool.get(driverId);
        if (null != pooled) {
            name = pooled.driver_name;
            num = pooled.driver_num;
            contact = pooled.driver_contact_num;
        }
        if (null != doc.mDriverFindList) {
            for (ObjDriverList.Item item : doc.mDriverFindList.getList()) {
                if (item.driver_id == driverId) {
                    name = item.driver_name;
                    num = item.driver_num;
                    contact = item.driver_tel;
                }
            }
        }
        order.setDriverName(name);
        order.setDriverNum(num);
        order.setDriverContactNum(contact);
    }
}
