package journal

/**
 * Room DAO of the `snapshot` table. Snapshot rows are written by SnapshotWriter straight through
 * the database, so the DAO declares no queries.
 */
interface SnapshotDao
