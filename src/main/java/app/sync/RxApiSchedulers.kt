package app.sync

import tf.y_2

/**
 * Schedulers used by the API layer.
 */
internal data class RxApiSchedulers(
    val io: y_2,
    val computation: y_2
)
