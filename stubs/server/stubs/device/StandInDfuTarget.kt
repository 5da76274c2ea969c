// Stand-in for the OBD adapter's Secure DFU bootloader (Nordic's DFU service, 0xFE59): it takes an
// update over Robolectric's shadow Bluetooth from Nordic's DFU library, which the app's
// FirmwareUpdaterService runs, and then advertises the new firmware's version.
package stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import org.robolectric.Shadows.shadowOf

/**
 * The bootloader of [peripheral]: it serves the DFU control point and packet characteristics and
 * answers the control point's requests (create and select an object, packet receipt notifications,
 * checksum, execute) as Nordic's Secure DFU bootloader does. Its init command is this stand-in's own
 * (a real one is a signed protobuf): the new firmware's version (1 byte) and the image's size
 * (uint32, little endian). When the whole image is executed it keeps it in [installed], advertises
 * the version (byte 6 of the adapter's manufacturer data) and resets, ending the link.
 */
class StandInDfuTarget(private val peripheral: StandInPeripheral) {
    private val service = UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB")
    private val controlPoint = UUID.fromString("8EC90001-F315-4F60-9FB8-838830DAEA50")
    private val packet = UUID.fromString("8EC90002-F315-4F60-9FB8-838830DAEA50")
    private val clientConfig = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    private val radio = Executors.newSingleThreadScheduledExecutor { Thread(it, "dfu ${peripheral.macAddress}").apply { isDaemon = true } }

    private var command = ByteArrayOutputStream()
    private val image = ByteArrayOutputStream()
    private var executed = 0
    private var objectType = 0
    private var receiptEvery = 0
    private var packets = 0
    @Volatile private var restarting = false

    /** The image that the bootloader executed last, or null. */
    @Volatile var installed: ByteArray? = null
        private set

    /** Switches the phone's Bluetooth on and puts the bootloader in reach of its connects. */
    fun install(context: Context) {
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        context.sendBroadcast(android.content.Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(adapter.getRemoteDevice(peripheral.macAddress)).setGattConnectionInterceptor { gatt ->
            val dfu = BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            val control = BluetoothGattCharacteristic(controlPoint, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE)
            control.addDescriptor(BluetoothGattDescriptor(clientConfig, BluetoothGattDescriptor.PERMISSION_WRITE))
            dfu.addCharacteristic(control)
            dfu.addCharacteristic(BluetoothGattCharacteristic(packet, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
            shadowOf(gatt).addDiscoverableService(dfu)
            shadowOf(gatt).allowCharacteristicNotification(control)
            // Writes reach the bootloader before the app hears that they were written; the link
            // comes up a moment later, on the stack's own thread.
            shadowOf(gatt).setGattCallback(Link(gatt, shadowOf(gatt).gattCallback))
            radio.schedule({ shadowOf(gatt).notifyConnection(peripheral.macAddress) }, 50, TimeUnit.MILLISECONDS)
        }
    }

    private inner class Link(private val gatt: BluetoothGatt, private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(gatt, descriptor, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val value = characteristic.value.copyOf()
            val reply = synchronized(this@StandInDfuTarget) {
                if (characteristic.uuid == packet) received(value) else request(value)
            }
            app.onCharacteristicWrite(gatt, characteristic, status)
            reply?.let { radio.schedule({ send(it) }, 5, TimeUnit.MILLISECONDS) }
        }

        private fun send(value: ByteArray) {
            val control = gatt.getService(service).getCharacteristic(controlPoint)
            control.value = value
            app.onCharacteristicChanged(gatt, control, value)
            // A moment after its answer to the last execute the bootloader starts the new
            // firmware: the link ends.
            if (value[1] == EXECUTE && restarting) {
                radio.schedule({ shadowOf(gatt).notifyDisconnection(peripheral.macAddress) }, 500, TimeUnit.MILLISECONDS)
            }
        }
    }

    /** A packet: the current object's next bytes; every [receiptEvery] packets a checksum notification. */
    private fun received(value: ByteArray): ByteArray? {
        (if (objectType == COMMAND) command else image).write(value)
        packets++
        return if (receiptEvery > 0 && packets % receiptEvery == 0) checksum() else null
    }

    private fun request(value: ByteArray): ByteArray {
        val args = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN)
        val op = args.get()
        return when (op) {
            CREATE -> {
                objectType = args.get().toInt()
                packets = 0
                if (objectType == COMMAND) command = ByteArrayOutputStream() else truncate(executed)
                response(op)
            }
            RECEIPTS -> { receiptEvery = args.getShort().toInt() and 0xFFFF; response(op) }
            CHECKSUM -> checksum()
            SELECT -> {
                objectType = args.get().toInt()
                val bytes = if (objectType == COMMAND) command.toByteArray() else image.toByteArray()
                response(op, if (objectType == COMMAND) 256 else 4096, bytes.size, crc(bytes))
            }
            EXECUTE -> execute(op)
            else -> byteArrayOf(RESPONSE, op, 0x02) // op code not supported
        }
    }

    private fun execute(op: Byte): ByteArray {
        if (objectType == COMMAND) {
            // An init command that does not say what it brings is refused (invalid object).
            return if (command.size() == 5) response(op) else byteArrayOf(RESPONSE, op, 0x05)
        }
        executed = image.size()
        if (isComplete()) {
            installed = image.toByteArray()
            restarting = true
            advertiseVersion(command.toByteArray()[0].toInt() and 0xFF)
        }
        return response(op)
    }

    private fun isComplete() = command.size() == 5 &&
        ByteBuffer.wrap(command.toByteArray(), 1, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() == executed

    /** The adapter's version is byte 6 of its manufacturer data (after the company id). */
    private fun advertiseVersion(version: Int) {
        val ad = peripheral.advertisement
        var i = 0
        while (i + 1 < ad.size && ad[i + 1] != 0xFF.toByte()) i += (ad[i].toInt() and 0xFF) + 1
        ad[i + 2 + 6] = version.toByte()
    }

    private fun truncate(size: Int) {
        val kept = image.toByteArray().copyOf(size)
        image.reset()
        image.write(kept)
    }

    private fun checksum(): ByteArray {
        val bytes = if (objectType == COMMAND) command.toByteArray() else image.toByteArray()
        return response(CHECKSUM, bytes.size, crc(bytes))
    }

    private fun crc(bytes: ByteArray) = CRC32().apply { update(bytes) }.value.toInt()

    private fun response(op: Byte, vararg values: Int): ByteArray =
        ByteBuffer.allocate(3 + 4 * values.size).order(ByteOrder.LITTLE_ENDIAN).apply {
            put(RESPONSE).put(op).put(0x01)
            values.forEach { putInt(it) }
        }.array()

    private companion object {
        const val CREATE: Byte = 0x01
        const val RECEIPTS: Byte = 0x02
        const val CHECKSUM: Byte = 0x03
        const val EXECUTE: Byte = 0x04
        const val SELECT: Byte = 0x06
        const val RESPONSE: Byte = 0x60
        const val COMMAND = 1
    }
}
