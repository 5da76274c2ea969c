/*
 * Holds the stages of one device's connection. Every stage carries the identifier, plus what that
 * stage adds: scan data when found, the device while connecting, the open connection when
 * connected, and a reason after a failure.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanRecord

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

    /**
     * The class is open, so an `is Disconnected` check also matches DisconnectedWithFailure.
     */
    open class Disconnected(deviceIdentifier: DeviceIdentifier) : DeviceConnection(deviceIdentifier)

    class DisconnectedWithFailure(deviceIdentifier: DeviceIdentifier, val reason: String) : Disconnected(deviceIdentifier)
}
