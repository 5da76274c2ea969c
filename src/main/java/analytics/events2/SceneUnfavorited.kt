package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoScene
import tracking2.EventPayload

data class SceneUnfavorited(
    private val productSlug: ProductSlug,
    private val sceneType: EvreRoScene.SceneType,
    private val sceneId: String?
) : EventPayload {

    override fun name(): String {
        return "sensorysoothe scene removed from favourited"
    }

    override fun properties(): Map<String, Any> {

        // A null sceneId is sent as an empty uuid, since Map<String, Any> values cannot be null.
        val sceneProperties: Map<String, Any> = mapOf(
            "name" to StateLabels.displayName(sceneType),
            "product_slug" to productSlug.value,
            "uuid" to (sceneId ?: "")
        )

        return sceneProperties
    }
}
