/*
 * Groups the I/O and computation RxJava schedulers into one value.
 */
package app.rx2

import io.reactivex.rxjava3.core.Scheduler

data class RxLocationSchedulers(
    val io: Scheduler,
    val computation: Scheduler
)
