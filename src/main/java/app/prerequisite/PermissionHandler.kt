package app.prerequisite

import android.content.IntentFilter

/** One prerequisite's checks and requests; [getIntentFilters] names the broadcasts that can change it. */
interface PermissionHandler {
    fun getIntentFilters(): List<IntentFilter> = emptyList()
}
