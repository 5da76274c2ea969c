package syretra

/**
 * Raw RGB byte triples the soothing devices use for unused color slots and for the night light.
 */
object Colors {
    val defaultColor: Triple<UByte, UByte, UByte> = Triple(0u, 0u, 0u)

    /** The uniform color a device shows as its night light. */
    val defaultUniformColor: Triple<UByte, UByte, UByte> = Triple(125u, 125u, 125u)
}
