/*
 * Brand name row holding the name to show, with view type 2 by default.
 */
package brand.list

data class BrandNameListItem(val name: String, override val type: Int = 2) : ListItem()
