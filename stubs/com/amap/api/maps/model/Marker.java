// Stands in for AMap's marker (com.amap.api.maps.model.Marker): kept as state by the map stand-in.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public class Marker {
    private final String id;
    private final MarkerOptions options;
    private final Consumer<Marker> infoWindowOpener;
    private boolean infoWindowShown;
    private boolean removed;

    /** infoWindowOpener asks the map's info window adapter for this marker's window. */
    public Marker(String id, MarkerOptions options, Consumer<Marker> infoWindowOpener) {
        this.id = id;
        this.options = options;
        this.infoWindowOpener = infoWindowOpener;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        infoWindowOpener.accept(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    public boolean isRemoved() {
        return removed;
    }
}
