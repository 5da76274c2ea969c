/*
 * Tracked event named "vehicle moving" carrying the given latitude, longitude and buckled clip
 * count as properties; all three are fixed at construction and returned by the getters.
 */
package app.vehicle;

import kotlin.collections.CollectionsKt;

import app.tracking.TrackedEvent;

import app.tracking.TrackedEventProperty;

import java.util.List;

public final class VehicleMovingWithLocation extends TrackedEvent {
    private final String description;
    private final List items;

    @Override
    public String getEventName() {
        return this.description;
    }

    @Override
    public List getProperties() {
        return this.items;
    }

    public VehicleMovingWithLocation(double latitude, double longitude, int buckledClips) {
        this.description = "vehicle moving";
        // Property order is always gpslat, gpslon, then buckled_clips.
        this.items = CollectionsKt.listOf(new TrackedEventProperty[]{new TrackedEventProperty("gpslat", latitude), new TrackedEventProperty("gpslon", longitude), new TrackedEventProperty("buckled_clips", buckledClips)});
    }
}
