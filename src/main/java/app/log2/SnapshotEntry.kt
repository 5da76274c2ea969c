package app.log2

/**
 * A snapshot in the log; [type] tells what [snapshot] holds.
 */
data class SnapshotEntry(
    var id: Long = 0,
    val timestamp: Long,
    val type: Int,
    val snapshot: ByteArray,
)
