/*
 * Builds an analytics event for editing a custom scene, with the same parameter layout as the
 * added-scene event.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoScene
import tracking2.EventPayload

data class CustomSceneEdited(
    private val productSlug: ProductSlug,
    private val scene: EvreRoScene,
) : EventPayload {
    override val eventName = "sensorysoothe custom scene edited"

    /**
     * The scene's entries are added after the slug, so any duplicate key takes the scene's value.
     */
    override val params: Map<String, Any?> = mapOf(
        "product_slug" to productSlug.value
    ) + scene.toItemMap()
}
