/*
 * Holds an eight-position join code in which each position is one alphanumeric character or empty,
 * checked when the code is constructed.
 */
package app.joincode

data class JoinFamilyCode(val code: List<String> = List<String>(SIZE) { "" }) {

    init {
        require(code.size == SIZE) { "Code must be of length $SIZE" }
        code.forEach {
            require(it.length <= 1) { "Each code character must be a single character or empty" }
        }
        code.forEach {
            require(it.isAlphanumeric() || it.isEmpty()) { "Code can only contain alphanumeric characters" }
        }
    }

    fun isComplete(): Boolean = code.all { it.isAlphanumeric() }

    // An incomplete code yields null, which never equals a non-null string; "AB12CD34" matches
    // "ab12cd34".
    fun matches(other: String): Boolean = this.toStringOrNull().equals(other, ignoreCase = true)

    // Null while any position is still empty.
    fun toStringOrNull(): String? = if (isComplete()) code.joinToString("") else null

    internal companion object {
        const val SIZE = 8
    }
}
