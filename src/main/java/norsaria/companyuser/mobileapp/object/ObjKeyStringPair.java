/*
 * Key/label pair whose two fields map to the JSON names key and value when Gson reads or writes
 * it.
 */
package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * One key/label entry of a pick list.
 */
public class ObjKeyStringPair {
    @SerializedName("key")
    public int key;
    @SerializedName("value")
    public String value;

    public ObjKeyStringPair(int key, String value) {
        this.key = key;
        this.value = value;
    }
}
