/*
 * Feeds hand-built advertisement bytes to AdvertisementParser. It checks the readings of a clip
 * packet, the temperature scale, and that foreign, short or broken data gives the
 * UnknownDevicePacket object. The split tests cover splitAdStructures on its own: each structure
 * is a length byte followed by that many bytes, the first of which is the type.
 */
package melrero

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import melrero.DevicePacket.SS3CalraZoDevicePacket
import melrero.DevicePacket.UnknownDevicePacket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AdvertisementParserTest {

    /**
     * Takes ints so values above 127 can be written. toByte keeps the low eight bits, so 0xFF and
     * 130 become negative bytes.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    private val flags = bytes(0x02, 0x01, 0x06)
    /**
     * The length 0x0D counts the 13 bytes after it, 14 bytes in all. The last six come back, in
     * hex, as the serial number.
     */
    private val clip = bytes(
        0x0D, 0xFF, 0xC5, 0x04, 0x04, 130, 0x05, 0x07, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5, 0xF6
    )

    @Test
    fun clipAdvertisementGivesItsReadings() {
        val packet = AdvertisementParser.parseAdvertisement("AA:BB", -60, flags + clip, true)

        packet as SS3CalraZoDevicePacket
        assertEquals("AA:BB", packet.macAddress)
        assertEquals("A1B2C3D4E5F6", packet.serialNumber)
        assertEquals(4, packet.productType)
        assertEquals(7, packet.firmwareVersion)
        assertEquals(25.0f, packet.temperatureCelsius)
        assertTrue(packet.indicators.isSet(0))
        assertFalse(packet.indicators.isSet(1))
        assertTrue(packet.indicators.isSet(2))
        assertTrue(packet.connectable)
        assertEquals(-60, packet.rssi)
    }

    @Test
    fun temperatureGoesInHalfDegreesFromMinusForty() {
        // Index 5 is the temperature byte: 0 gives -40 and 255 gives 87.5, half a degree per step,
        // so the clip's 130 reads -40 + 65 = 25.
        val cold = clip.copyOf().also { it[5] = 0 }
        val hot = clip.copyOf().also { it[5] = 255.toByte() }

        assertEquals(-40.0f, (AdvertisementParser.parseAdvertisement("m", 0, cold, false) as SS3CalraZoDevicePacket).temperatureCelsius)
        assertEquals(87.5f, (AdvertisementParser.parseAdvertisement("m", 0, hot, false) as SS3CalraZoDevicePacket).temperatureCelsius)
    }

    @Test
    fun paddingZeroesBeforeAStructureAreSkipped() {
        // Length bytes of zero carry no structure and are passed over.
        val packet = AdvertisementParser.parseAdvertisement("m", 0, bytes(0, 0) + clip, false)

        assertTrue(packet is SS3CalraZoDevicePacket)
    }

    @Test
    fun otherManufacturersAndProductTypesAreUnknown() {
        val otherCompany = bytes(0x04, 0xFF, 0x4C, 0x00, 0x02)
        // Only the byte at index 4 differs from the clip, and that change alone makes the packet
        // unknown.
        val otherProduct = clip.copyOf().also { it[4] = 5 }

        assertSame(UnknownDevicePacket, AdvertisementParser.parseAdvertisement("m", 0, otherCompany, true))
        assertSame(UnknownDevicePacket, AdvertisementParser.parseAdvertisement("m", 0, otherProduct, true))
        assertSame(UnknownDevicePacket, AdvertisementParser.parseAdvertisement("m", 0, flags, true))
        assertSame(UnknownDevicePacket, AdvertisementParser.parseAdvertisement("m", 0, ByteArray(0), true))
    }

    @Test
    fun malformedDataGivesUnknownPacket() {
        val lengthPastTheEnd = bytes(0x05, 0xFF, 0xC5, 0x04)
        // Its length covers the four bytes that follow, so it ends inside the buffer, but it is
        // too short for a clip's fields.
        val truncatedClip = bytes(0x04, 0xFF, 0xC5, 0x04, 0x04)

        assertSame(UnknownDevicePacket, AdvertisementParser.parseAdvertisement("m", 0, flags + lengthPastTheEnd, true))
        // parseAdvertisement reports malformed data as UnknownDevicePacket, while
        // splitAdStructures below throws MalformedAdException.
        assertSame(UnknownDevicePacket, AdvertisementParser.parseAdvertisement("m", 0, truncatedClip, true))
    }

    @Test(expected = AdvertisementParser.MalformedAdException::class)
    fun splittingRejectsALengthPastTheEnd() {
        AdvertisementParser.splitAdStructures(bytes(0x03, 0xFF, 0xC5))
    }

    @Test
    fun splittingDropsTheLengthAndKeepsTheType() {
        // Length 0x03 takes type 0xFF and two data bytes, and length 0x01 takes type 0x09 with no
        // data.
        val structures = AdvertisementParser.splitAdStructures(bytes(0x03, 0xFF, 0xC5, 0x04, 0x01, 0x09))

        assertEquals(listOf(0xFF.toByte(), 0x09.toByte()), structures.map { it.first })
        assertEquals(listOf(0xC5.toByte(), 0x04.toByte()), structures[0].second.toList())
        assertEquals(0, structures[1].second.size)
    }
}
