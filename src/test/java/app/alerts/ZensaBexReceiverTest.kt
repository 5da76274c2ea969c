/*
 * Registers ZensaBexReceiver with a SensorSessionController that records events, fires the
 * receiver's acknowledge and disable PendingIntents, and checks what reached the session. The
 * receiver stamps events with the injected fixed clock, so the expected events carry the same
 * instant. stopListening ends the registration that startListening began.
 */
package app.alerts

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.commands.Command
import app.commands.TimedEvent
import app.device3.SensorSessionController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** The child-alone notification buttons reach the session as events. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ZensaBexReceiverTest {
    private val now = Instant.parse("2026-12-16T08:00:00Z")
    private val events = mutableListOf<TimedEvent>()
    private val session = object : SensorSessionController {
        override fun initialize() = Unit
        // Each event passed in is appended in arrival order.
        override fun setListener(sessionListener: TimedEvent) { events += sessionListener }
        override fun setOptions(options: Command) = Unit
        override fun dispose() = Unit
        override fun isDisposed() = false
    }

    @Test
    fun acknowledgeAndDisableButtonsSendTheirEvents() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val receiver = ZensaBexReceiver(app, Clock.fixed(now, ZoneOffset.UTC))
        receiver.startListening(session)

        // send() only queues the broadcast; idling the main looper below delivers both, in the
        // order they were sent.
        receiver.createAcknowledgeIntent("alarm-1").send()
        receiver.createDisableIntent().send()
        shadowOf(Looper.getMainLooper()).idle()

        // The acknowledge event carries the alarm id given to createAcknowledgeIntent; the disable
        // event always carries five minutes.
        assertEquals(
            listOf(
                TimedEvent.ZensaBexAcknowledge(now, "alarm-1"),
                TimedEvent.UserTemporarilyDisabledZensaBexEvent(now, Duration.ofMinutes(5)),
            ),
            events,
        )
        receiver.stopListening()
    }
}
