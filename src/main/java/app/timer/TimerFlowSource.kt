package app.timer

import app.rx.base.CompletableUseCase
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable

class TimerFlowSource : CompletableUseCase() {
    private var delay: Long = 0L
    private var timeUnit: TimeUnit = TimeUnit.MILLISECONDS

    override fun createCompletable(): Completable {
        // timeUnit has a default value, so the timer can always be created.
        return Completable.timer(delay, timeUnit)
    }
}
