package norsaria.companyuser.mobileapp.object;

import java.util.ArrayList;

/**
 * Gson target of the RECVMESSAGE_LIST reply (messages from riders, src_type 0, and shops, 1),
 * kept in AppDoc.mMsgList.
 */
public class ObjMessageList {
    public ArrayList<Item> list = new ArrayList<>();

    public static class Item {
        public int msg_id;
        public int company_id;
        public int src_type;
        public int src_id;
        public String src_name;
        public String msg_title;
        public String msg_contents;
        public String reg_date;
    }
}
