package app.scheduling

import app.commands.ProviderRequest
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * Asks the scheduler for one timer that fires a TimerTimedOutEvent with requestId once duration has
 * passed since createdAt (NotificationStateMachine's pause, RequestScheduler's timers).
 */
data class ScheduleTimerRequest(
    val requestId: UUID,
    val duration: Duration,
    val createdAt: Instant,
) : ProviderRequest
