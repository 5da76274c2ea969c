/*
 * Keeps one projector per registered seat, SS2 clip and SS2 dongle, and turns each incoming event
 * into a batch of views. onEvent first hands the event to the InitializationGuard and then applies
 * add and remove changes to the three maps. Only after that does it ask every remaining projector
 * to project the same event. As a result, a device added by an event already gives a view for that
 * event, and a removed one does not. The maps change only through the private add and remove
 * helpers, which only onEvent calls.
 */
package app.devicestate

import app.commands.ClipIdentifier
import app.commands.TimedEvent as DomainEvent
import app.commands.DongleIdentifier
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.commands.SS2ClipInfo
import app.commands.SS2DongleInfo
import app.scheduling.InitializationGuard
import app.scheduling.RequestBatch
import app.alarm.view.SensorDevice2

internal class CalraZoProjector(
    private val ss3CalraZoSubProjectorFactory: SeatPresenterFactory,
    private val ss2CalraZoSubProjectorFactory: CalraZoSubProjectorFactory,
    private val ss2DongleSubProjectorFactory: DongleSubProjectorFactory,
) {
    /**
     * Receives every event first, before any registry changes.
     */
    private val eventLog: InitializationGuard = InitializationGuard()

    /**
     * Keyed by identifier, so adding an identifier that is already present replaces the old
     * projector and discards the state it had built up.
     */
    private val ss3Projectors: MutableMap<SeatIdentifier, SeatPresenter> = mutableMapOf()
    private val calraZoProjectors: MutableMap<ClipIdentifier, CalraZoSubProjector> = mutableMapOf()
    private val dongleProjectors: MutableMap<DongleIdentifier, DongleSubProjector> = mutableMapOf()

    private fun addCalraZo(identifier: ClipIdentifier, clipInfo: SS2ClipInfo) {
        calraZoProjectors[identifier] =
            ss2CalraZoSubProjectorFactory.create(identifier, clipInfo)
    }

    /**
     * Removing an identifier that is not present does nothing.
     */
    private fun removeCalraZo(identifier: ClipIdentifier) {
        calraZoProjectors.remove(identifier)
    }

    private fun addDongle(identifier: DongleIdentifier, info: SS2DongleInfo) {
        dongleProjectors[identifier] = ss2DongleSubProjectorFactory.create(identifier, info)
    }

    private fun removeDongle(identifier: DongleIdentifier) {
        dongleProjectors.remove(identifier)
    }

    private fun addSs3(identifier: SeatIdentifier, seatInfo: SeatInfo) {
        ss3Projectors[identifier] =
            ss3CalraZoSubProjectorFactory.create(seatIdentifier = identifier, seatInfo = seatInfo)
    }

    private fun removeSs3(identifier: SeatIdentifier) {
        ss3Projectors.remove(identifier)
    }

    fun onEvent(event: DomainEvent): RequestBatch<List<SensorDevice2>> {
        eventLog.onEvent(event)

        when (event) {
            is DomainEvent.InitializationEvent -> {
                event.registeredSeats.forEach { seat ->
                    addSs3(seat.identifierValue, seat.seatInfoValue)
                }
                event.registeredSS2Clips.forEach { clip -> addCalraZo(clip.identifier, clip.info) }
                event.registeredSS2Dongles.forEach { dongle ->
                    addDongle(dongle.identifier, dongle.info)
                }
            }

            is DomainEvent.SeatAdded -> {
                addSs3(event.identifier, event.seatInfo)
            }

            is DomainEvent.SeatRemoved -> {
                removeSs3(event.identifier)
            }

            is DomainEvent.SS2ClipAdded -> {
                addCalraZo(event.identifier, event.clipInfo)
            }

            is DomainEvent.SS2ClipRemoved -> {
                removeCalraZo(event.identifier)
            }

            is DomainEvent.SS2DongleAdded -> {
                addDongle(event.identifier, event.info)
            }

            is DomainEvent.SS2DongleRemoved -> {
                removeDongle(event.identifier)
            }

            else -> {}
        }

        // Every projector gets every event, not only events for its own device, and each filters
        // by identifier itself. The batch holds all seat views first, then clip views, then dongle
        // views. Within each group, order is map insertion order (mutableMapOf keeps insertion
        // order), and empty registries give an empty payload.
        val seatRequests = ss3Projectors.values.map { presenter -> presenter.handleEvent(event) }
        val chestRequests = calraZoProjectors.values.map { projector -> projector.project(event) }
        val dongleRequests = dongleProjectors.values.map { projector -> projector.project(event) }
        val requests = seatRequests + chestRequests + dongleRequests
        return RequestBatch(payload = requests)
    }
}
