/*
 * Small read and write helpers over Nordic DataByteArray buffers: each reader passes on the
 * library getter's null result, and readUByteTriple returns null if any of its three bytes is
 * missing.
 */
package syretra

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.data.util.IntFormat

fun DataByteArray.readUByte(offset: Int = 0): UByte? {
    return getByte(offset)?.toUByte()
}

fun DataByteArray.readUInt8(offset: Int): UByte? = readUByte(offset)

fun DataByteArray.readUInt16(offset: Int = 0): UShort? {
    return getIntValue(IntFormat.FORMAT_UINT16_LE, offset)?.toUShort()
}

fun DataByteArray.readSInt16(offset: Int): Short? {
    return getIntValue(IntFormat.FORMAT_SINT16_LE, offset)?.toShort()
}

fun DataByteArray.readUByteTriple(offset: Int): Triple<UByte, UByte, UByte>? {
    val r = readUByte(offset) ?: return null
    val g = readUByte(offset + 1) ?: return null
    val b = readUByte(offset + 2) ?: return null

    return Triple(r, g, b)
}

fun UByte.toDataByteArray(): DataByteArray = DataByteArray.from(toByte())

/**
 * Writes the low byte first, so 0x1234 becomes 0x34, 0x12, the same order readUInt16 reads with
 * FORMAT_UINT16_LE.
 */
fun UShort.toByteArray(): DataByteArray {
    val i = toInt()
    return DataByteArray.from(
        i.toByte(),
        (i shr 8).toByte()
    )
}
