package app.log

/**
 * What LogsScreen's controls send; the screen hands Refresh to JournalLogViewModel.refresh().
 */
sealed interface LogsEvent {
    data object Refresh : LogsEvent
}
