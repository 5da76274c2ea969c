package app.device.action

/**
 * What the alert analyzers are asked to do for a device: Start runs them on fresh data, Stop
 * follows a connection and Reset a disconnection (AlertCoordinator keeps the last one).
 */
enum class DeviceAction {
    Start,
    Stop,
    Reset,
}
