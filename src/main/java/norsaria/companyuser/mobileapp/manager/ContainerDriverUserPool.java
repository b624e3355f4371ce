package norsaria.companyuser.mobileapp.manager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.companyuser.mobileapp.object.ObjDriverControl;

/**
 * Live rider states keyed by driver_id (AppDoc.mRecvDriverUserPool). Entries are shared instances.
 */
public class ContainerDriverUserPool {
    private final ConcurrentHashMap<Integer, ObjDriverControl> drivers = new ConcurrentHashMap<>();

    public boolean containsKey(int driverId) {
        return drivers.containsKey(driverId);
    }

    public ObjDriverControl get(int driverId) {
        return drivers.get(driverId);
    }

    public void add(ObjDriverControl item) {
        drivers.put(item.driver_id, item);
    }

    /**
     * Merges item into the pooled entry of the same rider, so references to it stay valid; an
     * unknown rider is added.
     */
    public void set(ObjDriverControl item) {
        ObjDriverControl old = drivers.putIfAbsent(item.driver_id, item);
        if (null != old) old.setData(item);
    }

    public int getSize() {
        return drivers.size();
    }

    /** A copy; changes to the pool do not affect it. */
    public ArrayList<ObjDriverControl> getList() {
        return new ArrayList<>(drivers.values());
    }
}
