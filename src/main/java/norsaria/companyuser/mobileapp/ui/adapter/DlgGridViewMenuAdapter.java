package norsaria.companyuser.mobileapp.ui.adapter;

import java.util.List;

import norsaria.companyuser.mobileapp.object.ObjKeyObjectPair;
import norsaria.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Grid of menu entries: the same cells and ids as the list form (id = entry key, -1 = none).
 */
public class DlgGridViewMenuAdapter extends DlgKeyObjectPairAdapter {
    public DlgGridViewMenuAdapter(BaseActivity activity, List<ObjKeyObjectPair> items) {
        super(activity, items);
    }
}
