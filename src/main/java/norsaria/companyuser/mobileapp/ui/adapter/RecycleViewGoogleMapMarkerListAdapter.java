/*
 * Adapts Google marker items to MapMarkerListAdapter. The overrides give it each marker's id, name
 * and state-4 and state-5 counts, and write new counts back through setCount. A row tap is
 * forwarded to this class's own listener.
 */
package norsaria.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import norsaria.companyuser.mobileapp.object.ObjMapMakerGoogleList;

/**
 * Driver list of the Google driver-control map: one row per driver marker (name and counts).
 */
public class RecycleViewGoogleMapMarkerListAdapter extends MapMarkerListAdapter<ObjMapMakerGoogleList.Item> {

    public interface OnEntryClickListener {
        void onEntryClick(View v, int position, int tag);
    }

    /**
     * Null until set, and taps are dropped meanwhile.
     */
    private OnEntryClickListener listener = null;

    public RecycleViewGoogleMapMarkerListAdapter(Context context, ArrayList<ObjMapMakerGoogleList.Item> items) {
        super(items);
    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    long idOf(ObjMapMakerGoogleList.Item item) { return item.marker_id; }

    @Override
    String nameOf(ObjMapMakerGoogleList.Item item) { return item.marker_name; }

    @Override
    int count4Of(ObjMapMakerGoogleList.Item item) { return item.state_4_count; }

    @Override
    int count5Of(ObjMapMakerGoogleList.Item item) { return item.state_5_count; }

    @Override
    void setCountOf(ObjMapMakerGoogleList.Item item, int state4Count, int state5Count) { item.setCount(state4Count, state5Count); }

    @Override
    void onRowClick(View view, int position) {
        // The row position fills both the position and the tag argument.
        if (listener != null)
            listener.onEntryClick(view, position, position);
    }
}
