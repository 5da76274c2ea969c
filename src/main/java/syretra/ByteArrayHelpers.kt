package syretra

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.data.util.IntFormat

/**
 * Returns null when offset is past the end instead of throwing, so callers can bail out with ?:.
 */
fun readUByte(array: DataByteArray, offset: Int = 0): UByte? {
    return array.getByte(offset)?.toUByte()
}

/**
 * Little-endian: bytes [0x34, 0x12] read as 0x1234.
 */
fun readUInt16(array: DataByteArray, offset: Int = 0): UShort? {
    return array.getIntValue(IntFormat.FORMAT_UINT16_LE, offset)?.toUShort()
}

fun readSInt16(array: DataByteArray, offset: Int): Short? {
    return array.getIntValue(IntFormat.FORMAT_SINT16_LE, offset)?.toShort()
}

/**
 * Yields null unless all three bytes at offset..offset+2 exist.
 */
fun readUByteTriple(array: DataByteArray, offset: Int): Triple<UByte, UByte, UByte>? {
    val r = readUByte(array, offset) ?: return null
    val g = readUByte(array, offset + 1) ?: return null
    val b = readUByte(array, offset + 2) ?: return null

    return Triple(r, g, b)
}

fun fromByte(b: Byte): DataByteArray = DataByteArray.from(byteArrayOf(b))

/**
 * Writes low byte first, matching readSInt16: 0x1234 becomes [0x34, 0x12].
 */
fun fromShort(s: Short): DataByteArray {
    val i = s.toInt()
    return DataByteArray.from(
        i.toByte(),
        (i shr 8).toByte()
    )
}
