package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoScene
import tracking2.EventPayload

data class SceneFavorited(
    private val productSlug: ProductSlug,
    private val scene: EvreRoScene
) : EventPayload {

    override fun name(): String {
        return "sensorysoothe scene favourited"
    }

    override fun properties(): Map<String, Any> {

        // Scene labels are added last, so a scene product_slug key overrides this entry.
        return mapOf("product_slug" to productSlug) + StateLabels.toItemMap(scene)
    }
}
