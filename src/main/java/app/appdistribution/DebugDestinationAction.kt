/*
 * Requests the debug screen sends to its host. All of them are singletons except ShareJournal,
 * which carries an Intent with it.
 */
package app.appdistribution

import android.content.Intent

/** What the debug screen asks its host to open or do. */
sealed interface DebugDestinationAction {
    data object ShowFeedbackNotification : DebugDestinationAction
    data object ChangeObdSensitivity : DebugDestinationAction
    data object JoinCreateFamily : DebugDestinationAction
    data object OpenComponentsPreview : DebugDestinationAction
    data object OpenLegacyComponentsPreview : DebugDestinationAction
    data object OpenSoothingDevicesList : DebugDestinationAction
    data object ShowChecklists : DebugDestinationAction
    data object ShowConnectionLogs : DebugDestinationAction
    data object ShowFamilyProducts : DebugDestinationAction
    /**
     * Equality of this case depends on how Intent compares, unlike the singletons above.
     */
    data class ShareJournal(val intent: Intent) : DebugDestinationAction
}
