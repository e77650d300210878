// Stands in for AMap's location client (com.amap.api.location.AMapLocationClient): the device's position comes from a setting or a test.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports one fix per startLocation, on the main looper. The position is the one a test gave with
 * {@link #setTestLocation}, else the one in the system properties {@code ccwjbao.lat} and
 * {@code ccwjbao.lng} (with {@code ccwjbao.city} and {@code ccwjbao.adcode}); with neither it
 * reports error 13, no position available.
 */
public class AMapLocationClient {
    private static AMapLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void setTestLocation(double latitude, double longitude, String city, String adCode) {
        testLocation = new AMapLocation(latitude, longitude, city == null ? "" : city, adCode == null ? "" : adCode);
    }

    public static void clearTestLocation() {
        testLocation = null;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Gives one fix per call whatever the option says, while AMap keeps reporting at its interval
     * until stopLocation unless the option asks for a single fix.
     */
    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(currentLocation());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    private static AMapLocation currentLocation() {
        if (testLocation != null) {
            return testLocation;
        }
        String lat = System.getProperty("ccwjbao.lat");
        String lng = System.getProperty("ccwjbao.lng");
        if (lat != null && lng != null) {
            try {
                return new AMapLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
                        System.getProperty("ccwjbao.city", ""), System.getProperty("ccwjbao.adcode", ""));
            } catch (NumberFormatException e) {
                return new AMapLocation(13, "bad ccwjbao.lat/ccwjbao.lng: " + lat + "," + lng);
            }
        }
        return new AMapLocation(13, "no position available");
    }
}
