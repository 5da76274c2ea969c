package app.bluetooth

/** Tells whether Bluetooth and the permissions it needs are ready for a soothing device. */
interface BluetoothReadinessProvider {
    suspend fun checkPrerequisites(): Boolean
}
