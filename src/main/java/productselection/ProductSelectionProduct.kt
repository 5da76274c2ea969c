/*
 * Display data for one product row: slug, name and image URL.
 */
package productselection

import app.soothing.mode.ProductSlug

data class ProductSelectionProduct(
    val slug: ProductSlug,
    val name: String,
    val imageUrl: String
) {
}
