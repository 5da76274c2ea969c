package config

/** Phone models whose Bluetooth stack gets the lower dongle priority. */
object DeviceModels {
    val unsupportedModels: List<String> =
        listOf("SM-J730", "SM-J530", "SM-J330", "SM-C7000", "SM-C9100", "SM-C5000", "SM-G925", "Pixel XL")
}
