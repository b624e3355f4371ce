/*
 * The fragment's host implements these six methods; the fragment calls them to report map
 * readiness, a deleted order or a picked rider, and to have lists shown or a fragment swapped.
 */
package norsaria.companyuser.mobileapp.event;

import androidx.fragment.app.FragmentManager;

import norsaria.companyuser.mobileapp.model.Order;
import norsaria.companyuser.mobileapp.ui.base.BaseMapFragment;

/**
 * Calls from a rider-control map fragment to its host screen.
 */
public interface IFragmentMapEvent {
    void onMapReady();
    void onDeleteOrder(Order order);
    void visibleDriverRunnigList(boolean isShow, boolean isSelected);
    void setSelDriverItem(int driverId, String name, String contactNum, boolean isSetFocusMap);
    void setOrderListView();
    void refreshFragment(BaseMapFragment fragment, FragmentManager fragmentManager);
}
