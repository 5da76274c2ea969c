/*
 * Divider row in the brand list, with view type fixed at 3 by default.
 */
package brand.list

data class BrandDividerListItem(override val type: Int = 3) : ListItem()
