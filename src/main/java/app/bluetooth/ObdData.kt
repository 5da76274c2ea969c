/*
 * Pairs one summary byte array with a list of per-clip byte arrays, and compares and hashes them
 * by array contents rather than by array identity.
 */
package app.bluetooth

data class ObdData(
    val systemSummary: ByteArray,
    val chestClipsData: List<ByteArray>,
    val isUpdate: Boolean = true
) {
    // isUpdate is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ObdData

        if (!systemSummary.contentEquals(other.systemSummary)) return false
        // Required because zip stops at the shorter list, so a list that is a prefix of the other
        // would otherwise compare equal.
        if (chestClipsData.size != other.chestClipsData.size) return false
        if (chestClipsData.zip(other.chestClipsData).any { (a, b) -> !a.contentEquals(b) }) return false

        return true
    }

    override fun hashCode(): Int {
        var result = systemSummary.contentHashCode()
        result = 31 * result + chestClipsData.map { it.contentHashCode() }.hashCode()
        return result
    }
}
