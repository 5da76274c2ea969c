/*
 * Defines the discover-product screen as a tracking scene, with a constant key and extra
 * properties naming the product slug and device type.
 */
package app.tracking2

import app.soothing.mode.ProductSlug
import tracking2.SceneBase

sealed interface DiscoverDestination : SceneBase {
    data class DiscoverScreen(
        val productSlug: ProductSlug,
        val deviceType: DeviceType2,
    ) : DiscoverDestination {
        override val key: String = "discover-product"

        /**
         * This is recomputed on each read, and the added entries win on key clashes, so any parent
         * "product_slug" or "device_type" is replaced.
         */
        override val properties: Map<String, Any?>
            get() = super.properties + mapOf(
                "product_slug" to productSlug.value,
                "device_type" to deviceType.value,
            )
    }

    enum class DeviceType2(
        val value: String
    ) {
        CHEST_CLIP_2("chest-clip-2"),
        CHEST_CLIP_3("chest-clip-3"),
    }
}
