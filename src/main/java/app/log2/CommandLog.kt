package app.log2

/**
 * A command in the log.
 */
data class CommandLog(
    var id: Long = 0,
    val timestamp: Long,
    var data: ByteArray? = null,
)
