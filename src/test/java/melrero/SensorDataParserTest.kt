/*
 * Feeds hand-built ten-byte packets to SensorDataParser and checks each field it returns: the
 * working flag and code, indicators, temperature, battery, presence time, device count and
 * communication status. A further case checks that a packet that is too short is rejected with an
 * exact message.
 */
package melrero

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SensorDataParserTest {

    /**
     * Builds a ByteArray from Int literals so that values above 0x7F, such as 0x85 or 0xFF, can be
     * written unsigned; toByte keeps the low eight bits.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun readsEveryField() {
        val data = SensorDataParser().parse(bytes(0x05, 0x03, 0x66, 0x08, 80, 0x01, 0x2C, 2, 0x00, 0x01))

        assertTrue(data.working)
        assertEquals(5, data.code)
        assertTrue(data.indicators.isSet(1))
        assertEquals(21.5f, data.temperatureCelsius)
        assertEquals(80, data.battery)
        assertEquals(300, data.childIsPresentInSeconds)
        assertEquals(2, data.connectedDevicesCount)
        assertEquals(1, data.communicationStatus)
    }

    @Test
    fun highBitOfTheFirstByteMeansNotWorking() {
        // 0x85 differs from 0x05 only in its top bit. The code still reads 5, as in
        // readsEveryField, while working turns false.
        val data = SensorDataParser().parse(bytes(0x85, 0, 0, 0, 0, 0, 0, 0, 0, 0))

        assertFalse(data.working)
        assertEquals(5, data.code)
    }

    @Test
    fun temperatureKeepsItsSign() {
        val data = SensorDataParser().parse(bytes(0, 0, 0x34, 0xFF, 0, 0, 0, 0, 0, 0))

        assertEquals(-2.04f, data.temperatureCelsius)
    }

    @Test
    fun shortPacketIsRejected() {
        // A seven-byte array must fail with an Error carrying exactly this message, while the
        // other cases use ten bytes.
        val error = assertThrows(Error::class.java) { SensorDataParser().parse(ByteArray(7)) }

        assertEquals("Parsed packet is too small", error.message)
    }
}
