/*
 * Builds an analytics event for removing a custom scene, sending only the scene type's display
 * name and the product slug.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoScene
import tracking2.EventPayload

data class CustomSceneRemoved(
    private val productSlug: ProductSlug,
    private val sceneType: EvreRoScene.SceneType,
) : EventPayload {
    override val eventName = "sensorysoothe custom scene removed"

    /**
     * The scene's item map is not sent here, unlike the added and edited events.
     */
    override val params: Map<String, Any> = mapOf(
        "name" to sceneType.displayName(),
        "product_slug" to productSlug.value,
    )
}
