/*
 * Builds ChestClipsObdParser from the app's own parser module with a clock fixed at 42,000 ms,
 * then feeds it OBD frames made of a 17-byte summary and eight 14-byte clip records. The summary's
 * slot bytes decide which records become clips. A clip's buckle time comes from the clock unless
 * an earlier reading of the same MAC already holds one.
 */
package com.pelrano.selterix.data.parser

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bluetooth.ObdData
import app.di2.createParserModule
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** The OBD adapter's frame (system summary and eight clip records) read by the parser the app's parser module builds. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChestClipsObdFrameTest {

    /**
     * A separate Koin application, so nothing is registered in GlobalContext and other tests see
     * no trace of it.
     */
    private val parser = koinApplication {
        modules(
            createParserModule(),
            module { single<Clock> { Clock.fixed(Instant.ofEpochMilli(42_000), ZoneOffset.UTC) } },
        )
    }.koin.get<ChestClipsObdParser>()

    private val adapter = SensorDevice("OB:D0:00:00:00:01", DeviceType.OBD_EU, DeviceType.OBD_EU)

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** MAC bytes are stored nibble-swapped: 0x10 reads "01". */
    private fun clipRecord(last: Int, error: Int, battery: Int) =
        bytes(0x10, 0x20, 0x30, 0x40, 0x50, last, error, 0, 0, 0, 0, 0, 0, battery)

    @Test
    fun twoActiveSlotsGiveTwoClips() {
        // Slot 1 active and buckled at 25 °C, slot 2 active with a low battery at 10 °C, the rest off.
        val summary = bytes(0, 0b1000_0001, 0b0100_0001, 0, 0, 0, 0, 0, 0, 130, 100, 0, 0, 0, 0, 0, 0)
        // Records are padded to eight with zero-filled arrays. clipRecord(0x60) reads
        // 01:02:03:04:05:06 and clipRecord(0x70) reads 01:02:03:04:05:07, the two MACs asserted
        // below.
        val records = listOf(clipRecord(0x60, 0, 80), clipRecord(0x70, 2, 10)) + List(6) { ByteArray(14) }
        // Only the first clip's MAC is registered on this adapter, so only that clip comes back
        // with isRegistered set.
        val registered = CalraZo(false, 0, null, false, "01:02:03:04:05:06", adapter.macAddress)

        val clips = parser.parse(emptyMap(), ObdData(summary, records), adapter, setOf(registered))

        assertEquals(listOf("01:02:03:04:05:06", "01:02:03:04:05:07"), clips.map { it.ownMac })
        val (buckled, lowBattery) = clips
        assertTrue(buckled.isBuckled && buckled.isRegistered)
        assertEquals(25, buckled.temperature)
        // A new buckle takes its time from the fixed clock.
        assertEquals(42_000L, buckled.buckledFromMillis)
        assertFalse(lowBattery.isBuckled || lowBattery.isRegistered)
        assertTrue(lowBattery.isLowBattery)
        assertEquals(10, lowBattery.temperature)
        assertEquals(null, lowBattery.buckledFromMillis)
        assertEquals(adapter.macAddress, lowBattery.deviceMac)
    }

    @Test
    fun earlierBuckleTimeIsKept() {
        val summary = bytes(0, 0b1000_0001, 0, 0, 0, 0, 0, 0, 0, 130, 0, 0, 0, 0, 0, 0, 0)
        val records = listOf(clipRecord(0x60, 0, 80)) + List(7) { ByteArray(14) }
        val before = CalraZo(true, 25, 1_000L, false, "01:02:03:04:05:06", adapter.macAddress)

        // The previous map holds the same clip with a buckle time of 1,000, which wins over the
        // clock's 42,000.
        val clips = parser.parse(mapOf(before.ownMac to before), ObdData(summary, records), adapter, emptySet())

        assertEquals(1_000L, clips.single().buckledFromMillis)
    }

    @Test
    fun shortFrameGivesNoClips() {
        // A nine-byte summary is shorter than the 17 bytes used above, and the parser returns an
        // empty list instead of throwing.
        val clips = parser.parse(emptyMap(), ObdData(ByteArray(9), List(8) { ByteArray(14) }), adapter, emptySet())

        assertTrue(clips.isEmpty())
    }
}
