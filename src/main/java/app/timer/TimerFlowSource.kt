package app.timer

import app.rx.base.ObservableUseCase
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable

class TimerFlowSource : ObservableUseCase() {
    private var delay: Long = 0L
    private lateinit var timeUnit: TimeUnit

    override fun createObservable(): Completable {
        // timeUnit must be set first, because reading an unset lateinit throws.
        return Completable.timer(delay, timeUnit)
    }
}
