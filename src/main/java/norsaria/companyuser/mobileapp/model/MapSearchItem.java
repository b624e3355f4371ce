package norsaria.companyuser.mobileapp.model;

import norsaria.companyuser.mobileapp.object.ObjMapSearchList;

/**
 * The address picked on a map screen, handed back through AppDoc.mSelMapSearchItem.
 * index: 0 departure, 1 arrival, 2 request (the screen's update type minus one).
 */
public class MapSearchItem {
    public int index;
    public String address = "";
    public String road_address = "";
    public String name = "";

    public void setObjectItem(ObjMapSearchList.Item item, int index) {
        this.index = index;
        this.address = item.address;
        this.road_address = item.road_address;
        this.name = item.name;
    }
}
