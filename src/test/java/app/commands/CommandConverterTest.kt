package app.commands

import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.device3.CommandWrapper
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.pelrano.selterix.ss3.es.genproto.DTOs
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CommandConverterTest {

    /** The sensitivity maps LESS to LOW; id and time come from the command; the wrapper the
     * client hands to the service carries the DTO across a parcel unchanged. */
    @Test
    fun sensitivityCommandIsEncodedAndSurvivesTheParcel() {
        val uuid = UUID.fromString("0A1B2C3D-0000-4000-8000-00000000ABCD")
        val command = Command.ChangeZensaBexSensitivity(
            Instant.ofEpochSecond(1_700_000_000, 500), uuid, ZensaBexSensitivity.LESS_SENSITIVE,
        )

        val dto = CommandConverter.convert(command)

        assertEquals(DTOs.CommandDTO.CommandCase.CHANGE_ZENSA_BEX_SENSITIVITY, dto.commandCase)
        assertEquals(
            DTOs.ZensaBexSensitivityLevel.CHILD_ALONE_SENSITIVITY_LEVEL_LOW,
            dto.changeZensaBexSensitivity.level,
        )
        assertEquals(uuid.toString().lowercase(), dto.id.value)
        assertEquals(1_700_000_000L, dto.timestamp.seconds)
        assertEquals(500, dto.timestamp.nanos)

        val parcel = Parcel.obtain()
        CommandWrapper(dto).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(dto, CommandWrapper(parcel).holder)
        parcel.recycle()
    }

    /** What the client encodes, the service side (CommandMapper) decodes to the same command,
     * the nested clip identifier included. */
    @Test
    fun serviceSideDecodesTheEncodedCommand() {
        val command = Command.NotifyClipUnbuckledDialogDismissedCommand(
            Instant.ofEpochSecond(1_700_000_123), UUID.randomUUID(),
            DeviceIdentifier.Ss3Clip(SeatIdentifier("C0:FF:EE:00:11:22", "SN-7")),
        )
        assertEquals(command, CommandMapper.map(CommandConverter.convert(command)))
    }
}
