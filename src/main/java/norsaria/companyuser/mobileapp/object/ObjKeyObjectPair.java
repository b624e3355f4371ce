package norsaria.companyuser.mobileapp.object;

/**
 * One key/label entry of a menu or pick list, with an optional extra value.
 */
public class ObjKeyObjectPair {
    public int key;
    public String value;
    public Object object;

    public ObjKeyObjectPair(int key, String value, Object object) {
        this.key = key;
        this.value = value;
        this.object = object;
    }
}
