package norsaria.companyuser.mobileapp.object;

import java.util.ArrayList;

/**
 * Recipients picked for an SMS, built by the rider and shop tabs (AppDoc.mSMSList).
 */
public class ObjSMSList {
    private ArrayList<Item> list = new ArrayList<Item>();

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
        public String user_name = "";
        public String user_tel = "";
        public boolean is_check = false;
    }
}
