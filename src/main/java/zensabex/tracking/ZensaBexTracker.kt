/*
 * Keeps seats and SS2 dongles keyed by MAC address, updated from each timed event, and detects
 * buckled devices that disagree on car description. handleEvent passes each event to eventLog,
 * applies it to the map, then compares descriptions. A mismatch raises the alert at most once a
 * day with a tracking request and ModeOff; ModeOn clears it once all devices share at most one
 * description.
 */
package zensabex.tracking

import app.commands.ChildPresence
import app.commands.TimedEvent
import app.scheduling.InitializationGuard
import app.scheduling.RequestBatch
import app.selterix.command.ModeEvent
import app.selterix.command.TrackingRequest
import java.time.Instant
import java.time.temporal.ChronoUnit

/** Tracks registered seats and SS2 dongles and raises an alert when buckled devices report different car descriptions. */
class ZensaBexTracker {

    /**
     * Timestamp of the last raised alert; null until then, so the first mismatch is never
     * suppressed.
     */
    private var lastAlertTime: Instant? = null
    /**
     * Set with ModeOff and cleared with ModeOn, so ModeOn only follows an alert.
     */
    private var alertActive: Boolean = false
    private val eventLog = InitializationGuard()
    // Registered seats and SS2 dongles by identifier, with their car description and buckled state
    private val devices = mutableMapOf<String, Device>()

    /**
     * Add and initialization events insert or overwrite an entry as unbuckled; info, buckle and
     * disconnect events only change existing entries, so unknown identifiers are ignored.
     */
    private fun applyEvent(event: TimedEvent) {
        when (event) {
            is TimedEvent.InitializationEvent -> {
                // Entries missing from this event stay in the map.
                for (dongle in event.registeredSS2Dongles) {
                    val identifier = dongle.identifier.macAddress
                    val info = dongle.info.carDescription
                    devices[identifier] = Device(info, false)
                }
                for (seat in event.registeredSeats) {
                    val identifier = seat.identifierValue.macAddress
                    val info = seat.seatInfoValue.carDescription
                    devices[identifier] = Device(info, false)
                }
            }

            is TimedEvent.SeatAdded -> {
                val id = event.identifier.macAddress
                val info = event.seatInfo.carDescription
                devices[id] = Device(info, false)
            }

            is TimedEvent.SeatBasicInfoChanged -> {
                val id = event.identifier.macAddress
                val info = event.seatInfo.carDescription
                devices[id]?.carDescription = info
            }

            is TimedEvent.SeatRemoved -> {
                devices.remove(event.identifier.macAddress)
            }

            is TimedEvent.CalraZoReadiness -> {
                val id = event.identifier.macAddress
                // Any presence other than Present clears the buckled flag.
                val connectedClip = event.state.childIsPresent is ChildPresence.Present
                devices[id]?.connectedAndBuckled = connectedClip
            }

            is TimedEvent.CalraZoUpdate -> {
                val id = event.identifier.macAddress
                val connectedClip = event.state.childIsPresent is ChildPresence.Present
                devices[id]?.connectedAndBuckled = connectedClip
            }

            is TimedEvent.SeatDisconnected -> {
                val id = event.identifier.macAddress
                devices[id]?.connectedAndBuckled = false
            }

            is TimedEvent.SS2DongleAdded -> {
                val id = event.identifier.macAddress
                val info = event.info.carDescription
                devices[id] = Device(info, false)
            }

            is TimedEvent.SS2DongleInfoUpdated -> {
                val id = event.identifier.macAddress
                val info = event.info.carDescription
                devices[id]?.carDescription = info
            }

            is TimedEvent.SS2DongleRemoved -> {
                val id = event.identifier.macAddress
                devices.remove(id)
            }

            is TimedEvent.SS2DongleReady -> {
                val id = event.identifier.macAddress
                // Buckled when at least one connected clip is buckled; no clips means unbuckled.
                val buckled = event.summary.connectedClips.any { it.isBuckled }
                devices[id]?.connectedAndBuckled = buckled
            }

            is TimedEvent.SS2DongleSummaryUpdated -> {
                val id = event.identifier.macAddress
                val buckled = event.summary.connectedClips.any { it.isBuckled }
                devices[id]?.connectedAndBuckled = buckled
            }

            is TimedEvent.SS2DongleDisconnected -> {
                val id = event.identifier.macAddress
                devices[id]?.connectedAndBuckled = false
            }
            else -> Unit
        }
    }

    fun handleEvent(event: TimedEvent): RequestBatch<Boolean> {
        eventLog.onEvent(event)

        applyEvent(event)

        // Evaluate two or more different car descriptions among connected+buckled devices
        val connectedDescriptions = devices
            .filterValues { it.connectedAndBuckled }
            .values
            .map { it.carDescription ?: "" }
            .filter { it.isNotEmpty() }
            .distinct()

        // Null and empty descriptions are dropped; e.g. buckled devices "A", "B", "A" give two
        // distinct values, a mismatch.
        val hasMixedCarDescriptions = connectedDescriptions.size > 1

        // Evaluate two or more different car descriptions among ALL devices (identity by identifier)
        val allDescriptions = devices.values
            .map { it.carDescription ?: "" }
            .filter { it.isNotEmpty() }
            .distinct()
        // Includes unbuckled devices; no descriptions at all also counts as agreement.
        val allSeatsSameCarDescription = allDescriptions.size <= 1

        // The alert is raised at most once a day
        val withinDay = lastAlertTime?.plus(1, ChronoUnit.DAYS)?.isBefore(event.timestamp) == false
        // The count covers distinct descriptions across all devices, not just buckled ones.
        val zensaBexTrackingRequests = if (hasMixedCarDescriptions && !withinDay) listOf(
            TrackingRequest.ChooseCarDescriptionAlertTrackingRequest(allDescriptions.size)
        ) else listOf()
        val modeEvents = if (hasMixedCarDescriptions && !withinDay) {
            alertActive = true
            lastAlertTime = event.timestamp
            listOf(ModeEvent.ModeOff)
        } else if (allSeatsSameCarDescription && alertActive) {
            alertActive = false
            listOf(ModeEvent.ModeOn)
        } else {
            listOf()
        }
        // The flag reports a mismatch even when the daily limit suppressed the alert.
        val nothingWentWrong = RequestBatch(
            hasMixedCarDescriptions,
            modeEvents,
            trackingRequests = zensaBexTrackingRequests
        )
        return nothingWentWrong
    }

    /**
     * Mutable so applyEvent updates entries in place; a null description counts as none.
     */
    private data class Device(
        var carDescription: String?,
        var connectedAndBuckled: Boolean
    )

}
