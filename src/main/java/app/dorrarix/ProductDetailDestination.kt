/*
 * Defines the product-detail scene for tracking, whose properties extend the SceneBase defaults
 * with the product slug and class.
 */
package app.dorrarix

import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import tracking2.SceneBase

interface ProductDetailDestination : SceneBase {

    data class ProductDetail(
        private val productSlug: ProductSlug,
        private val productClass: ProductClass?
    ) : ProductDetailDestination {
        override val key = "product-detail"

        /**
         * A null product class is sent as an empty string, so the "product_class" entry is always
         * present.
         */
        override val properties: Map<String, Any?>
            get() = super.properties + mapOf(
                "product_slug" to productSlug.value,
                "product_class" to (productClass?.name ?: "")
            )
    }
}
