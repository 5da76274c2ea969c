/*
 * Captures a seat's reported state at one moment, bundling status, child presence, temperature,
 * battery and two integer counters.
 */
package app.commands

data class SeatState(
    val status: SeatStatus,
    val childIsPresent: ChildPresence,
    val temperature: Temperature,
    val battery: Battery,
    val communicationCountdownInSeconds: Int,
    val connectedDevicesCount: Int,
)
