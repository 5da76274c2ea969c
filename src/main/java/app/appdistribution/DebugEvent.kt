package app.appdistribution

/** A tap on one of the debug screen's buttons; the screen maps each to one view model call. */
sealed interface DebugEvent {
    data object ChangeObd : DebugEvent
    data object SignIn : DebugEvent
    data object JoinFamily : DebugEvent
    data object ComposeComponents : DebugEvent
    data object LegacyComponents : DebugEvent
    data object SoothingList : DebugEvent
    data object ShareDatabase : DebugEvent
    data object SeatChecklists : DebugEvent
    data object ConnectionLogs : DebugEvent
    data object FamilyProducts : DebugEvent
    data object Feedback : DebugEvent
}
