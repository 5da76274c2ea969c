/*
 * A separate kind of brand name row, with view type 1 by default instead of 2.
 */
package brand.list

data class FirstBrandNameListItem(val name: String, override val type: Int = 1) : ListItem()
