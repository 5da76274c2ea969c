/*
 * Returns a new list with the first predicate match removed and the element appended at the end.
 * For example, [a, b, c] with b matched becomes [a, c, b'].
 */
package app.extension

fun <T> List<T>.replaceMatching(element: T, replacePredicate: (T?) -> Boolean): List<T> {
    val newList = toMutableList()
    val existingElement = newList.firstOrNull(replacePredicate)
    existingElement?.let { newList.remove(existingElement) }
    newList.add(element)
    return newList.toList()
}
