package app.log

import kotlinx.collections.immutable.ImmutableList

/**
 * What LogsScreen shows: JournalLogViewModel starts at Loading and moves to Loaded, or to Error
 * when a journal record cannot be read.
 */
sealed interface LogsState {
    data object Loading : LogsState

    data class Error(val error: Throwable) : LogsState

    data class Loaded(val logs: ImmutableList<LogEntry>) : LogsState
}
