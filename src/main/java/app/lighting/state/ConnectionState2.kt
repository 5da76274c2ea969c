package app.lighting.state

sealed interface ConnectionState2 {
    object Connecting : ConnectionState2
    object Connected : ConnectionState2
    /**
     * The cause is null when no error is attached.
     */
    data class Disconnected(val cause: Throwable? = null) : ConnectionState2
}
