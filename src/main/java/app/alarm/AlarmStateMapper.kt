/*
 * Keeps two lookup tables, fed by timed events, and uses them to turn an active alarm state into
 * display strings and device types. Seat events write both tables, SS2 dongle events write only
 * the label table, and SS2 clip events write only the clip table. Any other event is ignored. An
 * identifier must arrive through applyEvent before the getters can resolve it, and inactive or
 * disabled states always give empty lists.
 */
package app.alarm

import app.alarm.ClipDeviceIdentifier.Ss2DeviceIdentifier
import app.alarm.ClipDeviceIdentifier.Ss3DeviceIdentifier
import app.commands.ClipIdentifier
import app.commands.DongleIdentifier
import app.commands.IdentifiedSeatInfo
import app.commands.SeatIdentifier
import app.commands.SeatInfo
import app.commands.SS2ClipInfo
import app.commands.SS2DongleInfo
import app.commands.SS2IdentifiedClipInfo
import app.commands.SS2IdentifiedDongleInfo
import app.commands.TimedEvent
import config.DeviceType2

class AlarmStateMapper {
    /**
     * Keyed by connectable-device identifier and read by getLabels. Holds entries for seats and
     * SS2 dongles.
     */
    private val labelsByKey = mutableMapOf<ConnectableDeviceIdentifier, ConnectableDeviceInfo>()
    /**
     * Keyed by the Ss3 wrapper for seats or the Ss2 wrapper for SS2 clips. Read by getValues.
     */
    private val valuesByKey = mutableMapOf<ClipDeviceIdentifier, ClipDeviceInfo>()

    fun applyEvent(event: TimedEvent) {
        // Added and changed events do the same put. A change for an unknown identifier therefore
        // inserts it, and an add for a known one overwrites it.
        when (event) {
            is TimedEvent.InitializationEvent -> putBatch(
                event.registeredSeats,
                event.registeredSS2Dongles,
                event.registeredSS2Clips
            )
            is TimedEvent.SeatAdded -> putCombinedEntry(
                event.identifier,
                event.seatInfo
            )
            is TimedEvent.SeatBasicInfoChanged -> replaceCombinedEntry(
                event.identifier,
                event.seatInfo
            )
            is TimedEvent.SeatRemoved -> removeCombinedEntry(event.identifier)
            is TimedEvent.SS2ClipAdded -> putPartEntry(
                event.identifier,
                event.clipInfo
            )
            is TimedEvent.SS2ClipInfoUpdated -> replacePartEntry(
                event.identifier,
                event.clipInfo
            )
            is TimedEvent.SS2ClipRemoved -> removePartEntry(event.identifier)
            is TimedEvent.SS2DongleAdded -> putSimpleEntry(
                event.identifier,
                event.info
            )
            is TimedEvent.SS2DongleInfoUpdated -> replaceSimpleEntry(
                event.identifier,
                event.info
            )
            is TimedEvent.SS2DongleRemoved -> removeSimpleEntry(event.identifier)
            else -> {}
        }
    }

    private fun putCombinedEntry(identifier: SeatIdentifier, seatInfo: SeatInfo) {
        labelsByKey[ConnectableDeviceIdentifier(identifier)] = ConnectableDeviceInfo(seatInfo)
        valuesByKey[Ss3DeviceIdentifier(identifier)] = ClipDeviceInfo(seatInfo)
    }

    private fun putSimpleEntry(identifier: DongleIdentifier, info: SS2DongleInfo) {
        labelsByKey[ConnectableDeviceIdentifier(identifier)] = ConnectableDeviceInfo(info)
    }

    private fun putPartEntry(identifier: ClipIdentifier, clipInfo: SS2ClipInfo) {
        valuesByKey[Ss2DeviceIdentifier(identifier)] = ClipDeviceInfo(clipInfo)
    }

    /**
     * Adds on top of existing entries without clearing first, so entries missing from the
     * initialization lists stay in both tables.
     */
    private fun putBatch(
        registeredSeats: List<IdentifiedSeatInfo>,
        registeredSS2Dongles: List<SS2IdentifiedDongleInfo>,
        registeredSS2Clips: List<SS2IdentifiedClipInfo>
    ) {
        registeredSeats.forEach {
            labelsByKey[ConnectableDeviceIdentifier(it.identifierValue)] = ConnectableDeviceInfo(it.seatInfoValue)
            valuesByKey[Ss3DeviceIdentifier(it.identifierValue)] = ClipDeviceInfo(it.seatInfoValue)
        }
        registeredSS2Dongles.forEach {
            labelsByKey[ConnectableDeviceIdentifier(it.identifier)] = ConnectableDeviceInfo(it.info)
        }
        registeredSS2Clips.forEach {
            valuesByKey[Ss2DeviceIdentifier(it.identifier)] = ClipDeviceInfo(it.info)
        }
    }

    /**
     * Removing an identifier that was never added does nothing in either table.
     */
    private fun removeCombinedEntry(identifier: SeatIdentifier) {
        labelsByKey.remove(ConnectableDeviceIdentifier(identifier))
        valuesByKey.remove(Ss3DeviceIdentifier(identifier))
    }

    private fun removeSimpleEntry(identifier: DongleIdentifier) {
        labelsByKey.remove(ConnectableDeviceIdentifier(identifier))
    }

    private fun removePartEntry(identifier: ClipIdentifier) {
        valuesByKey.remove(Ss2DeviceIdentifier(identifier))
    }

    private fun replaceCombinedEntry(identifier: SeatIdentifier, seatInfo: SeatInfo) {
        labelsByKey[ConnectableDeviceIdentifier(identifier)] = ConnectableDeviceInfo(seatInfo)
        valuesByKey[Ss3DeviceIdentifier(identifier)] = ClipDeviceInfo(seatInfo)
    }

    private fun replaceSimpleEntry(identifier: DongleIdentifier, info: SS2DongleInfo) {
        labelsByKey[ConnectableDeviceIdentifier(identifier)] = ConnectableDeviceInfo(info)
    }

    private fun replacePartEntry(identifier: ClipIdentifier, clipInfo: SS2ClipInfo) {
        valuesByKey[Ss2DeviceIdentifier(identifier)] = ClipDeviceInfo(clipInfo)
    }

    /**
     * Alarms with no label entry are skipped by mapNotNull, so the result can be shorter than the
     * alarm list. For example, three alarms with one unknown give two labels.
     */
    fun getLabels(alarmState: AlarmState): List<String> =
        when (alarmState) {
            is AlarmState.Active -> alarmState.alarms.mapNotNull { labelsByKey[it.buildAlarm()]?.carDescription }
                .toList()
            is AlarmState.Disabled -> emptyList()
            AlarmState.Inactive -> emptyList()
        }

    /**
     * Each alarm can add several clips, flattened in alarm order. getValue throws
     * NoSuchElementException if a clip was never added or has been removed, whereas getLabels
     * skips missing entries.
     */
    fun getValues(alarmState: AlarmState): List<String> =
        when (alarmState) {
            is AlarmState.Active -> alarmState.alarms.flatMap { it.buildClips() }
                .map { valuesByKey.getValue(it).childName }
            is AlarmState.Disabled -> emptyList()
            AlarmState.Inactive -> emptyList()
        }

    /**
     * Uses the same flattening as getValues and gives one type per clip. Every identifier that is
     * not an Ss2 wrapper maps to the SS3 type.
     */
    fun getDeviceTypes(alarmState: AlarmState): List<DeviceType2> =
        when (alarmState) {
            is AlarmState.Active -> alarmState.alarms.flatMap { it.buildClips() }
                .map {
                    when (it) {
                        is Ss2DeviceIdentifier -> DeviceType2.SS2_DEVICE_TYPE
                        else -> DeviceType2.SS3_DEVICE_TYPE
                    }
                }
            is AlarmState.Disabled -> emptyList()
            AlarmState.Inactive -> emptyList()
        }
}
