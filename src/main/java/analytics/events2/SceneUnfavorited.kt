/*
 * Reports a scene removed from favourites; unlike the favourite event it takes only the scene type
 * and id, not a full scene.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoScene
import tracking2.EventPayload

data class SceneUnfavorited(
    private val productSlug: ProductSlug,
    private val sceneType: EvreRoScene.SceneType,
    private val sceneId: String?
) : EventPayload {

    override val eventName: String get() {
        return "sensorysoothe scene removed from favourited"
    }

    override val params: Map<String, Any> get() {

        // A null scene id is sent as an empty uuid, and the name comes from the type's display
        // name.
        val sceneProperties: Map<String, Any> = mapOf(
            "name" to sceneType.displayName(),
            "product_slug" to productSlug.value,
            "uuid" to (sceneId ?: "")
        )

        return sceneProperties
    }
}
