package norsaria.companyuser.mobileapp.object;

import java.util.ArrayList;

/**
 * Gson target of the COMPANY_LIST reply, kept in AppDoc.mCompanyList.
 */
public class ObjCompanyList {
    public ArrayList<Item> list = new ArrayList<>();

    public static class Item {
        public int company_id;
        public String company_name;
        public String company_num;
    }
}
