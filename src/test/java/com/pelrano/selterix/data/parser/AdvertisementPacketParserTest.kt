/*
 * Feeds AdvertisementPacketParser raw advertising bytes built as length-prefixed structures: a
 * length byte, then a type byte and its data, with 0xFF as manufacturer data. It checks the device
 * the parser returns, whose type is chosen by one manufacturer byte and whose firmware is the last
 * byte. INVALID_DEVICE is returned when no usable structure is found.
 */
package com.pelrano.selterix.data.parser

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AdvertisementPacketParserTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    private val parser = AdvertisementPacketParser()
    /**
     * A flags structure put before the manufacturer data in some tests, so the parser has to step
     * over it by its length.
     */
    private val flags = bytes(0x02, 0x01, 0x06)

    @Test
    fun usAdapterWithItsFirmware() {
        val ad = flags + bytes(0x08, 0xFF, 0x11, 0x22, 129, 0x00, 0x00, 0x00, 42)

        assertEquals(ScannedObdDevice("AA", DeviceType.OBD_US, 42), parser.parse("AA", ad))
    }

    @Test
    fun anyOtherMarkIsAnEuAdapter() {
        val ad = bytes(0x08, 0xFF, 0x11, 0x22, 0x01, 0x00, 0x00, 0x00, 7)

        assertEquals(ScannedObdDevice("AA", DeviceType.OBD_EU, 7), parser.parse("AA", ad))
    }

    @Test
    fun shortManufacturerDataGivesFirmwareZero() {
        val ad = bytes(0x03, 0xFF, 0x11, 0x22)

        assertEquals(ScannedObdDevice("AA", DeviceType.OBD_EU, 0), parser.parse("AA", ad))
    }

    @Test
    fun zeroLengthEndsTheUsedPart() {
        // The zero length byte after the flags stops parsing, so the manufacturer structure that
        // follows is never read.
        val ad = flags + bytes(0x00) + bytes(0x08, 0xFF, 0x11, 0x22, 129, 0, 0, 0, 42)

        assertEquals(ScannedObdDevice.INVALID_DEVICE, parser.parse("AA", ad))
    }

    @Test
    fun malformedOrForeignAdvertisementIsInvalid() {
        // Declares nine bytes while only three follow.
        val pastTheEnd = flags + bytes(0x09, 0xFF, 0x11, 0x22)

        assertEquals(ScannedObdDevice.INVALID_DEVICE, parser.parse("AA", pastTheEnd))
        assertEquals(ScannedObdDevice.INVALID_DEVICE, parser.parse("AA", flags))
        assertEquals(ScannedObdDevice.INVALID_DEVICE, parser.parse("AA", ByteArray(0)))
    }
}
