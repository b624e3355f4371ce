package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response holder of MAP_SEARCH_API: the addresses found around a tapped point. Gson fills it;
 * the list starts empty so a reply without "list" gives an empty result.
 */
public class ObjMapSearchList {
    @SerializedName("list")
    private ArrayList<Item> list = new ArrayList<Item>();

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        @SerializedName("address")
        public String address;
        @SerializedName("road_address")
        public String road_address;
        @SerializedName("name")
        public String name;

        /** 1 departure, 2 arrival, 3 request; set by the map screen when the row is picked. */
        public int m_update_type;
    }
}
