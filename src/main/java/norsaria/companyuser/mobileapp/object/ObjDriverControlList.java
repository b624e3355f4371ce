package norsaria.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of DRIVER_CONTROL_LIST; its entries are merged into AppDoc.mRecvDriverUserPool.
 */
public class ObjDriverControlList {
    @SerializedName("list")
    private ArrayList<ObjDriverControl> list = new ArrayList<ObjDriverControl>();

    public ArrayList<ObjDriverControl> getList() {
        return list;
    }
}
