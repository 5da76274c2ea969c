/*
 * Checks which step ZensaBexDelayCalculator gives for a notification timestamp, and the cumulative
 * delay it gives to the next step.
 */
package zensabex.notification

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.selterix.command.NotificationTimestamp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ZensaBexDelayCalculatorTest {
    private val calculator = ZensaBexDelayCalculator()
    private val t = 1_000_000L

    @Test
    fun `a first notification always starts the sequence`() {
        // Even 600 s later, a first notification still gives step 0.
        assertEquals(0, calculator.sequenceFor(NotificationTimestamp.FirstNotification(t), t + 600_000))
    }

    @Test
    fun `a silent update resumes at the step the elapsed time reached`() {
        val update = NotificationTimestamp.SilentUpdate(t)
        // Steps change at 120 s and then every 60 s after that, so 119 999 ms is still step 0.
        assertEquals(0, calculator.sequenceFor(update, t + 119_999))
        assertEquals(1, calculator.sequenceFor(update, t + 120_000))
        assertEquals(1, calculator.sequenceFor(update, t + 179_999))
        assertEquals(2, calculator.sequenceFor(update, t + 180_000))
        // 330 s lies past 300 s (120 + 3 × 60) but before 360 s, so it is step 4.
        assertEquals(4, calculator.sequenceFor(update, t + 330_000))
    }

    @Test
    fun `the delay to the next step adds the base, two minutes, then one minute a step`() {
        assertEquals(5_000L + 120_000, calculator.cumulativeDelay(0, 5_000))
        assertEquals(5_000L + 120_000 + 60_000, calculator.cumulativeDelay(1, 5_000))
        // Step 3 adds the 5 000 ms base, 120 000 ms and three minutes, for 305 000 ms in total.
        assertEquals(5_000L + 120_000 + 3 * 60_000, calculator.cumulativeDelay(3, 5_000))
    }
}
