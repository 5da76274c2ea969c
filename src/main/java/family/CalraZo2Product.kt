package family

/**
 * A chest clip 2 named device of the family: its id, the family product it belongs to, its name
 * and the MAC address it is found by.
 */
interface CalraZo2Product : NamedDevice, NamedProduct
