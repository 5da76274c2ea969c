/*
 * Gives persistent lists their membership checks, iteration and bulk add, built on the subclass's
 * indexOf, listIterator(index) and builder.
 */
package immutable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

internal abstract class AbstractPersistentList<out E> : AbstractList<E>(), PersistentList<E> {

	override fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1

	override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean = elements.all { contains(it) }

	override fun iterator(): Iterator<E> = listIterator()

	override fun listIterator(): ListIterator<E> = listIterator(0)

	override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E> {
		// An empty collection returns the same instance and creates no builder or copy.
		if (elements.isEmpty()) {
			return this
		}

		// All elements go into one mutable builder and produce a single new list, while the
		// receiver stays unchanged.
		return builder().apply {
			addAll(elements)
		}.build()
	}

	/**
	 * Uses PersistentList's subList so the result is typed as an ImmutableList.
	 */
	override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
		super<PersistentList>.subList(fromIndex, toIndex)
}
