package cz.obtano.bleconnect

import android.bluetooth.BluetoothDevice

/**
 * Forgets the pairing with this device. BluetoothDevice.removeBond is hidden from the SDK, so it is
 * called by reflection; true when the system accepted the request.
 */
fun BluetoothDevice.removeBond(): Boolean =
    javaClass.getMethod("removeBond").invoke(this) as Boolean
