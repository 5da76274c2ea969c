/*
 * Pairs a selectable duration with its user-visible label.
 */
package app.zensabex

import kotlin.time.Duration

internal data class DurationButtonModel(
    val duration: Duration,
    val label: String
)
