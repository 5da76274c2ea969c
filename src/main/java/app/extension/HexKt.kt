/*
 * Reads 16-bit values from byte arrays and renders bytes as uppercase hex text, in normal or
 * nibble-swapped order.
 */
package app.extension

fun ByteArray.readShortLittleEndian(offset: Int): Int {
    // The high byte uses plain toInt(), which sign-extends, so a high byte of 0x80 or above makes
    // the result negative.
    return (this[offset + 1].toInt() shl 8) or this[offset].toUnsignedInt()
}

fun ByteArray.readShortBigEndian(offset: Int): Int {
    // The byte at offset supplies the high 8 bits and the next byte the low 8.
    return (this[offset].toUnsignedInt() shl 8) or this[offset + 1].toUnsignedInt()
}

private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

/**
 * Kotlin's String(ByteArray) decodes the bytes as UTF-8.
 */
fun ByteArray.bytesToString() = String(this)

fun ByteArray.toHexString(): String {
    val s = StringBuffer()
    for (b in this) {
        // High nibble first, so 0xAB gives "AB"; the 0xF0 mask drops the sign extension of
        // negative bytes.
        s.append(HEX_DIGITS[((b.toInt()) and 0x00F0) ushr 4])
        s.append(HEX_DIGITS[(b.toInt()) and 0x000F])
    }
    return s.toString()
}

fun ByteArray.toHexStringReversed(): String {
    val s = StringBuffer()
    for (b in this) {
        // Low nibble first within each byte: [0xAB, 0x01] gives "BA10".
        s.append(HEX_DIGITS[(b.toInt()) and 0x000F])
        s.append(HEX_DIGITS[((b.toInt()) and 0x00F0) ushr 4])
    }
    return s.toString().trim()
}
