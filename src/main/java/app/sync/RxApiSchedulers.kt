package app.sync

import io.reactivex.rxjava3.core.Scheduler

/**
 * Schedulers used by the API layer.
 */
internal data class RxApiSchedulers(
    val io: Scheduler,
    val computation: Scheduler
)
