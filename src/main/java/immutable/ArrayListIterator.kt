/*
 * Iterates over an array buffer, with the cursor and bounds kept in the base class's index and
 * size.
 */
package immutable

import java.util.NoSuchElementException

internal class ArrayListIterator<out E>(
	private val buffer: Array<@UnsafeVariance E>,
	index: Int,
	size: Int
) : AbstractListIterator<E>(index, size) {

	override fun next(): E {
		if (!hasNext()) {
			throw NoSuchElementException()
		}

		// Next reads and then advances, while previous steps back and then reads, so calling next
		// and then previous returns the same element.
		return buffer[index++]
	}

	override fun previous(): E {
		if (!hasPrevious()) {
			throw NoSuchElementException()
		}

		return buffer[--index]
	}
}
