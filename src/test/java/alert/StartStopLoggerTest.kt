/*
 * Checks the analytics events that StartStopLogger emits as a car starts moving and later stops.
 * It uses a tracker that records every event and a LastLocationProvider over a proxied fused
 * client, which returns one fix of a chosen age. Events arrive asynchronously, so awaitEvents
 * pumps the Robolectric main looper until the wanted count appears or a deadline passes. Each
 * logger is reset for the OBD device before use. The tests compare event names and the latitude
 * and buckled-clip parameters.
 */
package alert

import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.location.LastLocationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload
import tracking2.TrackingUserInfo
import tracking2.UserTrackableProperties
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StartStopLoggerTest {
    /**
     * Both the fixed clock and the fix's time derive from this instant, so ageMillis is exactly
     * the fix's age as the provider sees it.
     */
    private val now = Instant.parse("2026-12-16T08:00:00Z")
    private val obd = SensorDevice("AA:BB:CC:DD:EE:FF", DeviceType.OBD_EU, DeviceType.OBD_EU, firmwareVersion = 7)
    /**
     * Keeps every tracked payload in order; the other tracker calls do nothing.
     */
    private val tracker = object : AnalyticsTracker {
        val events = mutableListOf<EventPayload>()
        override fun reset() = Unit
        override suspend fun identify(info: TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        override fun track(trackable: EventPayload) { events += trackable }
        override fun updateProperties(properties: UserTrackableProperties) = Unit
    }

    /** The phone's last fix, [ageMillis] old. */
    private fun logger(ageMillis: Long): StartStopLogger {
        // The fix time is ageMillis before now, in epoch milliseconds; its latitude is the value
        // later expected as gpslat.
        val fix = Location("fused").apply { latitude = 50.08; longitude = 14.42; time = now.toEpochMilli() - ageMillis }
        // The proxy answers only getLastLocation, with an already completed Task; any other client
        // method throws.
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getLastLocation") Tasks.forResult(fix) else throw UnsupportedOperationException(method.name)
        } as FusedLocationProviderClient
        val clock = Clock.fixed(now, ZoneOffset.UTC)
        // resetTracking runs before the logger is handed out, so no earlier trip state for this
        // device carries over.
        return StartStopLogger(tracker, LastLocationProvider(ApplicationProvider.getApplicationContext(), clock, client))
            .also { it.resetTracking(obd) }
    }

    /**
     * Car takes moving first and started second.
     */
    private fun car(started: Boolean, moving: Boolean) = Car(moving, started, false, false, "VIN", 1, obd.macAddress)

    /**
     * Two registered clips; the first `buckled` of them are buckled, so 1 buckles only clip1, 0
     * none and 2 both.
     */
    private fun clips(buckled: Int) = (1..2).associate { i ->
        "clip$i" to CalraZo(i <= buckled, 22, null, false, "clip$i", obd.macAddress).apply { isRegistered = true }
    }

    /** The events once there are [count] (or [millis] passed: for a count that must not be reached). */
    private fun awaitEvents(count: Int, millis: Long = 60_000): List<String> {
        // Uses wall-clock time rather than the fixed test clock, because the wait covers real
        // asynchronous work.
        val until = System.currentTimeMillis() + millis
        while (tracker.events.size < count && System.currentTimeMillis() < until) {
            // Runs the tasks posted to the main looper; Task listeners without an executor run
            // there by default.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One last idle picks up anything posted at the final moment, even when the deadline ended
        // the loop.
        shadowOf(Looper.getMainLooper()).idle()
        return tracker.events.map { it.eventName }
    }

    @Test
    fun `a trip with a buckled clip logs one start and one stop with the place`() = runBlocking {
        val logger = logger(ageMillis = 60_000)
        // A started, moving car with one buckled clip.
        logger.logStartStop(obd, car(started = true, moving = true), clips(buckled = 1))
        assertEquals(listOf("vehicle moving"), awaitEvents(1))
        // A repeated moving report adds no second "vehicle moving" event.
        logger.logStartStop(obd, car(started = true, moving = true), clips(buckled = 1))
        logger.logStartStop(obd, car(started = true, moving = false), clips(buckled = 1))
        // The test checks for the stop event only after these three reports, so it does not fix
        // which of them triggers it.
        logger.logStartStop(obd, car(started = false, moving = false), clips(buckled = 1))

        assertEquals(listOf("vehicle moving", "vehicle stopped"), awaitEvents(2))
        // The fix is 60 s old and so is used; its latitude is copied into gpslat.
        assertEquals(50.08, tracker.events[1].params["gpslat"])
        assertEquals(1, tracker.events[1].params["buckled_clips"])
    }

    @Test
    fun `a fix older than five minutes is not used and a trip without buckled clips logs nothing`() = runBlocking {
        // 300 000 ms is exactly five minutes, and that fix is already rejected.
        val logger = logger(ageMillis = 300_000)
        logger.logStartStop(obd, car(started = true, moving = true), clips(buckled = 2))
        // With no usable fix, the start is still logged under a name that says so.
        assertEquals(listOf("vehicle moving - no location"), awaitEvents(1))
        assertEquals(2, tracker.events.single().params["buckled_clips"])

        // The device disconnects between trips, so the unbuckled reports that follow form a
        // separate trip.
        logger.onDeviceDisconnected(obd)
        logger.logStartStop(obd, car(started = true, moving = true), clips(buckled = 0))
        logger.logStartStop(obd, car(started = false, moving = false), clips(buckled = 0))
        // This waits for a second event that must not come, so it uses a short 5 s deadline; only
        // the earlier event remains.
        assertEquals(1, awaitEvents(2, millis = 5_000).size)
    }
}
