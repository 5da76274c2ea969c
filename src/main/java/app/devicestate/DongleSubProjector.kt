/*
 * Tracks the state of one SS2 dongle from the event stream and renders an SS2DongleView after
 * every event. Each handled event is first checked against the dongle's identifier, so events for
 * other dongles change nothing but still produce a fresh view. Discovered, connecting, connected
 * and disconnected events move the connection state and connectability. Ready, vehicle-type and
 * summary events fill in device details and the list of addable clips. The clip list depends on
 * the stored region, so summaries that arrive before any ready event produce an empty list.
 */
package app.devicestate

import app.alarm.view.ConnectabilityState
import app.alarm.view.ConnectionState
import app.alarm.view.ReconnectAt
import app.alarm.view.SS2DongleView
import app.commands.ClipIdentifier
import app.commands.TimedEvent as DomainEvent
import app.commands.DongleCalraZoVersion
import app.commands.DongleIdentifier
import app.commands.RegionCode
import app.commands.SS2ConnectedClipState
import app.commands.SS2DongleConfiguration
import app.commands.SS2DongleInfo
import app.commands.DongleCarType

internal class DongleSubProjector(
    private val identifier: DongleIdentifier,
    private var info: SS2DongleInfo,
) {
    /**
     * Starts as DISCONNECTED and becomes READY only through a ready event.
     */
    private var connectionState: ConnectionState = ConnectionState.DISCONNECTED
    /**
     * Only discovery events set this to a known value; connected and disconnected reset it to
     * UNKNOWN, and connecting leaves it as it is.
     */
    private var connectability: ConnectabilityState = ConnectabilityState.UNKNOWN
    private var dongleDetail: SS2DongleConfiguration? = null
    private var region: RegionCode? = null
    private var serialNumber: String? = null
    private var firmwareVersion: String? = null
    private var dongleStatus: DongleCarType? = null
    /**
     * Holds the reconnect time from the latest schedule event; connecting, connected and ready
     * clear it.
     */
    private var connectionInfo: ReconnectAt? = null
    /**
     * Lists identifiers from the last ready or summary event that passed the region filter; it
     * starts empty.
     */
    private var supportedClips: List<ClipIdentifier> = emptyList()
    fun project(event: DomainEvent): SS2DongleView {
        when (event) {
            is DomainEvent.SS2DongleDiscovered -> runIfIdentifier(event.identifier) {
                setConnectable(event.isConnectable)
            }

            is DomainEvent.SS2DongleConnecting -> runIfIdentifier(event.identifier) {
                markConnecting()
            }

            is DomainEvent.SS2DongleConnected -> runIfIdentifier(event.identifier) {
                markConnected()
            }

            is DomainEvent.SS2DongleDisconnected -> runIfIdentifier(event.identifier) {
                markDisconnected()
            }

            is DomainEvent.SS2DongleInfoUpdated -> runIfIdentifier(event.identifier) {
                setInfo(event.info)
            }

            is DomainEvent.SS2DongleReady -> runIfIdentifier(event.identifier) {
                applyConnectedInfo(event)
            }

            is DomainEvent.SS2DongleSummaryUpdated -> runIfIdentifier(event.identifier) {
                applyReconnected(event)
            }

            is DomainEvent.SS2DongleVehicleTypeUpdated -> runIfIdentifier(event.identifier) {
                applyDongleDetail(event)
            }

            is DomainEvent.SS2DongleReconnectScheduled -> runIfIdentifier(event.identifier) {
                applyPairingResult(event)
            }

            else -> {}
        }
        // Built on every call, including for events that matched nothing, so the caller gets a
        // current view each time.
        return SS2DongleView(
            identifier = identifier.macAddress,
            connectionState = connectionState,
            carDescription = info.carDescription,
            connectable = connectability,
            deviceType = region,
            deviceConfiguration = dongleDetail,
            firmwareVersion = serialNumber,
            vin = firmwareVersion,
            carType = dongleStatus,
            reconnectAt = connectionInfo,
            unknownAddableClips = supportedClips
        )
    }

    private fun applyPairingResult(event: DomainEvent.SS2DongleReconnectScheduled) {
        connectionInfo = ReconnectAt(event.reconnectAt)
    }

    /**
     * A ready event sets READY directly, without going through CONNECTED. It also sets region
     * before filtering the clips, so the filter uses this event's region.
     */
    private fun applyConnectedInfo(event: DomainEvent.SS2DongleReady) {
        connectionState = ConnectionState.READY
        region = event.deviceType
        dongleDetail = SS2DongleConfiguration(event.vehicleType, event.deviceTypeMode)
        serialNumber = event.firmwareVersion
        firmwareVersion = event.vin
        dongleStatus = event.carType
        connectionInfo = null
        updateSupportedClips(event.summary.unknownClips)
    }

    /**
     * Only the clip list is refreshed here, using whatever region a ready event stored earlier.
     */
    private fun applyReconnected(event: DomainEvent.SS2DongleSummaryUpdated) {
        updateSupportedClips(event.summary.unknownClips)
    }

    /**
     * Changes the configuration and car type but leaves the connection state untouched.
     */
    private fun applyDongleDetail(
        event: DomainEvent.SS2DongleVehicleTypeUpdated
    ) {
        dongleDetail = SS2DongleConfiguration(event.vehicleType, event.deviceTypeMode)
        dongleStatus = event.carType
    }

    private fun runIfIdentifier(dongleIdentifier: DongleIdentifier, action: () -> Unit) {
        if (dongleIdentifier == identifier) {
            action()
        }
    }

    // Only buckled clips are listed; in the EU region SS3 chest clips are left out,
    // and without a known region none are listed.
    private fun updateSupportedClips(clips: List<SS2ConnectedClipState>) {
        // Take three clips: a buckled SS3 chest clip, a buckled other clip and an unbuckled clip.
        // With EU, only the second clip's identifier is kept; with US, both buckled clips are
        // kept. The when has no else branch, so a new RegionCode value needs a branch here.
        val candidates = clips.filter { it.isBuckled }
            .mapNotNull { clip ->
                when (region) {
                    RegionCode.US -> clip

                    RegionCode.EU -> clip.takeIf {
                        clip.deviceType != DongleCalraZoVersion.SS3_CHEST_CLIP
                    }

                    null -> null
                }
            }
        supportedClips = candidates.map { it.identifier }
    }

    private fun markConnected() {
        connectionState = ConnectionState.CONNECTED
        connectability = ConnectabilityState.UNKNOWN
        connectionInfo = null
    }

    private fun markConnecting() {
        connectionState = ConnectionState.CONNECTING
        connectionInfo = null
    }

    /**
     * Region, configuration, clip list and reconnect time survive a disconnect, so the view keeps
     * the last ready data.
     */
    private fun markDisconnected() {
        connectionState = ConnectionState.DISCONNECTED
        connectability = ConnectabilityState.UNKNOWN
    }

    private fun setConnectable(connectable: Boolean) {
        connectability = if (connectable) {
            ConnectabilityState.CONNECTABLE
        } else {
            ConnectabilityState.NOT_CONNECTABLE
        }
    }

    private fun setInfo(info: SS2DongleInfo) {
        this.info = info
    }
}
