/*
 * Reports a known scene being played, sending the device MAC, source key and product slug
 * alongside the scene's own item map.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import tracking2.EventPayload

data class KnownScenePlayed(
    private val scene: EvreRoScene,
    private val identifier: EvreRoIdentifier,
    private val source: DashboardScene,
    private val productSlug: ProductSlug
) : EventPayload {
    override val eventName: String get() = "sensorysoothe scene played"
    override val params: Map<String, Any?> get() {
        val sceneProperties = scene.toItemMap()

        // Scene properties are added last, so any key they share with these three replaces the
        // value set here.
        return mapOf(
            "mac" to identifier.macAddress.value,
            "source" to source.key,
            "product_slug" to productSlug.value
        ) + sceneProperties
    }
}
