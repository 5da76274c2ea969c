/*
 * Names a device by its MAC address; as a data class, it compares by value.
 */
package cz.obtano.bleconnect

data class DeviceIdentifier(val macAddress: String)
