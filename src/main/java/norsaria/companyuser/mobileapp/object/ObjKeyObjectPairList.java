/*
 * Holds a mutable list of key/label/object entries, filled by callers through getList.
 */
package norsaria.companyuser.mobileapp.object;

import java.util.ArrayList;

public class ObjKeyObjectPairList {
    private ArrayList<ObjKeyObjectPair> list = new ArrayList<ObjKeyObjectPair>();

    public ArrayList<ObjKeyObjectPair> getList() {
        return list;
    }
}
