/*
 * Maps a snackbar id resource to its display options: a numeric priority and a dismissable flag.
 * Every mapped id, and the fallback, comes out non-dismissable, so the ids differ only by
 * priority.
 */
package com.pelrano.selterix.data.model.snackbar

import com.pelrano.selterix.R

class SnackbarModelOptions(
    val priority: Int,
    val dismissable: Boolean
) {

    companion object {
        /**
         * Any id not listed falls back to priority 0. For example, the Bluetooth-off id gets 5 and
         * location-off gets 4. Two ids share priority 6, so priority alone does not tell them
         * apart.
         */
        fun getOptions(snackbarId: Int): SnackbarModelOptions {
            return when (snackbarId) {
                R.id.snackbar_location_off -> SnackbarModelOptions(4, false)
                R.id.snackbar_bluetooth_off -> SnackbarModelOptions(5, false)
                R.id.snackbar_location_permission_missing -> SnackbarModelOptions(3, false)
                R.id.snackbar_notification_off -> SnackbarModelOptions(2, false)
                R.id.snackbar_ignore_battery_optimizations_off -> SnackbarModelOptions(6, false)
                R.id.snackbar_schedule_exact_alarm_permission_missing -> SnackbarModelOptions(6, false)
                else -> SnackbarModelOptions(0, false)
            }
        }
    }
}
