/*
 * Home list item pairing a three-valued State with the current, start and end instants, and every
 * instance reports identifier 4.
 */
package com.pelrano.selterix.data.model.ui.home

import java.time.Instant

data class HomeUiZensaBexBanner(
    val state: State,
    val now: Instant,
    val startAt: Instant,
    val endAt: Instant,
) : HomeUiItem {
    override val identifier: Long = 4L

    enum class State {
        WAITING,
        USER_NOTIFIED,
        FAMILY_NOTIFIED,
    }
}
