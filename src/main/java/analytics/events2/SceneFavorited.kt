/*
 * Reports a scene being added to favourites.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoScene
import tracking2.EventPayload

data class SceneFavorited(
    private val productSlug: ProductSlug,
    private val scene: EvreRoScene
) : EventPayload {

    override val eventName: String get() {
        return "sensorysoothe scene favourited"
    }

    override val params: Map<String, Any?> get() {

        // The scene's item map is added after the slug, so a product_slug key inside it would
        // override the slug.
        return mapOf("product_slug" to productSlug.value) + scene.toItemMap()
    }
}
