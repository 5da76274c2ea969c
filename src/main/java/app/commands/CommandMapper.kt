/*
 * Turns a received protobuf CommandDTO into the app's own Command type. The single public entry
 * point, map, converts the envelope's timestamp and id once. It then switches on the oneof case
 * and passes those two values, plus the matching sub-message, to one private mapper per case. Each
 * private mapper builds exactly one Command subtype, copying plain fields directly and handing
 * nested conversions (seat and clip identifiers, clip info, sensitivity levels, durations) to the
 * ProtoMapper extension functions. The object holds no fields, so calls are independent and can
 * come in any order.
 */
package app.commands

import app.commands.ProtoMapper.toZensaBexSensitivity
import app.commands.ProtoMapper.toClipIdentifier
import app.commands.ProtoMapper.toClipInfo
import app.commands.ProtoMapper.toDuration
import app.commands.ProtoMapper.toInstant
import app.commands.ProtoMapper.toSeatBasicInfo
import app.commands.ProtoMapper.toSeatIdentifiers
import app.commands.ProtoMapper.toUuid
import com.pelrano.selterix.ss3.es.genproto.DTOs
import com.pelrano.selterix.ss3.es.genproto.DTOs.AcknowledgeZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.AddSeatCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.ChangeZensaBexSensitivityCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.ChangeSeatBasicInfoCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.CommandDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.CommandDTO.CommandCase
import com.pelrano.selterix.ss3.es.genproto.DTOs.ConnectToSeatCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.DisconnectFromSeatCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.NotifyClipUnbuckledDialogDismissedCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.NotifyClipUnbuckledDialogDismissedCommand.IdentifierCase
import com.pelrano.selterix.ss3.es.genproto.DTOs.PostponeCriticalTemperatureDialogCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.PostponeTakeBreakDialogCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.RemoveSeatCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2CancelZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2CalraZoInfoUpdatedCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2TriggerZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.SetSpokenNotificationEnabledCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.TemporarilyDisableZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.UnifyAllSeatCarDescriptionsCommand
import java.time.Instant
import java.util.UUID

/**
 * Stateless singleton: supporting a new proto command needs a new branch in map and a private
 * mapper that builds the matching Command subtype from timestamp, commandId and the sub-message.
 */
object CommandMapper {
    /**
     * Dispatches on which oneof field of the envelope is set. For example, a CommandDTO whose
     * addSeat field is set reports commandCase ADD_SEAT, so only protoCommand.addSeat is read, and
     * the result is an AddSeat command carrying the envelope's converted timestamp and id.
     */
    fun map(protoCommand: CommandDTO): Command {
        // Both envelope values are converted before the switch so that every branch receives the
        // same timestamp and id; if either conversion throws, no branch runs and no sub-message is
        // read.
        val timestamp = protoCommand.timestamp.toInstant()
        val commandId = protoCommand.id.toUuid()
        // Branch names follow the proto oneof cases, which do not always match the Command names.
        // For example, SET_SPOKEN_NOTIFICATION yields SetSpokenNotificationEnabled and
        // CHANGE_SEAT_BASIC_INFO yields ChangeBasicSeatInfo, so search by the builder function
        // rather than by name.
        return when (protoCommand.commandCase) {
            // The three Bluetooth cases, like LOGOUT_USER and
            // CANCEL_TEMPORARILY_DISABLED_ZENSA_BEX, have no sub-message to read, so only
            // timestamp and commandId are passed on.
            CommandCase.BLUETOOTH_ENABLE -> mapBluetoothEnable(timestamp, commandId)
            CommandCase.BLUETOOTH_START_SCAN -> mapBluetoothStartScan(timestamp, commandId)
            CommandCase.BLUETOOTH_STOP_SCAN -> mapBluetoothStopScan(timestamp, commandId)
            CommandCase.ADD_SEAT -> mapAddSeat(timestamp, commandId, protoCommand.addSeat)
            CommandCase.REMOVE_SEAT -> mapRemoveSeat(timestamp, commandId, protoCommand.removeSeat)
            CommandCase.DISCONNECT_FROM_SEAT -> mapDisconnectFromSeat(
                timestamp,
                commandId,
                protoCommand.disconnectFromSeat
            )
            CommandCase.CONNECT_TO_SEAT -> mapConnectToSeat(
                timestamp,
                commandId,
                protoCommand.connectToSeat
            )
            CommandCase.CHANGE_SEAT_BASIC_INFO -> mapChangeSeatBasicInfo(
                timestamp,
                commandId,
                protoCommand.changeSeatBasicInfo
            )
            CommandCase.UNIFY_ALL_SEAT_CAR_DESCRIPTIONS -> mapUnifyAllSeatCarDescriptions(
                timestamp,
                commandId,
                protoCommand.unifyAllSeatCarDescriptions
            )
            CommandCase.CHANGE_ZENSA_BEX_SENSITIVITY -> mapChangeZensaBexSensitivity(
                timestamp,
                commandId,
                protoCommand.changeZensaBexSensitivity
            )
            CommandCase.ACKNOWLEDGE_ZENSA_BEX -> mapAcknowledgeZensaBex(
                timestamp,
                commandId,
                protoCommand.acknowledgeZensaBex
            )
            CommandCase.SET_SPOKEN_NOTIFICATION -> mapSetSpokenNotificationEnabled(
                timestamp,
                commandId,
                protoCommand.setSpokenNotification
            )
            CommandCase.SS2_TRIGGER_ZENSA_BEX -> mapSs2TriggerZensaBex(
                timestamp,
                commandId,
                protoCommand.ss2TriggerZensaBex
            )
            CommandCase.SS2_CANCEL_ZENSA_BEX -> mapSs2CancelZensaBex(
                timestamp,
                commandId,
                protoCommand.ss2CancelZensaBex
            )
            CommandCase.POSTPONE_TAKE_BREAK_DIALOG_COMMAND -> mapPostponeTakeBreakDialog(
                timestamp,
                commandId,
                protoCommand.postponeTakeBreakDialogCommand
            )
            CommandCase.POSTPONE_CRITICAL_TEMPERATURE_DIALOG_COMMAND -> mapPostponeCriticalTemperatureDialog(
                timestamp,
                commandId,
                protoCommand.postponeCriticalTemperatureDialogCommand
            )
            CommandCase.NOTIFY_CLIP_UNBUCKLED_DIALOG_DISMISSED_COMMAND -> mapNotifyClipUnbuckledDialogDismissed(
                timestamp,
                commandId,
                protoCommand.notifyClipUnbuckledDialogDismissedCommand
            )
            CommandCase.SS2_CALRA_ZO_INFO_UPDATED -> mapSs2CalraZoInfoUpdated(
                timestamp,
                commandId,
                protoCommand.ss2CalraZoInfoUpdated
            )
            CommandCase.LOGOUT_USER -> mapLogoutUser(timestamp, commandId)
            CommandCase.LOGIN_USER -> mapLoginUser(
                timestamp,
                commandId,
                protoCommand.loginUser
            )
            CommandCase.TEMPORARILY_DISABLE_ZENSA_BEX -> mapTemporarilyDisableZensaBex(
                timestamp,
                commandId,
                protoCommand.temporarilyDisableZensaBex
            )
            CommandCase.CANCEL_TEMPORARILY_DISABLED_ZENSA_BEX -> mapCancelTemporarilyDisabledZensaBex(
                timestamp,
                commandId
            )
            else -> TODO()
        }
    }

    /**
     * Wraps just the envelope values; the start-scan and stop-scan mappers below have the same
     * shape and differ only in the Command subtype they build.
     */
    private fun mapBluetoothEnable(
        timestamp: Instant,
        commandId: UUID
    ) = Command.BluetoothEnable(
        timestamp,
        commandId
    )

    private fun mapBluetoothStartScan(
        timestamp: Instant,
        commandId: UUID
    ) = Command.BluetoothStartScan(
        timestamp,
        commandId
    )

    private fun mapBluetoothStopScan(
        timestamp: Instant,
        commandId: UUID
    ) = Command.BluetoothStopScan(
        timestamp,
        commandId
    )

    /**
     * Needs both sub-messages: identifiers become the seat key through toSeatIdentifiers, and
     * seatInfo becomes the seat's basic data through toSeatBasicInfo.
     */
    private fun mapAddSeat(
        timestamp: Instant,
        commandId: UUID,
        protoAddSeatCommand: AddSeatCommand
    ) = Command.AddSeat(
        timestamp,
        commandId,
        seatIdentifier = protoAddSeatCommand.identifiers.toSeatIdentifiers(),
        seat = protoAddSeatCommand.seatInfo.toSeatBasicInfo()
    )

    /**
     * Removal, disconnect and connect only have to say which seat, so each reads just the
     * identifiers sub-message and converts it with the same toSeatIdentifiers call used for adding
     * a seat.
     */
    private fun mapRemoveSeat(
        timestamp: Instant,
        commandId: UUID,
        protoRemoveSeatCommand: RemoveSeatCommand
    ) = Command.RemoveSeat(
        timestamp,
        commandId,
        seatIdentifier = protoRemoveSeatCommand.identifiers.toSeatIdentifiers()
    )

    private fun mapDisconnectFromSeat(
        timestamp: Instant,
        commandId: UUID,
        protoDisconnectFromSeatCommand: DisconnectFromSeatCommand
    ) = Command.DisconnectFromSeat(
        timestamp,
        commandId,
        seatIdentifier = protoDisconnectFromSeatCommand.identifiers.toSeatIdentifiers()
    )

    private fun mapConnectToSeat(
        timestamp: Instant,
        commandId: UUID,
        protoConnectToSeatCommand: ConnectToSeatCommand
    ) = Command.ConnectToSeat(
        timestamp,
        commandId,
        seatIdentifier = protoConnectToSeatCommand.identifiers.toSeatIdentifiers()
    )

    /**
     * Applies the same two conversions as mapAddSeat but builds ChangeBasicSeatInfo, so an update
     * and an add carry identically shaped seat data.
     */
    private fun mapChangeSeatBasicInfo(
        timestamp: Instant,
        commandId: UUID,
        protoChangeSeatInfoCommand: ChangeSeatBasicInfoCommand
    ) = Command.ChangeBasicSeatInfo(
        timestamp,
        commandId,
        seatIdentifier = protoChangeSeatInfoCommand.identifiers.toSeatIdentifiers(),
        seat = protoChangeSeatInfoCommand.seatInfo.toSeatBasicInfo()
    )

    /**
     * No seat identifier is read here; the car description string is passed through unchanged,
     * with no conversion step.
     */
    private fun mapUnifyAllSeatCarDescriptions(
        timestamp: Instant,
        commandId: UUID,
        protoUnifyAllSeatCarDescriptionsCommand: UnifyAllSeatCarDescriptionsCommand
    ) = Command.UnifyAllSeatCarDescriptions(
        timestamp,
        commandId,
        carDescription = protoUnifyAllSeatCarDescriptionsCommand.carDescription
    )

    /**
     * The proto level goes through toZensaBexSensitivity to become the app's sensitivity type, so
     * any change to the set of levels has to be handled in that extension, not here.
     */
    private fun mapChangeZensaBexSensitivity(
        timestamp: Instant,
        commandId: UUID,
        protoChangeZensaBexSensitivityCommand: ChangeZensaBexSensitivityCommand
    ) = Command.ChangeZensaBexSensitivity(
        timestamp,
        commandId,
        level = protoChangeZensaBexSensitivityCommand.level.toZensaBexSensitivity()
    )

    /**
     * zensaBexId is copied without conversion, unlike the envelope id, which goes through toUuid.
     */
    private fun mapAcknowledgeZensaBex(
        timestamp: Instant,
        commandId: UUID,
        protoAcknowledgeZensaBexCommand: AcknowledgeZensaBexCommand
    ) = Command.AcknowledgeZensaBex(
        timestamp,
        commandId,
        zensaBexId = protoAcknowledgeZensaBexCommand.zensaBexId
    )

    /**
     * Only the name changes: the proto flag areSpokenNotificationsOn is copied straight into
     * isEnabled.
     */
    private fun mapSetSpokenNotificationEnabled(
        timestamp: Instant,
        commandId: UUID,
        protoSetSpokenNotificationEnabledCommand: SetSpokenNotificationEnabledCommand
    ) = Command.SetSpokenNotificationEnabled(
        timestamp,
        commandId,
        isEnabled = protoSetSpokenNotificationEnabledCommand.areSpokenNotificationsOn
    )

    private fun mapSs2TriggerZensaBex(
        timestamp: Instant,
        commandId: UUID,
        protoSs2TriggerZensaBexCommand: SS2TriggerZensaBexCommand
    ): Command.SS2TriggerZensaBex {
        // The triggering dongle is recorded by the identifier of triggeredBy, and each entry of
        // clipsList contributes its macAddress in list order. For example, clips with addresses A
        // and B give the two-element list [A, B], and an empty clipsList gives an empty list.
        return Command.SS2TriggerZensaBex(
            timestamp,
            commandId,
            triggeredByDongleMacAddress = protoSs2TriggerZensaBexCommand.triggeredBy.identifier,
            clipsMacAddress = protoSs2TriggerZensaBexCommand.clipsList.map { it.macAddress }
        )
    }

    /**
     * Builds the command from the envelope values alone; the resulting SS2CancelZensaBex holds
     * only timestamp and commandId.
     */
    private fun mapSs2CancelZensaBex(
        timestamp: Instant,
        commandId: UUID,
        protoSs2CancelZensaBexCommand: SS2CancelZensaBexCommand
    ) = Command.SS2CancelZensaBex(
        timestamp,
        commandId
    )

    /**
     * Both postpone mappers produce commands from timestamp and commandId only, so the two dialog
     * commands differ just by their subtype.
     */
    private fun mapPostponeTakeBreakDialog(
        timestamp: Instant,
        commandId: UUID,
        protoPostponeTakeBreakDialogCommand: PostponeTakeBreakDialogCommand
    ) = Command.PostponeTakeBreakDialogCommand(
        timestamp,
        commandId
    )

    private fun mapPostponeCriticalTemperatureDialog(
        timestamp: Instant,
        commandId: UUID,
        protoPostponeCriticalTemperatureDialogCommand: PostponeCriticalTemperatureDialogCommand
    ) = Command.PostponeCriticalTemperatureDialogCommand(
        timestamp,
        commandId
    )

    private fun mapNotifyClipUnbuckledDialogDismissed(
        timestamp: Instant,
        commandId: UUID,
        protoNotifyClipUnbuckledDialogDismissedCommand: NotifyClipUnbuckledDialogDismissedCommand
    ): Command.NotifyClipUnbuckledDialogDismissedCommand {
        // The proto carries its clip identifier in a oneof, and the set case decides which
        // DeviceIdentifier wrapper is built. An SS2 identifier is converted as a clip identifier,
        // while an SS3 identifier is converted as seat identifiers, so the two wrappers hold
        // different inner types.
        val deviceIdentifier = when (protoNotifyClipUnbuckledDialogDismissedCommand.identifierCase) {
            IdentifierCase.SS2_CLIP_IDENTIFIER ->
                DeviceIdentifier.Ss2Clip(protoNotifyClipUnbuckledDialogDismissedCommand.ss2ClipIdentifier.toClipIdentifier())
            IdentifierCase.SS3_CLIP_IDENTIFIER ->
                DeviceIdentifier.Ss3Clip(protoNotifyClipUnbuckledDialogDismissedCommand.ss3ClipIdentifier.toSeatIdentifiers())
            IdentifierCase.IDENTIFIER_NOT_SET, null -> TODO()
        }
        // The chosen wrapper is stored as clipIdentifier, so code reading this command tells SS2
        // from SS3 clips by checking whether it is Ss2Clip or Ss3Clip.
        return Command.NotifyClipUnbuckledDialogDismissedCommand(
            timestamp,
            commandId,
            clipIdentifier = deviceIdentifier
        )
    }

    /**
     * The proto message is named SS2CalraZoInfoUpdated, but it maps to
     * Command.SS2ClipInfoUpdated. Both the clip identifiers and the clip info are converted from
     * their own sub-messages.
     */
    private fun mapSs2CalraZoInfoUpdated(
        timestamp: Instant,
        commandId: UUID,
        protoSs2CalraZoInfoUpdatedCommand: SS2CalraZoInfoUpdatedCommand
    ) = Command.SS2ClipInfoUpdated(
        timestamp,
        commandId,
        clipIdentifier = protoSs2CalraZoInfoUpdatedCommand.identifiers.toClipIdentifier(),
        clipInfo = protoSs2CalraZoInfoUpdatedCommand.clipInfo.toClipInfo()
    )

    /**
     * Logout has no payload in the envelope, so the command is built from timestamp and commandId
     * only.
     */
    private fun mapLogoutUser(
        timestamp: Instant,
        commandId: UUID
    ): Command.LogoutUserCommand {
        return Command.LogoutUserCommand(
            timestamp,
            commandId
        )
    }

    /**
     * Copies the single isDifferentUserThanLastLogin flag from the proto message unchanged, next
     * to the envelope values.
     */
    private fun mapLoginUser(
        timestamp: Instant,
        commandId: UUID,
        protoLoginUserCommand: DTOs.LoginUserCommand
    ): Command.LoginUserCommand {
        return Command.LoginUserCommand(
            timestamp,
            commandId,
            isDifferentUserThanLastLogin = protoLoginUserCommand.isDifferentUserThanLastLogin
        )
    }

    private fun mapTemporarilyDisableZensaBex(
        timestamp: Instant,
        commandId: UUID,
        protoTemporarilyDisableZensaBexCommand: TemporarilyDisableZensaBexCommand
    ): Command.TemporarilyDisableZensaBexCommand {
        // The proto duration is converted first through toDuration, then passed positionally as
        // the third constructor argument after timestamp and commandId.
        val duration = protoTemporarilyDisableZensaBexCommand.duration.toDuration()
        return Command.TemporarilyDisableZensaBexCommand(timestamp, commandId, duration)
    }

    /**
     * Counterpart to mapTemporarilyDisableZensaBex: the cancel command carries no duration, only
     * timestamp and commandId.
     */
    private fun mapCancelTemporarilyDisabledZensaBex(
        timestamp: Instant,
        commandId: UUID
    ): Command.CancelTemporarilyDisabledZensaBexCommand {
        return Command.CancelTemporarilyDisabledZensaBexCommand(timestamp, commandId)
    }
}
