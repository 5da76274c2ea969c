/*
 * Reports a scene played from a preset rather than a known scene, under the same event name as
 * KnownScenePlayed.
 */
package analytics.events2

import app.soothing.mode.ProductSlug
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoIdentifier
import tracking2.EventPayload

data class UnknownScenePlayed(
    private val preset: Preset,
    private val identifier: EvreRoIdentifier,
    private val source: DashboardScene,
    private val duration: SceneDuration?,
    private val productSlug: ProductSlug
) : EventPayload {
    /**
     * Built once at construction from the optional duration, so every params read reuses the same
     * settings.
     */
    private val presetProperties = preset.buildSettings(duration)

    override val eventName: String get() = "sensorysoothe scene played"
    /**
     * Preset properties come last and replace any base key they share.
     */
    override val params: Map<String, Any?> get() = mapOf(
        "mac" to identifier.macAddress.value,
        "source" to source.key,
        "product_slug" to productSlug.value
    ) + presetProperties
}
