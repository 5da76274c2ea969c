package app.commands

import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * Closed set of commands, each a data class carrying a timestamp and a uuid. Because the class is
 * sealed, a `when` over Command can be exhaustive without an else branch, so adding a subclass
 * makes such expressions fail to compile until they handle it.
 */
sealed class Command {

    /**
     * Each subclass supplies this through its constructor; nothing here computes or validates it.
     */
    abstract val timestamp: Instant

    /**
     * Part of each data class's generated equals and hashCode, so two commands with identical
     * payloads but different uuids compare unequal.
     */
    abstract val uuid: UUID

    data class BluetoothStartScan(
        override val timestamp: Instant,
        override val uuid: UUID
    ) : Command()

    data class BluetoothStopScan(
        override val timestamp: Instant,
        override val uuid: UUID
    ) : Command()


    data class BluetoothEnable(
        override val timestamp: Instant,
        override val uuid: UUID
    ) : Command()

    /**
     * The dongle address and the clip address list are plain strings; the constructor accepts an
     * empty list or malformed addresses without checking.
     */
    data class SS2TriggerZensaBex(
        override val timestamp: Instant,
        override val uuid: UUID,
        val triggeredByDongleMacAddress: String,
        val clipsMacAddress: List<String>
    ) : Command()

    data class SS2CancelZensaBex(
        override val timestamp: Instant,
        override val uuid: UUID
    ) : Command()


    /**
     * Pairs a ClipIdentifier with its SS2ClipInfo, so a handler can match the info to a specific
     * clip.
     */
    data class SS2ClipInfoUpdated(
        override val timestamp: Instant,
        override val uuid: UUID,
        val clipIdentifier: ClipIdentifier,
        val clipInfo: SS2ClipInfo
    ) : Command() {
    }


    /**
     * Carries only the seat identifier; the type, not a flag, tells disconnect apart from
     * ConnectToSeat.
     */
    data class DisconnectFromSeat(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
    ) : Command()

    data class ConnectToSeat(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
    ) : Command()


    /**
     * Holds the same fields as ChangeBasicSeatInfo, so handlers must distinguish adding from
     * changing by class.
     */
    data class AddSeat(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
        val seat: SeatInfo
    ) : Command()

    data class RemoveSeat(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
    ) : Command()


    /**
     * The duration is not checked here, so zero or negative values are accepted.
     */
    data class TemporarilyDisableZensaBexCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
        val duration: Duration
    ) : Command()

    data class CancelTemporarilyDisabledZensaBexCommand(
        override val timestamp: Instant,
        override val uuid: UUID
    ) : Command()


    data class LogoutUserCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
    ) : Command()


    data class SetSpokenNotificationEnabled(
        override val timestamp: Instant,
        override val uuid: UUID,
        val isEnabled: Boolean
    ) : Command()

    /**
     * Identifies the clip with a DeviceIdentifier rather than the ClipIdentifier used by
     * SS2ClipInfoUpdated.
     */
    data class NotifyClipUnbuckledDialogDismissedCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
        val clipIdentifier: DeviceIdentifier
    ) : Command()

    data class PostponeTakeBreakDialogCommand(
        override val timestamp: Instant,
        override val uuid: UUID
    ) : Command()

    data class PostponeCriticalTemperatureDialogCommand(
        override val timestamp: Instant,
        override val uuid: UUID
    ) : Command()


    data class ChangeZensaBexSensitivity(
        override val timestamp: Instant,
        override val uuid: UUID,
        val level: ZensaBexSensitivity
    ) : Command()


    data class ChangeBasicSeatInfo(
        override val timestamp: Instant,
        override val uuid: UUID,
        val seatIdentifier: SeatIdentifier,
        val seat: SeatInfo
    ) : Command()


    /**
     * Carries one description string, which the constructor accepts even when empty.
     */
    data class UnifyAllSeatCarDescriptions(
        override val timestamp: Instant,
        override val uuid: UUID,
        val carDescription: String
    ) : Command()

    data class AcknowledgeZensaBex(
        override val timestamp: Instant,
        override val uuid: UUID,
        val zensaBexId: String
    ) : Command()


    data class LoginUserCommand(
        override val timestamp: Instant,
        override val uuid: UUID,
        val isDifferentUserThanLastLogin: Boolean
    ) :
        Command()
}
