/*
 * Translates every domain Command into a protobuf CommandDTO. The when in convert has no else
 * branch, so adding a Command subtype stops the build until it is mapped here. convert hands each
 * variant to its own private method. Each of those methods starts from newCommandBuilder, which
 * copies the command's timestamp and uuid into the envelope, then sets a single payload field for
 * that variant and builds. DtoMapper extension functions convert nested values such as seat
 * identifiers, seat info, clip identifiers and durations. The object keeps no state, so calls do
 * not depend on one another or on their order.
 */
package app.commands

import app.commands.DtoMapper.toProtoDuration
import app.commands.DtoMapper.toSeatBasicInfoDto
import app.commands.DtoMapper.toSeatIdentifiersDto
import app.commands.DtoMapper.toSs2ClipIdentifierDto
import app.commands.DtoMapper.toSs2ClipInfoDto
import app.commands.DtoMapper.toTimestamp
import app.commands.DtoMapper.toUuidDto
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.pelrano.selterix.ss3.es.genproto.DTOs
import com.pelrano.selterix.ss3.es.genproto.DTOs.AcknowledgeZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.AddSeatCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothEnableCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothStartScanCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.BluetoothStopScanCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.CancelTemporarilyDisabledZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.ChangeZensaBexSensitivityCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.ChangeSeatBasicInfoCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.CommandDTO
import com.pelrano.selterix.ss3.es.genproto.DTOs.ConnectToSeatCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.DisconnectFromSeatCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.LoginUserCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.LogoutUserCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.NotifyClipUnbuckledDialogDismissedCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.PostponeCriticalTemperatureDialogCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.PostponeTakeBreakDialogCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.RemoveSeatCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2CancelZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2CalraZoInfoUpdatedCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.SS2TriggerZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.SetSpokenNotificationEnabledCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.TemporarilyDisableZensaBexCommand
import com.pelrano.selterix.ss3.es.genproto.DTOs.UnifyAllSeatCarDescriptionsCommand

object CommandConverter {
    // Maps a domain command to its protobuf command DTO.
    fun convert(command: Command): CommandDTO =
        when (command) {
            is Command.BluetoothEnable -> bluetoothEnable(command)
            is Command.BluetoothStartScan -> bluetoothStartScan(command)
            is Command.BluetoothStopScan -> bluetoothStopScan(command)
            is Command.AddSeat -> addSeat(command)
            is Command.RemoveSeat -> removeSeat(command)
            is Command.DisconnectFromSeat -> disconnectFromSeat(command)
            is Command.ConnectToSeat -> connectToSeat(command)
            is Command.ChangeBasicSeatInfo -> changeSeatBasicInfo(command)
            is Command.UnifyAllSeatCarDescriptions -> unifyAllSeatCarDescriptions(command)
            is Command.ChangeZensaBexSensitivity -> changeZensaBexSensitivity(command)
            is Command.SetSpokenNotificationEnabled -> setSpokenNotification(command)

            is Command.AcknowledgeZensaBex -> acknowledgeZensaBex(command)

            is Command.SS2TriggerZensaBex -> ss2TriggerZensaBex(command)
            is Command.SS2CancelZensaBex -> ss2CancelZensaBex(command)
            is Command.PostponeTakeBreakDialogCommand -> postponeTakeBreakDialog(command)
            is Command.PostponeCriticalTemperatureDialogCommand -> postponeCriticalTemperatureDialog(command)
            is Command.SS2ClipInfoUpdated -> ss2CalraZoInfoUpdated(command)
            is Command.NotifyClipUnbuckledDialogDismissedCommand -> notifyClipUnbuckledDialogDismissed(command)

            is Command.LoginUserCommand -> loginUser(command)
            is Command.LogoutUserCommand -> logoutUser(command)
            is Command.CancelTemporarilyDisabledZensaBexCommand -> cancelTemporarilyDisabledZensaBex(command)
            is Command.TemporarilyDisableZensaBexCommand -> temporarilyDisableZensaBex(command)
        }

    /**
     * Bluetooth enable, start scan and stop scan carry no data: an empty payload message is set
     * only so that its presence marks which command the DTO holds.
     */
    private fun bluetoothEnable(command: Command.BluetoothEnable): CommandDTO =
        newCommandBuilder(command)
            .setBluetoothEnable(BluetoothEnableCommand.newBuilder().build())
            .build()

    private fun bluetoothStartScan(command: Command.BluetoothStartScan): CommandDTO =
        newCommandBuilder(command)
            .setBluetoothStartScan(BluetoothStartScanCommand.newBuilder().build())
            .build()

    private fun bluetoothStopScan(command: Command.BluetoothStopScan): CommandDTO =
        newCommandBuilder(command)
            .setBluetoothStopScan(BluetoothStopScanCommand.newBuilder().build())
            .build()

    /**
     * The nested AddSeatCommand builder is passed unbuilt, and the generated setter builds it when
     * called. Both the identifiers and the full basic seat info are sent here, unlike remove,
     * connect and disconnect, which send identifiers alone.
     */
    private fun addSeat(command: Command.AddSeat): CommandDTO =
        newCommandBuilder(command)
            .setAddSeat(
                AddSeatCommand.newBuilder()
                    .setIdentifiers(command.seatIdentifier.toSeatIdentifiersDto())
                    .setSeatInfo(command.seat.toSeatBasicInfoDto())
            )
            .build()

    /**
     * Removing a seat names it only by its identifiers; connect and disconnect below share the
     * same shape.
     */
    private fun removeSeat(command: Command.RemoveSeat): CommandDTO =
        newCommandBuilder(command)
            .setRemoveSeat(
                RemoveSeatCommand.newBuilder()
                    .setIdentifiers(command.seatIdentifier.toSeatIdentifiersDto())
            )
            .build()

    private fun disconnectFromSeat(command: Command.DisconnectFromSeat): CommandDTO =
        newCommandBuilder(command)
            .setDisconnectFromSeat(
                DisconnectFromSeatCommand.newBuilder()
                    .setIdentifiers(command.seatIdentifier.toSeatIdentifiersDto())
            )
            .build()

    private fun connectToSeat(command: Command.ConnectToSeat): CommandDTO =
        newCommandBuilder(command)
            .setConnectToSeat(
                ConnectToSeatCommand.newBuilder()
                    .setIdentifiers(command.seatIdentifier.toSeatIdentifiersDto())
            )
            .build()

    /**
     * Same payload shape as addSeat, identifiers plus basic seat info; only the DTO field that is
     * set tells the two apart.
     */
    private fun changeSeatBasicInfo(command: Command.ChangeBasicSeatInfo): CommandDTO =
        newCommandBuilder(command)
            .setChangeSeatBasicInfo(
                ChangeSeatBasicInfoCommand.newBuilder()
                    .setIdentifiers(command.seatIdentifier.toSeatIdentifiersDto())
                    .setSeatInfo(command.seat.toSeatBasicInfoDto())
            )
            .build()

    /**
     * The car description is copied into the DTO as given, with no trimming, length or empty check
     * here, and no seat identifier is included.
     */
    private fun unifyAllSeatCarDescriptions(command: Command.UnifyAllSeatCarDescriptions): CommandDTO =
        newCommandBuilder(command)
            .setUnifyAllSeatCarDescriptions(
                UnifyAllSeatCarDescriptionsCommand.newBuilder()
                    .setCarDescription(command.carDescription)
            ).build()

    /**
     * This when has no else branch, so adding a ZensaBexSensitivity value breaks the build until
     * it is mapped to a DTO level.
     */
    private fun changeZensaBexSensitivity(command: Command.ChangeZensaBexSensitivity): CommandDTO =
        newCommandBuilder(command)
            .setChangeZensaBexSensitivity(
                ChangeZensaBexSensitivityCommand.newBuilder()
                    .setLevel(
                        when (command.level) {
                            // Example: a user who chose LESS_SENSITIVE ends up with
                            // CHILD_ALONE_SENSITIVITY_LEVEL_LOW in the DTO, so the domain's
                            // relative wording becomes the DTO's absolute LOW and HIGH levels.
                            ZensaBexSensitivity.LESS_SENSITIVE -> DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_LOW
                            ZensaBexSensitivity.MORE_SENSITIVE -> DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_HIGH
                        }
                    )
            ).build()

    /**
     * The boolean is copied straight across under a different name, areSpokenNotificationsOn;
     * false is set explicitly rather than left out.
     */
    private fun setSpokenNotification(command: Command.SetSpokenNotificationEnabled): CommandDTO =
        newCommandBuilder(command)
            .setSetSpokenNotification(
                SetSpokenNotificationEnabledCommand.newBuilder()
                    .setAreSpokenNotificationsOn(command.isEnabled)
            )
            .build()

    /**
     * The zensaBexId ties the acknowledgement to one specific alert; the converter does not check
     * that the id refers to anything.
     */
    private fun acknowledgeZensaBex(command: Command.AcknowledgeZensaBex): CommandDTO =
        newCommandBuilder(command)
            .setAcknowledgeZensaBex(
                AcknowledgeZensaBexCommand.newBuilder()
                    .setZensaBexId(command.zensaBexId)
            )
            .build()

    /**
     * Builds the trigger payload from raw MAC address strings: the dongle that triggered it
     * becomes the triggeredBy identifier, and each clip address becomes one clip entry.
     */
    private fun ss2TriggerZensaBex(command: Command.SS2TriggerZensaBex): CommandDTO {
        val triggerZensaBexBuilder =
            SS2TriggerZensaBexCommand.newBuilder()
                .setTriggeredBy(
                    DTOs.Ss2DongleIdentifierDTO.newBuilder()
                        .setIdentifier(command.triggeredByDongleMacAddress)
                )
                .addAllClips(
                    command.clipsMacAddress.map {
                        // Each clip DTO is built here because addAllClips receives finished
                        // messages. List order is kept, so addresses [A, B] give clip A then clip
                        // B, and an empty list gives a trigger with no clips.
                        DTOs.Ss2ClipIdentifierDTO.newBuilder()
                            .setMacAddress(it)
                            .build()
                    }
                )

        // The trigger builder is handed over unbuilt and gets built together with the envelope.
        return newCommandBuilder(command)
            .setSs2TriggerZensaBex(triggerZensaBexBuilder)
            .build()
    }

    /**
     * Cancel, both dialog postpones, cancelling a temporary disable, and logout carry no fields;
     * as with the Bluetooth commands, the empty message only marks the command kind.
     */
    private fun ss2CancelZensaBex(command: Command.SS2CancelZensaBex): CommandDTO =
        newCommandBuilder(command)
            .setSs2CancelZensaBex(SS2CancelZensaBexCommand.newBuilder().build())
            .build()

    private fun postponeTakeBreakDialog(command: Command.PostponeTakeBreakDialogCommand): CommandDTO =
        newCommandBuilder(command)
            .setPostponeTakeBreakDialogCommand(PostponeTakeBreakDialogCommand.newBuilder().build())
            .build()

    private fun postponeCriticalTemperatureDialog(command: Command.PostponeCriticalTemperatureDialogCommand): CommandDTO =
        newCommandBuilder(command)
            .setPostponeCriticalTemperatureDialogCommand(PostponeCriticalTemperatureDialogCommand.newBuilder().build())
            .build()

    private fun cancelTemporarilyDisabledZensaBex(command: Command.CancelTemporarilyDisabledZensaBexCommand): CommandDTO =
        newCommandBuilder(command)
            .setCancelTemporarilyDisabledZensaBex(CancelTemporarilyDisabledZensaBexCommand.newBuilder().build())
            .build()

    /**
     * Only the length of the disable period is sent, converted by toProtoDuration; no start or end
     * instant is included in this payload.
     */
    private fun temporarilyDisableZensaBex(command: Command.TemporarilyDisableZensaBexCommand): CommandDTO =
        newCommandBuilder(command)
            .setTemporarilyDisableZensaBex(
                TemporarilyDisableZensaBexCommand.newBuilder()
                    .setDuration(command.duration.toProtoDuration())
            )
            .build()

    /**
     * The domain SS2ClipInfoUpdated maps to the SS2CalraZoInfoUpdated payload, which carries the
     * clip's identifiers and its full info and is built before being attached.
     */
    private fun ss2CalraZoInfoUpdated(command: Command.SS2ClipInfoUpdated): CommandDTO {
        val clipInfoUpdated =
            SS2CalraZoInfoUpdatedCommand
                .newBuilder()
                .setIdentifiers(command.clipIdentifier.toSs2ClipIdentifierDto())
                .setClipInfo(command.clipInfo.toSs2ClipInfoDto())
                .build()

        return newCommandBuilder(command)
            .setSs2CalraZoInfoUpdated(clipInfoUpdated)
            .build()
    }

    private fun notifyClipUnbuckledDialogDismissed(command: Command.NotifyClipUnbuckledDialogDismissedCommand): CommandDTO =
        newCommandBuilder(command)
            .setNotifyClipUnbuckledDialogDismissedCommand(
                NotifyClipUnbuckledDialogDismissedCommand
                    .newBuilder()
                    .apply {
                        // One of two identifier fields is set, picked by the clip's kind: an
                        // Ss2Clip is named by its own clip identifier, while an Ss3Clip is named
                        // through the identifiers of its seat.
                        when (val clip = command.clipIdentifier) {
                            is DeviceIdentifier.Ss2Clip -> setSs2ClipIdentifier(clip.clipIdentifier.toSs2ClipIdentifierDto())
                            is DeviceIdentifier.Ss3Clip -> setSs3ClipIdentifier(clip.seatIdentifier.toSeatIdentifiersDto())
                        }
                    }
            )
            .build()

    /**
     * isDifferentUserThanLastLogin is copied as is; the converter does not compare users itself.
     */
    private fun loginUser(command: Command.LoginUserCommand): CommandDTO =
        newCommandBuilder(command)
            .setLoginUser(
                LoginUserCommand.newBuilder()
                    .setIsDifferentUserThanLastLogin(command.isDifferentUserThanLastLogin)
            )
            .build()

    private fun logoutUser(command: Command.LogoutUserCommand): CommandDTO =
        newCommandBuilder(command)
            .setLogoutUser(LogoutUserCommand.newBuilder().build())
            .build()

    /**
     * Every DTO takes its id and timestamp from the domain command instead of generating new
     * values, so converting the same command twice yields two DTOs with equal id and timestamp.
     * The builder is returned open so the caller can add its payload.
     */
    private fun newCommandBuilder(command: app.commands.Command): CommandDTO.Builder =
        CommandDTO.newBuilder()
            .setTimestamp(command.timestamp.toTimestamp())
            .setId(command.uuid.toUuidDto())
}
