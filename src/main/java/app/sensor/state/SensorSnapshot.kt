package app.sensor.state

/**
 * How a one-shot read is served.
 */
sealed interface SensorSnapshot : FetchRequest {

    /** From the cache alone; a stale entry counts only when [forced]. */
    data class KeyedSource(private val forced: Boolean = false) : SensorSnapshot {
        fun isForced(): Boolean = forced
    }

    /** From the cache while it is valid, else from the network with the cache as fallback. */
    data class CalraZoRequest(
        private val staleAllowed: Boolean = false,
        private val errorFatal: Boolean = false,
    ) : SensorSnapshot {
        fun isStaleAllowed(): Boolean = staleAllowed
        fun isErrorFatal(): Boolean = errorFatal
    }

    /** Always from the network. */
    data object NetworkSource : SensorSnapshot

    /** From the network when online, else from the cache. */
    data class DualSource(
        private val staleAllowed: Boolean = false,
        private val errorFatal: Boolean = false,
    ) : SensorSnapshot {
        fun isStaleAllowed(): Boolean = staleAllowed
        fun isErrorFatal(): Boolean = errorFatal
    }
}
