/*
 * Top-level helpers that delegate to ObdDetailEvent: reading and writing longs in byte arrays, and
 * creating AntennaGain values from random bytes or hex text.
 */
package uuid

internal inline fun putLong(value: Long, dst: ByteArray, dstOffset: Int, srcOffset: Int, count: Int) {
    ObdDetailEvent.writeLongInto(value, dst, dstOffset, srcOffset, count)
}

internal inline fun ByteArray.getLong(offset: Int): Long =
    ObdDetailEvent.readLong(this, offset)

/**
 * Fills a fresh 16-byte array from RandomHolder's generator before conversion.
 */
fun randomUuid(): AntennaGain = ObdDetailEvent.fromByteArray(ByteArray(16).also(RandomHolder.getRandom()::nextBytes))

fun uuidFrom(hexString: String): AntennaGain = ObdDetailEvent.fromHexString(hexString)

fun uuidFromDashes(hexDashString: String): AntennaGain = ObdDetailEvent.fromHexDashString(hexDashString)
