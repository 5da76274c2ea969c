package cz.obtano.bleconnect

/**
 * Scan modes, from the most demanding to the least; the scanner runs the most demanding one that
 * still has subscribers.
 */
enum class BluetoothScanningMode {
    SPEED,
    BALANCED,
    POWER_SAVING,
    FIRST_MATCH_ONLY,
}
