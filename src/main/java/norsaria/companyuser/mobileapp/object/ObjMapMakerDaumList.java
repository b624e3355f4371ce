/*
 * Keeps the map's markers in two structures guarded by one lock: a ConcurrentHashMap from marker
 * id to markerItem for lookups, and an ArrayList that keeps insertion order for iteration.
 * addItem, delItem and clear change both under m_lock_data_list so that they hold the same items;
 * isItem and getItem read only the map. markerItem and polyItem each carry a show switch and a
 * one-shot update flag. setShowUpdate marks a change, and isUpdate reports it once and then clears
 * it, so a caller polling isUpdate sees each change a single time.
 */
package norsaria.companyuser.mobileapp.object;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPolyline;

import norsaria.companyuser.mobileapp.ui.map.fragment.DriverControlDaumMapBoundsFragment;

public class ObjMapMakerDaumList {
    /**
     * Kinds of marker; getMarkerTypeValue returns 0 to 3 in declaration order.
     */
    public enum MARKER_TYPE
    {
        CUSTOMER(0),	     // 고객
        SHOP(1),		     	 // 업장
        DRIVER(2),		     	 // 업장기사
        DIFFDRIVER(3);     // 다른업장기사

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

    /**
     * Keyed by marker_id alone, so ids from different marker types share one key space. The Gson
     * key is "list" even though the field is a map.
     */
    @SerializedName("list")
    private ConcurrentHashMap<Integer, markerItem> hashMap;
    /**
     * Holds the same instances as hashMap, in the order they were first added.
     */
    private ArrayList<markerItem> list;
    /**
     * Guards the pairing of hashMap and list. The map is concurrent on its own, but the ArrayList
     * is not, and the two must change together.
     */
    private final Object m_lock_data_list = new Object();

    public ObjMapMakerDaumList() {
        hashMap = new ConcurrentHashMap<Integer, markerItem>();
        list = new ArrayList<>();
    }

    /**
     * One marker's data plus the Daum map objects drawn for it. marker_type has no default and
     * stays null until setItem, setData or addItem assigns it.
     */
    public static class markerItem {
        public MARKER_TYPE marker_type;
        public int				marker_id;				// 고객 주문번호, 업장 회원 ID, 업장기사 ID
        public String       marker_name;            // 고객이름, 업장이름, 기사이름
        public String       marker_contact_num;     // 고객 연락처, 업장 연락처, 기사 연락처
        /**
         * Set only through setCount; addItem, setItem and setData leave both counts alone.
         */
        public int      	state_4_count;			// 진행
        public int      	state_5_count;			// 완료
        public double       locate_x;               // 위치 x
        public double       locate_y;               // 위치 y
        public int          is_login;               // 드라이버만
        public boolean      is_show;                // 보기 스위치
        public boolean      is_update;              // 업데이트 여부

        public Bitmap           bitmap;
        public DriverControlDaumMapBoundsFragment.daumMarkerObject object;
        public MapPOIItem       marker;

        public int              company_level_0_id;     // 드라이버 업장 0레벨 아이디
        public int              company_level_1_id;     // 드라이버 업장 1레벨 아이디
        public int              company_level_2_id;     // 드라이버 업장 2레벨 아이디
        public int              company_level_3_id;     // 드라이버 업장 3레벨 아이디
        public int              company_level_4_id;     // 드라이버 업장 4레벨 아이디
        public int              company_parent_id;      // 업장 상위 사업체아이디
        public int              company_id;             // 업장 아이디

        public markerItem() {
            marker_id = 0;
            marker_name = "";
            marker_contact_num = "";
            state_4_count = 0;
            state_5_count = 0;
            locate_x = 0.00;
            locate_y = 0.00;
            is_login = 0;
            is_show = false;
            is_update = false;

            object = null;
            bitmap = null;

            marker = null;

            company_level_0_id = 0;
            company_level_1_id = 0;
            company_level_2_id = 0;
            company_level_3_id = 0;
            company_level_4_id = 0;
            company_parent_id = 0;
            company_id = 0;
        }

        public boolean isShow() {
            return is_show;
        }

        /**
         * Reads and clears the flag in one call: after setShowUpdate(true), the first isUpdate
         * returns true and the second returns false.
         */
        public boolean isUpdate() {
            if ( is_update ) {
                is_update = false;
                return true;
            }
            return false;
        }

        public void setCount(int state_4, int state_5) {
            state_4_count = state_4;
            state_5_count = state_5;
        }

        /**
         * A null argument is ignored. Copies identity, type, name, contact, position and the POI
         * item; counts, login, show flags, bitmap, object and company ids are not copied.
         */
        public void setData(markerItem item) {
            if ( item == null )
                return;

            marker_id = item.marker_id;
            marker_type = item.marker_type;
            marker_name = item.marker_name;
            marker_contact_num = item.marker_contact_num;
            locate_x = item.locate_x;
            locate_y = item.locate_y;

            marker = item.marker;
        }

        /**
         * Overwrites the same seven fields that setData copies, taking them from separate
         * arguments instead of another item.
         */
        public void setItem(
                MARKER_TYPE   in_marker_type,
                int				in_marker_id,
                String          in_marker_name,
                String          in_marker_contact_num,
                double          in_locate_x,
                double          in_locate_y,
                MapPOIItem      in_marker)
        {
            marker_id = in_marker_id;
            marker_type = in_marker_type;
            marker_name = in_marker_name;
            marker_contact_num = in_marker_contact_num;
            locate_x = in_locate_x;
            locate_y = in_locate_y;

            marker = in_marker;
        }

        /**
         * Changing visibility always marks the item as changed, even when show equals the current
         * value.
         */
        public void setShowUpdate(boolean show) {
            is_show = show;
            is_update = true;
        }

        /**
         * Sets the flag directly; passing false drops a pending change without going through
         * isUpdate.
         */
        public void setUpdate(boolean update) {
            is_update = update;
        }
    };

    /**
     * A route line with the same show switch and one-shot update flag as markerItem; path,
     * start_point and end_point start null.
     */
    public static class polyItem {
        public String marker_name;

        public MapPolyline path;

        public boolean is_show;		// 보기 스위치
        public boolean is_update;	// 업데이트 여부

        public MapPoint start_point;
        public MapPoint end_point;
        public int state_cd;

        public polyItem() {
            marker_name = "";
            path = null;

            is_show = false;
            is_update = false;

            start_point = null;
            end_point = null;

            state_cd = 0;
        }

        public boolean isShow() {
            return is_show;
        }
        /**
         * Same read-and-clear behaviour as markerItem.isUpdate.
         */
        public boolean isUpdate() {
            if ( is_update )
            {
                is_update = false;
                return true;
            }

            return false;
        }

        public void setShowUpdate(boolean show) {
            is_show = show;
            is_update = true;
        }

        public void setUpdate(boolean update) {
            is_update = update;
        }
    };

    /**
     * Inserts or updates by id under the lock and returns the stored item. A new id creates an
     * item and puts it in the map and at the end of the list. A known id updates that item in
     * place through setItem, so its list position, counts, show flags and company ids are kept.
     * Example: addItem(DRIVER, 7, ...) followed by addItem(CUSTOMER, 7, ...) leaves one entry, now
     * typed CUSTOMER.
     */
    public markerItem addItem(
            MARKER_TYPE      marker_type,
            int             in_marker_id,
            String          in_marker_name,
            String          in_marker_contact_num,
            double          in_location_x,
            double          in_location_y,
            MapPOIItem      in_marker)
    {
        synchronized(m_lock_data_list) {
            markerItem item = hashMap.get(in_marker_id);
            if(item == null) {
                item = new markerItem();
                item.marker_id = in_marker_id;
                item.marker_type = marker_type;
                item.marker_name = in_marker_name;
                item.marker_contact_num = in_marker_contact_num;
                item.locate_x = in_location_x;
                item.locate_y = in_location_y;

                item.marker = in_marker;

                hashMap.put(in_marker_id, item);
                list.add(item);
            } else {
                item.setItem(marker_type, in_marker_id, in_marker_name, in_marker_contact_num, in_location_x, in_location_y, in_marker);

                int index = list.indexOf(item);
                if(-1 < index)
                    list.get(index).setData(item);
            }

            return item;
        }
    }

    /**
     * Removes by the argument's marker_id, so it drops the stored instance even when item is a
     * different object with the same id. item must not be null, and an unknown id changes nothing.
     */
    public void delItem(markerItem item) {
        synchronized(m_lock_data_list) {
            markerItem marker_item = hashMap.get(item.marker_id);
            if(marker_item != null) {
                hashMap.remove(marker_item.marker_id);

                int position = list.indexOf(marker_item);
                if(-1 < position)
                    list.remove(marker_item);
            }
        }
    }

    /**
     * Reads the map without the lock; if the field is null it is replaced by an empty map, so the
     * result is then false for any id.
     */
    public boolean isItem(int marker_id) {
        if(hashMap == null)
            hashMap = new ConcurrentHashMap<Integer, markerItem>();

        return hashMap.containsKey(marker_id);
    }

    /**
     * Returns the live list that addItem and delItem change, in insertion order; it is not copied.
     */
    public ArrayList<markerItem> getList() {
        return this.list;
    }

    /**
     * Returns null for an unknown id; like isItem, it reads without the lock.
     */
    public markerItem getItem(int in_marker_id ) {
        if(hashMap == null)
            hashMap = new ConcurrentHashMap<Integer, markerItem>();

        return hashMap.get(in_marker_id);
    }

    /**
     * Empties both structures under the lock, so addItem and delItem never see one cleared without
     * the other.
     */
    public void clear() {
        synchronized(m_lock_data_list) {
            if(list != null)
                list.clear();

            if(hashMap != null)
                hashMap.clear();
        }
    }
}
