/*
 * Turns timer requests into RxJava timers that, once each request's duration has passed since its
 * creation, send a timeout event to the current session controller. onSessionChanged must run
 * before any timer fires, because emitCompletion reads the lateinit controller. Each
 * onItemsChanged call schedules every listed request again, so a request passed twice gets two
 * timers.
 */
package app.scheduling2

import app.commands.TimedEvent
import app.device3.SensorSessionController
import app.extension.disposeAfterTerminate
import app.scheduling.ScheduleTimerRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.Clock
import java.util.concurrent.TimeUnit

class RequestScheduler(
    private val clock: Clock
) : SessionListener {
    private val disposables = CompositeDisposable()
    private lateinit var aggregate: SensorSessionController

    override fun onSessionChanged(aggregate: SensorSessionController) {
        this.aggregate = aggregate
    }

    override fun onItemsChanged(requests: List<ScheduleTimerRequest>) {
        for (event in requests) {
            scheduleCompletion(event)
        }
    }

    override fun unregister() {
        disposables.dispose()
    }

    // Waits until the request's duration has elapsed since its creation time.
    private fun scheduleCompletion(event: ScheduleTimerRequest) {
        // The delay is createdAt + duration − now, in millis: a request created at 10,000 with a
        // duration of 5,000 and scheduled at 12,000 waits 3,000 ms.
        val observable =
            Observable.timer(
                event.createdAt
                    .plusMillis(event.duration.toMillis())
                    .minusMillis(clock.millis())
                    .toEpochMilli(), TimeUnit.MILLISECONDS
            ).doOnComplete {
                emitCompletion(event)
            }
        observable.disposeAfterTerminate(disposables).subscribe()
    }

    private fun emitCompletion(event: ScheduleTimerRequest) {
        val command =
            TimedEvent.TimerTimedOutEvent(clock.instant(), event.requestId, event.createdAt, event.duration)
        aggregate.setListener(command)
    }

}
