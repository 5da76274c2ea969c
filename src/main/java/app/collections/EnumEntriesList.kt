package app.collections

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(),
    EnumEntryList<E>, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    /** Checks if the specified enum [element] is one of these entries. */
    fun containsEntry(element: E): Boolean =
        entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): E {
        // Element index check, as done by the base list
        if (index < 0 || index >= entries.size) {
            // Thrown before the array access so the message reports both index and size.
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /** Returns the ordinal of the specified enum [element], or -1 if it is not one of these entries. */
    fun indexOfEntry(element: E): Int {
        val ordinal = element.ordinal
        // An entry counts only if the array holds this same instance at its ordinal; getOrNull
        // turns an ordinal past the end into a miss, so no scan is needed.
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    override fun indexOf(element: E): Int {
        return indexOfEntry(element)
    }

    /** Same as [indexOfEntry], since each entry occurs only once. */
    fun lastIndexOfEntry(element: E): Int =
        indexOfEntry(element)

    override fun lastIndexOf(element: E): Int {
        return lastIndexOfEntry(element)
    }
}
