// Stand-in for the soothing handle: a BLE peripheral that advertises and serves the handle's GATT
// services (base: settings, version; control: option, lights, song, brightness, timer, volume,
// status) on Robolectric's shadow Bluetooth, which the app reaches through Nordic's BLE library.
package stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * One handle at [address], switched on, playing nothing, its light the uniform default (the night light
 * a handle shows to be found: a search keeps only such handles) or, not [lightOn], off. Reads of a
 * characteristic return its value; a write changes it (the shadow GATT keeps the value in the
 * characteristic), so [value] shows what the app wrote; preset 0 turns light and song off. [notifyStatus] sends a button press.
 */
open class StandInHandle(val address: String, lightOn: Boolean = true) {
    private val base = UUID.fromString("5CDE8410-5DFD-4521-8280-A5F9937CFE3C")
    private val control = UUID.fromString("00000001-8916-87c7-1571-826f81d82a49")
    private val settings = UUID.fromString("5CDE8411-5DFD-4521-8280-A5F9937CFE3C")
    private val version = UUID.fromString("5CDE8415-5DFD-4521-8280-A5F9937CFE3C")
    private val clientConfig = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    private val callbacks = Executors.newSingleThreadScheduledExecutor { Thread(it, "handle $address").apply { isDaemon = true } }
    private val gatts = mutableListOf<BluetoothGatt>()

    /** The control service's characteristics by their last id byte (2 option ... 8 status). */
    fun controlUuid(n: Int): UUID = UUID.fromString("0000000$n-8916-87c7-1571-826f81d82a49")

    protected val table = linkedMapOf(
        settings to bytes(1, 0, 0xE6, 0x00, 80, 0, 0, 1, 0, 0, 0x10, 0x0E),
        version to bytes(1, 0, 0),
        controlUuid(2) to bytes(0),                         // preset option
        controlUuid(3) to if (lightOn) bytes(1, 0, 0, 4) + ByteArray(18) { 125.toByte() } else bytes(0, 0, 0, 4) + ByteArray(18), // lights
        controlUuid(4) to bytes(0),                         // song: none
        controlUuid(5) to bytes(50),                        // brightness
        controlUuid(6) to bytes(0, 0),                      // timer
        controlUuid(7) to bytes(30),                        // volume
        controlUuid(8) to bytes(0),                         // status
    )

    /** Puts the handle in range (and the phone's Bluetooth on): its advertisement is seen by scans, connects reach it. */
    fun install(context: Context) {
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        // The phone's Bluetooth is on, as its system announces to the app.
        shadowOf(adapter).setEnabled(true)
        context.sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON),
        )
        shadowOf(adapter.bluetoothLeScanner).addScanResult(advertisement(adapter))
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
    }

    /** The value the handle holds in a characteristic (after the app's writes). */
    fun value(uuid: UUID): ByteArray? = gatts.lastOrNull()?.services.orEmpty()
        .firstNotNullOfOrNull { it.getCharacteristic(uuid) }?.value ?: table[uuid]

    /** A press on the handle: the status characteristic notifies [code]. */
    fun notifyStatus(code: Int) {
        val gatt = gatts.lastOrNull() ?: return
        val status = gatt.getService(control).getCharacteristic(controlUuid(8))
        callbacks.execute { shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, status, bytes(code)) }
    }

    private fun accept(gatt: BluetoothGatt) {
        val shadow: ShadowBluetoothGatt = shadowOf(gatt)
        services().forEach(shadow::addDiscoverableService)
        gatts += gatt
        // The link comes up a moment after the request, on the stack's own thread.
        callbacks.schedule({ shadow.notifyConnection(address) }, 50, TimeUnit.MILLISECONDS)
    }

    /** The GATT services the peripheral serves. */
    protected open fun services() = listOf(service(base, settings, version), service(control, *(2..8).map(::controlUuid).toTypedArray()))

    protected fun service(uuid: UUID, vararg characteristics: UUID) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            characteristics.forEach { id ->
                val properties = BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY
                val permissions = BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
                addCharacteristic(object : BluetoothGattCharacteristic(id, properties, permissions) {
                    // Preset 0 is the handle's off (the app then writes the option alone): its light and song end
                    // before the option reads 0, so a reader that sees the option sees them off.
                    override fun setValue(value: ByteArray?): Boolean {
                        if (id == controlUuid(2) && value?.firstOrNull() == 0.toByte()) this.service?.let { control ->
                            control.getCharacteristic(controlUuid(3)).value = bytes(0, 0, 0, 4) + ByteArray(18)
                            control.getCharacteristic(controlUuid(4)).value = bytes(0)
                        }
                        return super.setValue(value)
                    }
                }.apply {
                    value = table.getValue(id).copyOf()
                    addDescriptor(BluetoothGattDescriptor(clientConfig, BluetoothGattDescriptor.PERMISSION_WRITE))
                })
            }
        }

    /** Manufacturer data of the handle (company 0x04C5, 0x41 .. 0x01), as its scan filter expects. */
    protected open val manufacturerData = bytes(0xC5, 0x04, 0x41, 0x00, 0x00, 0x01)

    private fun advertisement(adapter: BluetoothAdapter): ScanResult {
        val record = bytes(0x02, 0x01, 0x06, manufacturerData.size + 1, 0xFF) + manufacturerData
        val parse = Class.forName("android.bluetooth.le.ScanRecord").getMethod("parseFromBytes", ByteArray::class.java)
        val device: BluetoothDevice = adapter.getRemoteDevice(address)
        @Suppress("DEPRECATION")
        return ScanResult(device, parse.invoke(null, record) as android.bluetooth.le.ScanRecord, -55, System.nanoTime())
    }

    protected fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

}
