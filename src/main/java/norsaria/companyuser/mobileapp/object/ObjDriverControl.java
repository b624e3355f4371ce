/*
 * Holds one driver's monitoring record: identity, login flag, coordinates, location text, order
 * counts and the five-level company hierarchy. It is filled from several sources: an Order,
 * another record, a driver list item, and real-time location, login and logout packets. Each
 * setter overwrites only the fields its source carries, so location packets update position
 * without touching the order counts. Every setter that touches coordinates replaces them only when
 * both incoming values are above zero, so the last good position is kept when an empty fix
 * arrives. isMyDriver then tests a record against a company id.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.protocol_real.ProtocolRealCompanyUserApp;

// 드라이버 관제 정보
public class ObjDriverControl {
    @SerializedName("company_id")
    public int  company_id;              // 업장회원 ID

    @SerializedName("driver_id")
    public int  driver_id;               // 드라이버 ID

    @SerializedName("driver_name")
    public String driver_name = "";              // 드라이버 이름

    @SerializedName("driver_num")
    public String driver_num = "";               // 드라이버 번호

    @SerializedName("driver_contact_num")
    public String driver_contact_num = "";       // 드라이버 연락번호

    @SerializedName("driver_device_num")
    public String  driver_device_num = "";       // 드라이버 기기 번호

    /**
     * Set to 1 by setLoginPacketData and to 0 by setLogoutPacketData; the other setters copy the
     * source's value.
     */
    @SerializedName("is_login")
    public int  is_login;                // 0:로그아웃 상태, 1:로그인 상태

    /**
     * Holds its last value whenever an incoming pair has either coordinate at or below zero,
     * because every setter guards the pair as a unit.
     */
    @SerializedName("locate_crypt_x")
    public double   locate_crypt_x;         // 드라이버 위치의 X좌표

    @SerializedName("locate_crypt_y")
    public double   locate_crypt_y;         // 드라이버 위치의 Y좌표

    @SerializedName("locate_name")
    public String locate_name = "";              // 드라이버 위치명

    @SerializedName("locate_address")
    public String locate_address = "";           // 드라이버 위치 주소

    /**
     * Filled only from list items and record copies; none of the location packets change it.
     */
    public int  running_count;            // 드라이버 진행중 내역
    public int  done_count;               // 드라이버 완료된 내역

    @SerializedName("gps_time")
    public long gps_time;                // 드라이버 위치의 GPS시간

    @SerializedName("locate_flag")
    public int locate_flag;                 // 드라이버 위치 플래그

    @SerializedName("company_level_0_id")
    public int  company_level_0_id;         // 드라이버 업장 0레벨 아이디

    @SerializedName("company_level_1_id")
    public int  company_level_1_id;         // 드라이버 업장 1레벨 아이디

    @SerializedName("company_level_2_id")
    public int  company_level_2_id;         // 드라이버 업장 2레벨 아이디

    @SerializedName("company_level_3_id")
    public int  company_level_3_id;         // 드라이버 업장 3레벨 아이디

    @SerializedName("company_level_4_id")
    public int  company_level_4_id;         // 드라이버 업장 4레벨 아이디

    @SerializedName("company_parent_id")
    public int  company_parent_id;          // 업장 상위 사업체아이디

    /**
     * Cleared by initData but copied by none of the setData overloads.
     */
    public boolean	is_delete;			// 기사가 삭제되었는지 여부

    /**
     * Left alone by initData and every setter, so a selection survives data refreshes.
     */
    public boolean	is_selected;	    // 기사가 선택되었는지 여부(선택/해제)

    /**
     * Starts null, and no method in this class assigns it.
     */
    public ArrayList<String> shop_names = null;

    public String driver_name_prefix = "";

    /**
     * Resets the record to its empty values; is_selected, shop_names and driver_name_prefix are
     * not reset.
     */
    public void initData() {
        company_id = 0;
        driver_id = 0;
        driver_name = "";
        driver_num = "";
        driver_contact_num = "";
        driver_device_num = "";
        is_login = 0;
        locate_crypt_x = 0.00;
        locate_crypt_y = 0.00;
        locate_name = "";
        locate_address = "";
        running_count = 0;
        done_count = 0;
        gps_time = 0;
        locate_flag = 0;
        company_level_0_id = 0;
        company_level_1_id = 0;
        company_level_2_id = 0;
        company_level_3_id = 0;
        company_level_4_id = 0;
        company_parent_id = 0;
        is_delete = false;
    }

    /**
     * True when the id equals the driver's company, its parent or any of the five level ids.
     * Example: company_id 12, company_level_1_id 5, others 0 gives true for 12 and 5, false for 8,
     * and also true for 0 because unset levels are 0.
     */
    public boolean isMyDriver(int in_company_id) {
        return (company_id == in_company_id) || (company_parent_id == in_company_id) ||
                (company_level_0_id == in_company_id) || (company_level_1_id == in_company_id) || (company_level_2_id == in_company_id) || (company_level_3_id == in_company_id) || (company_level_4_id == in_company_id);
    }

    // 주문내역에서 불러오기
    public void setData(Order obj) {
        // The order supplies identity, contact, coordinates and levels 1 to 4 only;
        // company_level_0_id, company_parent_id, device number, login state and counts keep their
        // old values.
        company_id = obj.getCompanyId();
        driver_id = obj.getDriverId();
        driver_name = obj.getDriverName();
        driver_num = obj.getDriverNum();
        driver_contact_num = obj.getDriverContactNum();
        // Example: an order with X 127.0 and Y 0.0 fails this check, and the stored position stays
        // as it was.
        if(0.00 < obj.getDriverLocateX() && 0.00 < obj.getDriverLocateY()) {
            locate_crypt_x = obj.getDriverLocateX();
            locate_crypt_y = obj.getDriverLocateY();
        }
        company_level_1_id = obj.getDriverCompanyLevel1Id();
        company_level_2_id = obj.getDriverCompanyLevel2Id();
        company_level_3_id = obj.getDriverCompanyLevel3Id();
        company_level_4_id = obj.getDriverCompanyLevel4Id();
    }

    // 다른 객체에서 복사
    public void setData(ObjDriverControl obj) {
        company_id = obj.company_id;
        driver_id = obj.driver_id;
        driver_name = obj.driver_name;
        driver_num = obj.driver_num;
        driver_contact_num = obj.driver_contact_num;
        driver_device_num = obj.driver_device_num;
        is_login = obj.is_login;
        // Location name, address and GPS time move together with the coordinates, so copying from
        // a record without a fix leaves this record's whole location block unchanged.
        if(0.00 < obj.locate_crypt_x && 0.00 < obj.locate_crypt_y) {
            locate_crypt_x = obj.locate_crypt_x;
            locate_crypt_y = obj.locate_crypt_y;
            locate_name = obj.locate_name;
            locate_address = obj.locate_address;
            gps_time = obj.gps_time;
        }
        locate_flag = obj.locate_flag;
        running_count = obj.running_count;
        done_count = obj.done_count;
        company_level_0_id = obj.company_level_0_id;
        company_level_1_id = obj.company_level_1_id;
        company_level_2_id = obj.company_level_2_id;
        company_level_3_id = obj.company_level_3_id;
        company_level_4_id = obj.company_level_4_id;
        company_parent_id = obj.company_parent_id;
    }

    /**
     * Converts a list entry. The entry has one phone field, driver_tel, which fills both the
     * contact and the device number, and driver_online becomes is_login. locate_name,
     * locate_address, gps_time and locate_flag are not taken.
     */
    public void setData(ObjDriverList.Item obj) {
        company_id = obj.company_id;
        driver_id = obj.driver_id;
        driver_name = obj.driver_name;
        driver_num = obj.driver_num;
        driver_contact_num = obj.driver_tel;
        driver_device_num = obj.driver_tel;
        is_login = obj.driver_online;
        if(0.00 < obj.locate_x && 0.00 < obj.locate_y) {
            locate_crypt_x = obj.locate_x;
            locate_crypt_y = obj.locate_y;
        }
        running_count = obj.running_count;
        done_count = obj.done_count;
        company_level_0_id = obj.company_level_0_id;
        company_level_1_id = obj.company_level_1_id;
        company_level_2_id = obj.company_level_2_id;
        company_level_3_id = obj.company_level_3_id;
        company_level_4_id = obj.company_level_4_id;
        company_parent_id = obj.company_parent_id;
    }

    /**
     * Copies identity, login state and the company hierarchy only, leaving position, location
     * text, GPS time, counts and locate_flag as they are.
     */
    public void setDataDriverExtend(ObjDriverControl obj) {
        company_id = obj.company_id;
        driver_id = obj.driver_id;
        driver_name = obj.driver_name;
        driver_num = obj.driver_num;
        driver_contact_num = obj.driver_contact_num;
        driver_device_num = obj.driver_device_num;
        is_login = obj.is_login;
        company_level_0_id = obj.company_level_0_id;
        company_level_1_id = obj.company_level_1_id;
        company_level_2_id = obj.company_level_2_id;
        company_level_3_id = obj.company_level_3_id;
        company_level_4_id = obj.company_level_4_id;
        company_parent_id = obj.company_parent_id;
    }

    /**
     * Applies one entry of a multi-driver location list. Unlike the record copy, locate_name and
     * gps_time are overwritten even when the coordinates are rejected, and this variant also
     * refreshes name, number and contact.
     */
    public void setLocatePacketData(ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item) {
        driver_id = item.m_driver_id;
        company_id = item.m_company_id;
        is_login = item.m_is_login;
        if(0.00 < item.m_locate_x && 0.00 < item.m_locate_y) {
            locate_crypt_x = item.m_locate_x;
            locate_crypt_y = item.m_locate_y;
        }
        locate_name = item.m_locate_name;
        gps_time = item.m_gps_time;
        locate_flag = item.m_locate_flag;
        company_level_0_id = item.m_company_level_0_id;
        company_level_1_id = item.m_company_level_1_id;
        company_level_2_id = item.m_company_level_2_id;
        company_level_3_id = item.m_company_level_3_id;
        company_level_4_id = item.m_company_level_4_id;
        company_parent_id = item.m_company_parent_id;
        driver_name = item.m_driver_name;
        driver_num = item.m_driver_num;
        driver_contact_num = item.m_driver_contact_num;
    }

    /**
     * Same as the list variant except that name, number and contact keep their current values.
     */
    public void setLocatePacketData(ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item) {
        driver_id = item.m_driver_id;
        company_id = item.m_company_id;
        is_login = item.m_is_login;
        if(0.00 < item.m_locate_x && 0.00 < item.m_locate_y) {
            locate_crypt_x = item.m_locate_x;
            locate_crypt_y = item.m_locate_y;
        }
        locate_name = item.m_locate_name;
        gps_time = item.m_gps_time;
        locate_flag = item.m_locate_flag;
        company_level_0_id = item.m_company_level_0_id;
        company_level_1_id = item.m_company_level_1_id;
        company_level_2_id = item.m_company_level_2_id;
        company_level_3_id = item.m_company_level_3_id;
        company_level_4_id = item.m_company_level_4_id;
        company_parent_id = item.m_company_parent_id;
    }

    /**
     * The simple packet carries only an id and coordinates, so every other field is left
     * unchanged.
     */
    public void setLocatePacketData(ProtocolRealCompanyUserApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item) {
        driver_id = item.m_driver_id;
        if(0.00 < item.m_locate_x && 0.00 < item.m_locate_y) {
            locate_crypt_x = item.m_locate_x;
            locate_crypt_y = item.m_locate_y;
        }
    }

    // 실시간 프로토콜에서 사용
    public void setLoginPacketData(ProtocolRealCompanyUserApp.PK_DRIVER_LOGIN_TO_CLIENT obj) {
        // Sets is_login to 1 and leaves location, counts and hierarchy unchanged.
        company_id = obj.m_company_id;
        driver_id = obj.m_driver_id;
        driver_name = obj.m_driver_name;
        driver_num = obj.m_driver_num;
        driver_contact_num = obj.m_driver_contact_num;
        driver_device_num = obj.m_driver_device_num;
        is_login = 1;
    }

    public void setLogoutPacketData(ProtocolRealCompanyUserApp.PK_DRIVER_LOGOUT_TO_CLIENT obj) {
        // Re-keys the record and sets is_login to 0; the last position and the name stay in place.
        driver_id = obj.m_driver_id;
        company_id = obj.m_company_id;
        is_login = 0;
    }
}
