// Stands in for AMap's geocoding server (com.amap.api.services.geocoder.GeocodeSearch): answers from addresses a test gave, else with no result.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeocodeSearch {
    /** AMap search's code for a request that was answered, with or without results. */
    private static final int CODE_OK = 1000;

    private static final Map<String, LatLonPoint> addresses = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    /** Gives the point a query for this location name answers with. */
    public static void putAddress(String locationName, double latitude, double longitude) {
        addresses.put(locationName, new LatLonPoint(latitude, longitude));
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        // The name is looked up only among the points given by putAddress, with no network
        // request, unlike AMap's real search, which asks its geocoding service.
        LatLonPoint point = addresses.get(query.getLocationName());
        if (point != null) {
            found.add(new GeocodeAddress(point));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, found), CODE_OK);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
