package app.log

/**
 * One-off navigation JournalLogViewModel sends to LogsScreen.
 */
sealed interface NavigationEvent {
    data object NavigateUp : NavigationEvent
}
