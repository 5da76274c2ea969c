package app.soothing3

/**
 * Loads what the account knows about its soothing devices; true once the swing tutorial is done.
 */
interface AccountLoadTask {
    suspend fun loadDevices(): Boolean
}
