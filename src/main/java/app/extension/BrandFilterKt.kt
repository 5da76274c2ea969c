/*
 * Filters brand rows by a search term, drops type-3 rows, and makes sure that a result made only
 * of type-2 rows starts with a first-brand row.
 */
package app.extension

import brand.list.BrandNameListItem
import brand.list.FirstBrandNameListItem
import brand.list.ListItem
import java.util.Locale

fun List<ListItem>.filterBrandsByName(name: String): List<ListItem> {
    // A blank term returns the list unchanged, type-3 rows included.
    if (name.isBlank()) {
        return this
    }

    val brands = filter { it.type != 3 }

    val result = brands.filter {
        if (it.type == 2) {
            val brand = it as BrandNameListItem
            // Only the name is lowercased, not the term: "abc" matches "ABC Foods", but "Abc" does
            // not.
            brand.name.lowercase(Locale.getDefault()).contains(name)
        } else {
            // Every row that is neither type 2 nor type 3 is cast to FirstBrandNameListItem here.
            val brand = it as FirstBrandNameListItem
            brand.name.lowercase(Locale.getDefault()).contains(name)
        }
    }.toMutableList()

    // When every match is of type 2, the first one is replaced by a FirstBrandNameListItem
    if (result.isNotEmpty() && result.all { it.type == 2 }) {
        val tobeReplaced = result.first() as BrandNameListItem

        val name = tobeReplaced.name
        // Removing and then inserting at index 0 keeps the rest in order: [B1, B2] becomes
        // [First(B1's name), B2].
        result.removeAt(0)
        result.add(0, FirstBrandNameListItem(name))
    }

    return result
}
