package app.log2

/**
 * An event in the log.
 */
data class EventLog(
    var id: Long = 0,
    val timestamp: Long,
    var data: ByteArray? = null,
)
