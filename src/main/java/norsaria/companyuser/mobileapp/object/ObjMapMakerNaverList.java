package norsaria.companyuser.mobileapp.object;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;

/**
 * Naver map marker and route items. The screens keep them in their own maps and apply the
 * show/update flags to the map on the UI thread.
 */
public class ObjMapMakerNaverList {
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

    public static class markerItem {
        public int          marker_id;              // 고객 주문번호, 업장 회원 ID, 업장기사 ID
        public String       marker_name = "";       // 고객이름, 업장이름, 기사이름
        public String       marker_contact_num = "";// 연락처
        public int          state_4_count;          // 진행
        public int          state_5_count;          // 완료
        public double       locate_x;               // 위치 x
        public double       locate_y;               // 위치 y
        public int          is_login;               // 드라이버만
        public boolean      is_show;                // 보기 스위치
        public boolean      is_update;              // 업데이트 여부

        public OverlayImage bitmap;
        public Marker       marker;

        public int          company_level_0_id;
        public int          company_level_1_id;
        public int          company_level_2_id;
        public int          company_level_3_id;
        public int          company_level_4_id;
        public int          company_parent_id;
        public int          company_id;

        public boolean isShow() {
            return is_show;
        }

        /** Reading consumes the flag: true once after setShowUpdate or setUpdate(true). */
        public boolean isUpdate() {
            if (is_update) {
                is_update = false;
                return true;
            }
            return false;
        }

        public void setCount(int state_4, int state_5) {
            state_4_count = state_4;
            state_5_count = state_5;
        }

        public void setShowUpdate(boolean show) {
            is_show = show;
            is_update = true;
        }

        public void setUpdate(boolean update) {
            is_update = update;
        }
    }

    public static class polyItem {
        public PathOverlay path;
        public LatLng start_point;
        public LatLng end_point;
        public int state_cd;
        public boolean is_show;
        public boolean is_update;

        public boolean isShow() {
            return is_show;
        }

        /** Reading consumes the flag, as in markerItem. */
        public boolean isUpdate() {
            if (is_update) {
                is_update = false;
                return true;
            }
            return false;
        }

        public void setShowUpdate(boolean show) {
            is_show = show;
            is_update = true;
        }
    }
}
