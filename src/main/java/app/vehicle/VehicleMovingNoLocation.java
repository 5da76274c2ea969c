/*
 * Tracked event named "vehicle moving - no location" whose sole property, buckled_clips, holds the
 * count given to the constructor; the getters return these fixed fields.
 */
package app.vehicle;

import kotlin.collections.CollectionsKt;

import app.tracking.TrackedEvent;

import app.tracking.TrackedEventProperty;

import java.util.List;

public final class VehicleMovingNoLocation extends TrackedEvent {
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

    public VehicleMovingNoLocation(int buckledClips) {
        this.description = "vehicle moving - no location";
        // Kotlin's single-element listOf yields an unmodifiable list.
        this.items = CollectionsKt.listOf(new TrackedEventProperty("buckled_clips", buckledClips));
    }
}
