/* Stand-in for the Naver Maps SDK (com.naver.maps), which no registry serves: written from this app's calls, only the members it uses. */
package com.naver.maps.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Shows one NaverMap in a StandInMapView; getMapAsync answers once the view exists. */
public class MapFragment extends Fragment {
    private final NaverMap map = new NaverMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private StandInMapView mapView;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView != null)
            mapView.post(() -> callback.onMapReady(map));
        else
            waiting.add(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new StandInMapView(inflater.getContext(), map);
        map.attach(mapView);
        return mapView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting)
            mapView.post(() -> callback.onMapReady(map));
        waiting.clear();
    }

    @Override
    public void onDestroyView() {
        map.attach(null);
        mapView = null;
        super.onDestroyView();
    }
}
