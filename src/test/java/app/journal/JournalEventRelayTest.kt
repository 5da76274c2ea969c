/*
 * These tests cover event journaling and the protobuf mapping of events. In the first test the
 * account is logged out, and a JournalEventRelay is built over a database backup. The relay
 * persists a seat-disconnected event and must emit it. Then a JournalLogViewModel over the same
 * backup must list that event. The other two tests exercise ProtoEventMapper directly: an envelope
 * without a payload is rejected, and an abnormal seat status survives a round trip through
 * EventDtoConverter. The class's own awaitOnMain drives the main looper with a wall-clock limit,
 * so asynchronous work can finish.
 */
package app.journal

import account.InjectionTarget
import account.dependant.UserManagerFlow
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.commands.Battery
import app.commands.ChildPresence
import app.commands.ConnectionState
import app.commands.EventDtoConverter
import app.commands.ProtoEventMapper
import app.commands.ProtoMappingException
import app.commands.SeatIdentifier
import app.commands.SeatState
import app.commands.SeatStatus
import app.commands.Temperature
import app.commands.TimedEvent
import app.eventlog.EventLogSource
import app.eventlog.EventWriteTask
import app.keystore.SecretKeyModule
import app.log.JournalLogViewModel
import app.log.LogsState
import app.rx2.AppConfig
import app.snapshot.SnapshotWriter
import auth.DefaultServerConfig
import backup.DatabaseBackup
import com.pelrano.selterix.R
import com.pelrano.selterix.ss3.es.genproto.DTOs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listener.LogoutListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServers
import java.time.Clock
import java.time.Duration
import java.time.Instant

/**
 * The event journal: JournalEventRelay writes an event to the SS3 journal database and only then
 * hands it on, and the debug log (JournalLogViewModel) reads it back from there.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class JournalEventRelayTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * This is evaluated when the test instance is created. Koin is started only if no global
     * container exists, and only a container this instance started is stopped afterwards.
     */
    private val startedKoin = GlobalContext.getOrNull() == null

    init {
        StandInServers.start()
        if (startedKoin) startKoin { modules(SecretKeyModule.createModule()) }
    }

    @After
    fun tearDown() {
        if (startedKoin) stopKoin()
    }

    /**
     * The client id, secret and name are passed as resource ids from R.string.
     */
    private val kit = InjectionTarget(
        context,
        DefaultServerConfig(
            context, AppConfig().accountApiUrl(),
            R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name,
        ),
    )

    @Test
    fun aPersistedEventIsEmittedAndShownInTheLog() {
        // The logout must have succeeded before the backup and relay are built.
        logOut()
        // The same backup serves as the relay's write target and as the log view model's source
        // below.
        val backup = DatabaseBackup(context, SnapshotWriter(UserManagerFlow(kit), Clock.systemUTC()))
        val relay = JournalEventRelay(EventWriteTask(backup, Clock.systemUTC()))
        val event = TimedEvent.SeatDisconnected(
            Instant.ofEpochSecond(1_700_000_000, 5),
            SeatIdentifier("AA:00:00:00:00:01", "A1B2C3D4E501"),
            ConnectionState.IntendedByUser(Instant.ofEpochSecond(1_700_000_030)),
        )
        // The subscription starts before the event is persisted, so the emission is captured.
        val emitted = relay.getEvents().test()

        // subscribe() starts the write. The event should reach the subscription above only after
        // it has been written.
        relay.persistEvent(event).subscribe()
        // This calls the class's own awaitOnMain: it pumps the main looper until the test
        // subscriber has a value, or fails after 20 seconds.
        awaitOnMain { emitted.values().isNotEmpty() }
        emitted.assertValue(event)

        val viewModel = JournalLogViewModel(EventLogSource(backup))
        var state: LogsState = LogsState.Loading
        // With Main.immediate, emissions on the main thread are collected without an extra
        // dispatch.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.stateFlow.collect { state = it } }
        // The wait ends when the state is no longer Loading. Cancelling the scope afterwards stops
        // the collector.
        awaitOnMain { state !is LogsState.Loading }
        scope.cancel()

        // Each log entry's action must equal the event's toString(), and there must be exactly one
        // entry.
        assertEquals(listOf(event.toString()), (state as LogsState.Loaded).logs.map { it.action })
    }

    @Test
    fun anEnvelopeWithoutPayloadIsRejected() {
        // The envelope has only a timestamp set and no event payload.
        val envelope = DTOs.EventDTO.newBuilder()
            .setTimestamp(com.google.protobuf.Timestamp.newBuilder().setSeconds(10))
            .build()

        assertThrows(ProtoMappingException::class.java) { ProtoEventMapper.toDomainEvent(envelope) }
    }

    @Test
    fun anAbnormalSeatStatusIsJournaledAsAbnormal() {
        // The status is Abnormal(3), and the other fields take fixed values.
        val event = TimedEvent.CalraZoReadiness.CalraZoReady(
            Instant.ofEpochSecond(1_700_000_000),
            SeatIdentifier("AA:00:00:00:00:02", "A1B2C3D4E502"),
            SeatState(SeatStatus.Abnormal(3), ChildPresence.Absent, Temperature(21.5f), Battery(80), 0, 1),
            isBuckled = true,
            isLowBattery = false,
        )

        // Converting to a DTO and back must give an event equal to the original, including the
        // abnormal status.
        assertEquals(event, ProtoEventMapper.toDomainEvent(EventDtoConverter.toDto(event)))
    }

    private fun logOut() {
        var loggedOut = false
        // onError rethrows on whatever thread calls the listener. Success sets the flag that the
        // wait below checks.
        kit.logout(object : LogoutListener {
            override fun onSuccess() { loggedOut = true }
            override fun onError(error: Throwable) = throw error
        })
        awaitOnMain { loggedOut }
    }

    /**
     * Each pass advances the main looper by 20 ms, then sleeps 10 ms of real time so background
     * threads can progress. check fails with "timed out" once 20 seconds of wall-clock time have
     * passed.
     */
    private fun awaitOnMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
