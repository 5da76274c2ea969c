package family

/**
 * A named product that also exposes a car description object: the family's chest clip 3, known by
 * its MAC address.
 */
interface CarProductInfo : NamedProduct {
    val carInfo: CarDescription
    val namedDeviceId: NamedDeviceId get() = id

    /** The clip's identifier towards the SS3 service, which knows it by its MAC address. */
    fun identifier(): String = macAddress.value
}
