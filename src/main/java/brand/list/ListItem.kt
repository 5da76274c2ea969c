/*
 * Sealed base for the brand list rows, where each subclass supplies its integer view type.
 */
package brand.list

sealed class ListItem {
    companion object {}
    abstract val type: Int
}
