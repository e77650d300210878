// Stands in for AMap's geocoding request (com.amap.api.services.geocoder.GeocodeQuery).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    /**
     * Unlike AMap's GeocodeQuery, city has no getter here.
     */
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }
}
