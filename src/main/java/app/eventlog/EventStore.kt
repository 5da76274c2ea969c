package app.eventlog

import app.journal.JournalStore
import backup.DatabaseBackup

/**
 * Adds no members, so every JournalStore member comes from interface defaults.
 */
class EventStore(private val database: DatabaseBackup) : JournalStore
