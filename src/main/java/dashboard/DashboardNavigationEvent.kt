package dashboard

import evrero.EvreRoIdentifier

/** One-off navigation the dashboard view model asks its screen for. */
sealed interface DashboardNavigationEvent {
    /** Explains cry detection after it was switched on from the dashboard. */
    data class OpenDraviVelDialog(val evreRoIdentifier: EvreRoIdentifier) : DashboardNavigationEvent
}
