package cz.obtano.bleconnect

import Ne.RxBleConnection
import Ne.RxBleDevice
import Xe.ScanRecord

/**
 * Connection states of a single device. Every state carries the identifier of the device it
 * describes.
 */
sealed class DeviceConnection(val deviceIdentifier: DeviceIdentifier) {
    class Searching(deviceIdentifier: DeviceIdentifier) :
        DeviceConnection(deviceIdentifier)

    class Found(
        deviceIdentifier: DeviceIdentifier,
        val connectable: Boolean,
        val rssi: Int,
        val scanRecord: ScanRecord,
    ) : DeviceConnection(deviceIdentifier)

    class Connecting(deviceIdentifier: DeviceIdentifier, val bleDevice:RxBleDevice) :
        DeviceConnection(deviceIdentifier)

    class Connected(
        deviceIdentifier: DeviceIdentifier,
        val bleDevice: RxBleDevice,
        val rxBleConnection: RxBleConnection
    ) :
        DeviceConnection(deviceIdentifier)

    open class Disconnected(deviceIdentifier: DeviceIdentifier) : DeviceConnection(deviceIdentifier)

    /**
     * This extends Disconnected, so a check for Disconnected also matches failures.
     */
    class DisconnectedWithFailure(deviceIdentifier: DeviceIdentifier, val reason: String) : Disconnected(deviceIdentifier)
}
