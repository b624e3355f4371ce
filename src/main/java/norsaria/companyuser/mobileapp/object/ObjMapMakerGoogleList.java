package norsaria.companyuser.mobileapp.object;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Google map markers by marker_id, in insertion order; the Google counterpart of
 * ObjMapMakerDaumList.
 */
public class ObjMapMakerGoogleList {
    public enum MARKER_TYPE
    {
        CUSTOMER(0),	     // 고객
        SHOP(1),		     // 업장
        DRIVER(2),		     // 업장기사
        DIFFDRIVER(3);       // 다른업장기사

        private int value;

        MARKER_TYPE(int type_value)
        {
            value = type_value;
        }

        public int getMarkerTypeValue()
        {
            return value;
        }
    }

    private ConcurrentHashMap<Integer, Item> hashMap = new ConcurrentHashMap<Integer, Item>();
    private ArrayList<Item> list = new ArrayList<>();
    private final Object m_lock_data_list = new Object();

    public static class Item {
        public MARKER_TYPE  marker_type;
        public int          marker_id;              // 고객 주문번호, 업장 회원 ID, 업장기사 ID
        public String       marker_name = "";       // 고객이름, 업장이름, 기사이름
        public String       marker_contact_num = "";// 연락처
        public int          state_4_count;          // 진행
        public int          state_5_count;          // 완료
        public double       locate_x;               // 위치 x
        public double       locate_y;               // 위치 y
        public Marker       marker;

        public void setCount(int state_4, int state_5) {
            state_4_count = state_4;
            state_5_count = state_5;
        }

        public void setItem(MARKER_TYPE in_marker_type, int in_marker_id, String in_marker_name,
                            String in_marker_contact_num, double in_locate_x, double in_locate_y, Marker in_marker) {
            marker_type = in_marker_type;
            marker_id = in_marker_id;
            marker_name = in_marker_name;
            marker_contact_num = in_marker_contact_num;
            locate_x = in_locate_x;
            locate_y = in_locate_y;
            marker = in_marker;
        }
    }

    /**
     * An existing id is updated in place and keeps its list position; a new id is appended.
     * The returned item is the stored instance.
     */
    public Item addItem(MARKER_TYPE marker_type, int in_marker_id, String in_marker_name, String in_marker_contact_num,
                        double in_location_x, double in_location_y, Marker in_marker) {
        synchronized (m_lock_data_list) {
            Item item = hashMap.get(in_marker_id);
            if (item == null) {
                item = new Item();
                hashMap.put(in_marker_id, item);
                list.add(item);
            }
            item.setItem(marker_type, in_marker_id, in_marker_name, in_marker_contact_num, in_location_x, in_location_y, in_marker);
            return item;
        }
    }

    public void delItem(Item item) {
        synchronized (m_lock_data_list) {
            Item stored = hashMap.remove(item.marker_id);
            if (stored != null)
                list.remove(stored);
        }
    }

    public boolean isItem(int marker_id) {
        return hashMap.containsKey(marker_id);
    }

    public Item getItem(int marker_id) {
        return hashMap.get(marker_id);
    }

    /** The live list, changed in place by addItem, delItem and clear. */
    public ArrayList<Item> getList() {
        return list;
    }

    public void clear() {
        synchronized (m_lock_data_list) {
            list.clear();
            hashMap.clear();
        }
    }
}
