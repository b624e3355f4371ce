package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Pick list of key/label pairs; also the Gson target of key/label list replies.
 */
public class ObjKeyStringPairList {
    @SerializedName("list")
    private ArrayList<ObjKeyStringPair> list = new ArrayList<ObjKeyStringPair>();

    public ArrayList<ObjKeyStringPair> getList() {
        return list;
    }

    /**
     * Looks the entry up by its key (not its position); null when no entry has that key.
     */
    public ObjKeyStringPair getObject(int key) {
        for (ObjKeyStringPair item : list) {
            if (null != item && item.key == key) return item;
        }
        return null;
    }
}
