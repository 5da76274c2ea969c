package family

/**
 * A named device (a clip or handle with its own name and MAC address) registered to one of the
 * family's products; [dorraRixId] is that product.
 */
interface NamedDevice : DorraRixBase {
    val name: String
}
