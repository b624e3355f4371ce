/*
 * Adapts Naver marker items to MapMarkerListAdapter. The overrides give it each marker's id, name
 * and state-4 and state-5 counts, and write new counts back through setCount. A row tap is passed
 * on to this class's own listener.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.object.ObjMapMakerNaverList;

/**
 * Driver list of the Naver driver-control map: one row per driver marker (name and counts).
 */
public class RecycleViewNaverMapMarkerListAdapter extends MapMarkerListAdapter<ObjMapMakerNaverList.markerItem> {

    public interface OnEntryClickListener {
        void onEntryClick(View v, int viewType, int position);
    }

    /**
     * Null until set, and taps are dropped meanwhile.
     */
    private OnEntryClickListener listener = null;

    public RecycleViewNaverMapMarkerListAdapter(Context context, ArrayList<ObjMapMakerNaverList.markerItem> items) {
        super(items);
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    long idOf(ObjMapMakerNaverList.markerItem item) { return item.marker_id; }

    @Override
    String nameOf(ObjMapMakerNaverList.markerItem item) { return item.marker_name; }

    @Override
    int count4Of(ObjMapMakerNaverList.markerItem item) { return item.state_4_count; }

    @Override
    int count5Of(ObjMapMakerNaverList.markerItem item) { return item.state_5_count; }

    @Override
    void setCountOf(ObjMapMakerNaverList.markerItem item, int state4Count, int state5Count) { item.setCount(state4Count, state5Count); }

    @Override
    void onRowClick(View view, int position) {
        // viewType is always 0 here; the base's position is passed through unchanged.
        if (listener != null)
            listener.onEntryClick(view, 0, position);
    }
}
