/*
 * Turns timed device events into clip commands and tracking requests by remembering which devices
 * are currently buckled or occupied. process records each event with the guard and sends it to a
 * handler. The handler updates the device set and returns requests, which process splits into a
 * batch. A tracked device reported unbuckled or empty is dropped and gets a scheduled clip
 * command; for SS2 clips this happens only when the vehicle is not driving. Disconnect and removal
 * events only drop devices, and every scheduled command carries the latest spoken-notification
 * setting.
 */
package tracking

import app.commands.ChildPresence
import app.commands.ClipIdentifier
import app.commands.DeviceIdentifier
import app.commands.DeviceIdentifier.Ss2Clip
import app.commands.DeviceIdentifier.Ss3Clip
import app.commands.ProviderRequest
import app.commands.SS2DongleSummary
import app.commands.SeatState
import app.commands.TimedEvent
import app.commands.UserConfiguration
import app.scheduling.InitializationGuard
import app.scheduling.RequestBatch
import app.selterix.command.ClipCommand
import app.selterix.command.TrackingAction
import app.selterix.command.TrackingRequest
import app.selterix.command.TrackingRequest.CalraZoUnbuckledTrackingRequest
import app.selterix.command.TrackingRequest.ZensaBexDismissedTrackingRequest
import config.DeviceType2

class DeviceEventMapper {

	private val recorder = InitializationGuard()
	/**
	 * Mirrors the user's spoken-notification setting and stays false until an initialization or
	 * configuration-change event arrives.
	 */
	private var sessionActive = false
	/**
	 * Devices currently watched: SS2 clips last seen buckled and SS3 seats last seen with a child
	 * present.
	 */
	private val pairedDevices: MutableSet<DeviceIdentifier> = mutableSetOf()

	private fun handleConnectionState(userConfiguration: UserConfiguration): List<ProviderRequest> {
		sessionActive = userConfiguration.areSpokenNotificationsOn
		return emptyList()
	}

	private fun reconcileDevices(summary: SS2DongleSummary): List<ProviderRequest> {
		// Only SS2 entries are compared here, so SS3 seats in the set are left untouched.
		val previouslyPairedCables = pairedDevices.filterIsInstance<Ss2Clip>().toSet()

		val connectedUnbuckled = summary
				.connectedClips
				.filter { !it.isBuckled }
				.map { Ss2Clip(clipIdentifier = it.identifier) }
				.toSet()

		val connectedBuckledCables = summary
				.connectedClips
				.filter { it.isBuckled }
				.map { Ss2Clip(clipIdentifier = it.identifier) }
				.toSet()

		// Clips that were tracked as buckled and are now reported unbuckled
		val pairedButUnbuckled = connectedUnbuckled.intersect(previouslyPairedCables)
		// Newly buckled clips start being tracked
		val pairedAndBuckled = connectedBuckledCables.subtract(previouslyPairedCables)

		pairedAndBuckled.forEach {
			pairedDevices.add(it)
		}
		// Example: tracked clip A is now unbuckled while parked and alarming, which gives a
		// schedule command with driving true, an unbuckled tracking request and a dismissed
		// request. While driving it stays tracked and yields nothing, so the next summary checks
		// it again.
		return pairedButUnbuckled.flatMap { deviceID ->
			if (summary.vehicleState == null) {
				pairedDevices.remove(deviceID)
				listOf(
						ClipCommand.ScheduleClip(
								clipIdentifier = deviceID,
								spokenNotificationsEnabled = sessionActive,
								driving = false
						),
						CalraZoUnbuckledTrackingRequest(
								DeviceType2.SS2_DEVICE_TYPE
						),
				)
			} else if (!summary.vehicleState.isDriving) {
				pairedDevices.remove(deviceID)
				listOf(
						ClipCommand.ScheduleClip(
								clipIdentifier = deviceID,
								spokenNotificationsEnabled = sessionActive,
								driving = summary.vehicleState.isAlarming
						),
						CalraZoUnbuckledTrackingRequest(
								DeviceType2.SS2_DEVICE_TYPE
						),
				) + if (summary.vehicleState.isAlarming)
					listOf(ZensaBexDismissedTrackingRequest)
				else {
					emptyList()
				}
			} else {
				emptyList()
			}
		}
	}

	private fun handleDeviceState(
			ss3DeviceID: DeviceIdentifier,
			seatState: SeatState
	): List<ProviderRequest> {
		val isPresent = (seatState.childIsPresent is ChildPresence.Present)
		// A seat emptied while tracked schedules its clip once and is dropped, so later empty
		// updates produce nothing until a child is seen again.
		return if (!isPresent && pairedDevices.contains(ss3DeviceID)) {
			pairedDevices.remove(ss3DeviceID)
			listOf(
					ClipCommand.ScheduleClip(
							clipIdentifier = ss3DeviceID,
							spokenNotificationsEnabled = sessionActive,
							driving = false
					),
					CalraZoUnbuckledTrackingRequest(
							DeviceType2.SS3_DEVICE_TYPE),
			)
		} else if (isPresent && !pairedDevices.contains(ss3DeviceID)) {
			pairedDevices.add(ss3DeviceID)
			emptyList()
		} else {
			emptyList()
		}
	}

	private fun handleDeviceRemoved(ss3DeviceID: DeviceIdentifier): List<ProviderRequest> {
		if (pairedDevices.contains(ss3DeviceID)) {
			pairedDevices.remove(ss3DeviceID)
		}
		return emptyList()
	}

	private fun removeDevicesBy(clip: ClipIdentifier): List<ProviderRequest> {
		// Removes any tracked device, of either kind, whose identifier equals the clip's MAC
		// address.
		pairedDevices.removeAll { it.identifier == clip.macAddress }
		return emptyList()
	}

	private fun removeMacAddressDevices(): List<ProviderRequest> {
		// Losing the dongle drops all SS2 clips without scheduling anything, while SS3 seats stay
		// tracked.
		pairedDevices.removeAll { it is Ss2Clip }
		return emptyList()
	}

	fun process(event: TimedEvent): RequestBatch<Unit> {
		// The guard sees every event, including those the dispatch below ignores.
		recorder.onEvent(event)
		val trackingRequests = when (event) {
			is TimedEvent.InitializationEvent -> handleConnectionState(event.userConfiguration)
			is TimedEvent.UserConfigurationChangedEvent -> handleConnectionState(event.userConfiguration)
			is TimedEvent.SS2DongleReady -> reconcileDevices(event.summary)
			is TimedEvent.SS2DongleSummaryUpdated -> reconcileDevices(event.summary)
			is TimedEvent.SS2DongleDisconnected -> removeMacAddressDevices()
			is TimedEvent.SS2ClipRemoved -> removeDevicesBy(event.identifier)
			is TimedEvent.CalraZoReadiness.CalraZoReady -> handleDeviceState(Ss3Clip(event.identifier), event.state)
			is TimedEvent.CalraZoUpdate.CalraZoUpdated -> handleDeviceState(Ss3Clip(event.identifier), event.state)
			is TimedEvent.SeatDisconnected -> handleDeviceRemoved(Ss3Clip(event.identifier))
			else -> emptyList()
		}
		// The mixed list is split by type into notification and tracking requests, and items
		// matching neither type are dropped.
		return RequestBatch(
				payload = Unit,
				notificationRequests = trackingRequests.filterIsInstance<TrackingAction>(),
				trackingRequests = trackingRequests.filterIsInstance<TrackingRequest>(),
		)
	}
}
