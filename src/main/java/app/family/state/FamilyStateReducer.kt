/*
 * Turns each domain event into a RequestBatch with a Unit payload and the tracking requests for
 * that event. A map from seat MAC address to product slug is kept across calls. The initialization
 * event and seat add and info-change events write to it, and seat removal deletes from it. Connect
 * and disconnect events read it, so they carry the slug only if an earlier event registered that
 * address. Event types that are not matched give an empty batch.
 */
package app.family.state

import app.commands.TimedEvent as DomainEvent
import app.scheduling.RequestBatch
import app.selterix.command.TrackingRequest
import app.soothing.mode.ProductSlug

class FamilyStateReducer {

    /**
     * Keyed by MAC address string. Writing the same key again replaces the slug and keeps the
     * entry's first insertion position.
     */
    private val statesById: MutableMap<String, ProductSlug> = LinkedHashMap()

    fun reduce(event: DomainEvent): RequestBatch<Unit> {
        // A new list for each call, so a batch holds only this event's requests: zero or one.
        val trackingRequests: MutableList<TrackingRequest> = mutableListOf()
        when (event) {
            is DomainEvent.InitializationEvent -> {
                // Init map
                event.registeredSeats.forEach {
                    // The existing map is not cleared, so seats from earlier events stay unless
                    // this event overwrites them.
                    statesById[it.identifierValue.macAddress] = it.seatInfoValue.productInfo.slug
                }
            }

            is DomainEvent.SeatAdded -> {
                statesById[event.identifier.macAddress] = event.seatInfo.productInfo.slug
                trackingRequests.add(
                    TrackingRequest.SS3CalraZoAddedTrackingRequest(
                        seatModel = event.seatInfo.productInfo.name,
                        seatSlug = event.seatInfo.productInfo.slug,
                        carDescription = event.seatInfo.carDescription
                    )
                )
            }

            is DomainEvent.SeatRemoved -> {
                // Removing an address that is not present leaves the map unchanged, but the
                // tracking request is still added.
                statesById.remove(event.identifier.macAddress)
                trackingRequests.add(
                    TrackingRequest.ZensaBexTimeoutTrackingRequest
                )
            }
            is DomainEvent.SeatBasicInfoChanged -> {
                statesById[event.identifier.macAddress] = event.seatInfo.productInfo.slug
                trackingRequests.add(
                    TrackingRequest.SS3CalraZoUpdatedTrackingRequest(
                        seatModel = event.seatInfo.productInfo.name,
                        seatSlug = event.seatInfo.productInfo.slug,
                        carDescription = event.seatInfo.carDescription
                    )
                )
            }
            is DomainEvent.SeatConnected -> {
                // The slug lookup gives null when the address was never registered or has since
                // been removed. The final true marks a connection, and the disconnect branch
                // passes false.
                trackingRequests.add(
                    TrackingRequest.SS3CalraZoConnectionTrackingRequest(
                        event.identifier,
                        statesById[event.identifier.macAddress],
                        true
                    )
                )
            }
            is DomainEvent.SeatDisconnected -> {
                trackingRequests.add(
                    TrackingRequest.SS3CalraZoConnectionTrackingRequest(
                        event.identifier,
                        statesById[event.identifier.macAddress],
                        false
                    )
                )
            }
            is DomainEvent.CalraZoReadiness.CalraZoReady -> {
                // A ready event adds a request only when the battery is low, and otherwise adds
                // none.
                if (event.isLowBattery) {
                    trackingRequests.add(
                        TrackingRequest.SS3CalraZoDisconnectedTrackingRequest
                    )
                }
            }
            is DomainEvent.SS2ClipAdded -> {
                trackingRequests.add(
                    TrackingRequest.SS2CalraZoAddedTrackingRequest(
                        model = event.clipInfo.productInfo.name,
                        slug = event.clipInfo.productInfo.slug
                    )
                )
            }
            is DomainEvent.SS2ClipRemoved -> {
                trackingRequests.add(
                    TrackingRequest.SS3CalraZoAddedInstanceTrackingRequest
                )
            }
            is DomainEvent.SS2ClipInfoUpdated -> {
                trackingRequests.add(
                    TrackingRequest.SS3CalraZoRemovedTrackingRequest
                )
            }
            else -> Unit
        }
        // A batch is returned even when the list is empty.
        return RequestBatch(
            payload = Unit,
            trackingRequests = trackingRequests
        )
    }
}
