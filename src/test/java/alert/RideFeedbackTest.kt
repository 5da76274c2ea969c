/*
 * Drives RideFinishChecker and BuckleTimeTracker through a real FeedbackTimestampUpdater and
 * AccountRepository, backed by an in-memory DataStore and a clock the test moves by hand. Both
 * record a ride's end as lastRideTime in the stored user feedback, and the tests read that value
 * back after each call. Every server call goes through a proxy that throws, so a pass means
 * neither path reached it.
 */
package alert

import account.InjectionTarget
import android.app.Application
import androidx.datastore.core.DataStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.di5.AccountComponent
import app.feedback4.FeedbackTimestampUpdater
import app.identity.UuidGenerator
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.db.SensorDevice
import com.pelrano.selterix.data.parser.AccountParser
import datastore.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit.MINUTES

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RideFeedbackTest {
    /**
     * Holds one Settings value; data emits the value current at collection, and updateData
     * replaces it with the transform's result and returns that result.
     */
    private class MemoryStore(var value: Settings) : DataStore<Settings> {
        override val data: Flow<Settings> get() = flowOf(value)
        override suspend fun updateData(transform: suspend (t: Settings) -> Settings) = transform(value).also { value = it }
    }

    /**
     * The instant is whatever the test last assigned; the zone is always UTC, and withZone returns
     * the same clock.
     */
    private class MovableClock(var now: Instant) : Clock() {
        override fun instant(): Instant = now
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId?): Clock = this
    }

    private val clock = MovableClock(Instant.parse("2026-12-16T08:00:00Z"))
    /**
     * The dynamic proxy implements AccountComponent, and any method called on it throws, carrying
     * that method's name.
     */
    private val noServer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountComponent::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as AccountComponent
    /**
     * Starts from the default Settings, so the tests expect lastRideTime to be null until
     * something is written.
     */
    private val accounts = AccountRepository(UuidGenerator(), AccountParser(), InjectionTarget(noServer), MemoryStore(Settings.getDefaultInstance()))
    private val feedback = FeedbackTimestampUpdater(accounts, clock)
    private val obd = SensorDevice("AA:BB:CC:DD:EE:FF", DeviceType.OBD_EU, DeviceType.OBD_EU)

    /**
     * moving fills both of Car's first two flags, so a moving car is also a started one.
     */
    private fun car(moving: Boolean) = Car(moving, moving, false, false, "VIN", 1, obd.macAddress)

    /**
     * One registered clip keyed "clip1", which points at the OBD's address; buckled sets its first
     * flag.
     */
    private fun clip(buckled: Boolean) =
        mapOf("clip1" to CalraZo(buckled, 22, null, false, "clip1", obd.macAddress).apply { isRegistered = true })

    /**
     * Wraps the suspend read in runBlocking so it can sit inside assertions.
     */
    private fun lastRide() = runBlocking { accounts.readUserFeedback().lastRideTime }

    @Test
    fun `a ride ends when the moving car stops, once per stop`() = runBlocking {
        val checker = RideFinishChecker(feedback)
        // A stopped car that was never seen moving ends no ride.
        checker.checkRideFinish(obd, car(moving = false), clip(buckled = true))
        assertNull(lastRide())

        checker.checkRideFinish(obd, car(moving = true), clip(buckled = true))
        // The change from moving to stopped records the clock's current instant as the ride's end.
        checker.checkRideFinish(obd, car(moving = false), clip(buckled = true))
        val stoppedAt = clock.now
        assertEquals(stoppedAt, lastRide())

        // A minute later, a second stopped report leaves the first stop time in place.
        clock.now = stoppedAt.plus(1, MINUTES)
        checker.checkRideFinish(obd, car(moving = false), clip(buckled = true))
        assertEquals(stoppedAt, lastRide())
    }

    @Test
    fun `unbuckling ends the ride only after more than five minutes buckled`() = runBlocking {
        val tracker = BuckleTimeTracker(feedback, clock)
        // This first buckled update starts the buckle time at the clock's current instant.
        val buckledAt = clock.now
        tracker.updateBuckleTimes(obd, car(moving = true), clip(buckled = true))

        clock.now = buckledAt.plus(4, MINUTES)
        // An unbuckle after 4 minutes, which is not more than 5, records nothing.
        tracker.updateBuckleTimes(obd, car(moving = true), clip(buckled = false))
        assertNull(lastRide())

        clock.now = buckledAt.plus(6, MINUTES)
        // At 6 minutes after buckledAt, which is more than 5, the unbuckle stamps the current
        // instant. The short unbuckle at 4 minutes therefore did not reset the start.
        tracker.updateBuckleTimes(obd, car(moving = true), clip(buckled = false))
        assertEquals(clock.now, lastRide())
    }
}
