/*
 * Builds an analytics event for adding a custom scene, sending the product slug together with
 * every entry of the scene's item map.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoScene
import tracking2.EventPayload

data class CustomSceneAdded(
    private val productSlug: ProductSlug,
    private val scene: EvreRoScene,
) : EventPayload {
    override val eventName = "sensorysoothe custom scene added"

    /**
     * With Map plus, entries on the right win, so a scene entry keyed product_slug would replace
     * the slug.
     */
    override val params: Map<String, Any?> = mapOf(
        "product_slug" to productSlug.value
    ) + scene.toItemMap()
}
