/*
 * Home list item holding the current instant plus start and end instants, with fixed identifier 5.
 */
package com.pelrano.selterix.data.model.ui.home

import java.time.Instant

data class HomeUiDisabledZensaBexBanner(
    val now: Instant,
    val startAt: Instant,
    val endAt: Instant,
) : HomeUiItem {
    override val identifier: Long = 5L
}
