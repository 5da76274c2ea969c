/*
 * Adapts an SS2 alarm to the Alarm interface: the dongle that triggered it becomes the alarming
 * device, and each distinct clip becomes one SS2 clip identifier.
 */
package app.alarm

import app.commands.ClipIdentifier
import app.commands.DongleIdentifier

data class SS2Alarm(
    val clipIdentifiers: Set<ClipIdentifier>,
    private val triggeredBy: DongleIdentifier,
) : Alarm {
    override fun buildAlarm(): ConnectableDeviceIdentifier {
        return ConnectableDeviceIdentifier(triggeredBy)
    }

    override fun buildClips(): List<ClipDeviceIdentifier> {
        return clipIdentifiers.map { ClipDeviceIdentifier.Ss2DeviceIdentifier(it) }
    }
}
