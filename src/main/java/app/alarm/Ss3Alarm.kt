/*
 * Adapts an SS3 alarm to the Alarm interface, using the one seat identifier both as the alarming
 * device and as its only clip.
 */
package app.alarm

import app.commands.SeatIdentifier

data class SS3Alarm(
    private val clipIdentifier: SeatIdentifier
) : Alarm {

    override fun buildAlarm(): ConnectableDeviceIdentifier {
        return ConnectableDeviceIdentifier(clipIdentifier)
    }

    override fun buildClips(): List<ClipDeviceIdentifier> {
        return listOf(ClipDeviceIdentifier.Ss3DeviceIdentifier(clipIdentifier))
    }
}
