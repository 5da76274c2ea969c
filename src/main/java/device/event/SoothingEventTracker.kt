package device.event

/**
 * Receives the soothing devices' hardware events and tracks them once [run] has started it.
 */
interface SoothingEventTracker {
    suspend fun send(event: DeviceEvent)

    fun run()
}
