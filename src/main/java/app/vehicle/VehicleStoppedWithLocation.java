package app.vehicle;

import app.lists.CollectionUtils;

import app.tracking.TrackedEvent;

import app.tracking.TrackedEventProperty;

import java.util.List;

public final class VehicleStoppedWithLocation extends TrackedEvent {
    private final String description;
    private final List items;

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public List getItems() {
        return this.items;
    }

    /**
     * Properties are ordered gpslat, gpslon, buckled_clips. The coordinates are passed as full
     * doubles, with no rounding here.
     */
    public VehicleStoppedWithLocation(double latitude, double longitude, int buckledClips) {
        this.description = "vehicle stopped";
        this.items = CollectionUtils.listOfAll(new TrackedEventProperty[]{new TrackedEventProperty("gpslat", latitude), new TrackedEventProperty("gpslon", longitude), new TrackedEventProperty("buckled_clips", buckledClips)});
    }
}
