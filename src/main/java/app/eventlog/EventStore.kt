package app.eventlog

import app.journal.JournalEventStore
import backup.DatabaseBackup

/**
 * Adds no members, so every JournalEventStore member comes from interface defaults.
 */
class EventStore(private val database: DatabaseBackup) : JournalEventStore
