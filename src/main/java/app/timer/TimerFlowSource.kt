package app.timer

import app.rx.base.ObservableUseCase
import java.util.concurrent.TimeUnit
import tf.b_2

class TimerFlowSource : ObservableUseCase() {
    private var delay: Long = 0L
    private lateinit var timeUnit: TimeUnit

    override fun createObservable(): b_2 {
        // timeUnit must be set first, because reading an unset lateinit throws.
        return b_2.G(delay, timeUnit)
    }
}
