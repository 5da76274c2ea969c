/*
 * Builds analytics event objects for soothing devices by looking up facts about a device from its
 * MAC address. Each public method takes an EvreRoIdentifier, resolves the product slug from its
 * address through the home-product use case, and wraps that slug with the caller's scene, source
 * or preset data in one event type. The two connection events also look up the named device to map
 * its subtype to an EvreRoCarina value. The class keeps no state between calls, so methods can be
 * called in any order. A failed lookup throws instead of producing an event.
 */
package analytics.events2

import family.DorraRixInfo
import family.ProductAlert
import family.ProductBase
import family.ProductCatalogItem
import family.ProductDetails
import family.ProductSummary
import identifiers.MacAddress
import app.soothing.mode.ProductSlug
import nameddevice.GetNamedDeviceByMacAddressUseCase
import evrero.Preset
import evrero.SceneDuration
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import app.soothing3.GetHomeProductByNamedDeviceMacAddressUseCase

/**
 * Both use cases are invoked on every call and nothing is cached, so repeated events for one
 * device repeat the lookups.
 */
class DeviceProductResolver constructor(
    private val findDorraRixUseCase: GetHomeProductByNamedDeviceMacAddressUseCase,
    private val getNamedDeviceUseCase: GetNamedDeviceByMacAddressUseCase
) {
    /**
     * Takes product.slug from the use case's result. A null result or a null product throws
     * IllegalStateException naming the address, so no event is built without a slug.
     */
    private suspend fun resolveProductSlug(macAddress: MacAddress): ProductSlug = findDorraRixUseCase(macAddress)
        ?.product?.slug
        ?: error("Product slug not found for mac address: $macAddress")

    /**
     * Throws when no named device exists for the address, or when the device found is not a
     * DorraRixInfo.
     */
    private suspend fun resolveDeviceType(macAddress: MacAddress): EvreRoCarina {
        val device = getNamedDeviceUseCase(macAddress)
            ?: error("Named device not found for mac address: $macAddress")
        // error returns Nothing, so past this check the compiler smart-casts device to
        // DorraRixInfo for the when below.
        if (device !is DorraRixInfo) {
            error("Named device with mac address: $macAddress is not a soothing device")
        }

        // No else branch, so this compiles only while these five cases cover every
        // DorraRixInfo subtype. A new subtype has to be mapped here before the code builds
        // again.
        return when (device) {
            is ProductDetails -> EvreRoCarina.SOOTHING_HANDLE
            is ProductAlert -> EvreRoCarina.SWING
            is ProductBase ->EvreRoCarina.CARINA
            is ProductSummary-> EvreRoCarina.PHOENIX
            is ProductCatalogItem -> EvreRoCarina.LYRA
            else -> error("Named device with mac address: $macAddress is not a known soothing device")
        }
    }

    /**
     * The slug is resolved before the constructor runs, so a missing product throws and no
     * CustomSceneAdded exists.
     */
    suspend fun getProduct(
        identifier: EvreRoIdentifier,
        scene: EvreRoScene,
    ): CustomSceneAdded =
        CustomSceneAdded(
            productSlug = resolveProductSlug(identifier.macAddress),
            scene = scene
        )

    /**
     * This uses the same lookup as getProduct but yields CustomSceneEdited.
     */
    suspend fun getProductInfo(
        identifier: EvreRoIdentifier,
        scene: EvreRoScene,
    ): CustomSceneEdited =
        CustomSceneEdited(
            productSlug = resolveProductSlug(identifier.macAddress),
            scene = scene
        )

    /**
     * Only the scene type is recorded, not a full scene.
     */
    suspend fun getProductModel(
        identifier: EvreRoIdentifier,
        sceneType: EvreRoScene.SceneType,
    ): CustomSceneRemoved =
        CustomSceneRemoved(
            productSlug = resolveProductSlug(identifier.macAddress),
            sceneType = sceneType
        )

    // The product slug is resolved before the device type.
    suspend fun getDeviceWithType(
        identifier: EvreRoIdentifier
    ): Connected =
        Connected(
            identifier = identifier,
            productSlug = resolveProductSlug(identifier.macAddress),
            deviceType = resolveDeviceType(identifier.macAddress)
        )

    /**
     * This makes the same two lookups as getDeviceWithType, so either failure aborts the event.
     * The slug comes first, so a device that lacks both a product and a named device reports the
     * slug error.
     */
    suspend fun getDeviceWithProduct(
        identifier: EvreRoIdentifier
    ): Disconnected =
        Disconnected(
            identifier = identifier,
            productSlug = resolveProductSlug(identifier.macAddress),
            deviceType = resolveDeviceType(identifier.macAddress)
        )

    /**
     * The source is passed through unchanged alongside the resolved slug.
     */
    suspend fun getDeviceDetails(
        scene: EvreRoScene,
        identifier: EvreRoIdentifier,
        source: DashboardScene
    ): KnownScenePlayed =
        KnownScenePlayed(
            scene = scene,
            identifier = identifier,
            source = source,
            productSlug = resolveProductSlug(identifier.macAddress)
        )

    /**
     * This needs only the slug lookup, so a device with no named-device entry can still produce
     * this event.
     */
    suspend fun getDeviceInfo(
        identifier: EvreRoIdentifier,
        source: DashboardScene
    ): NightLightTurnedOff =
        NightLightTurnedOff(
            identifier = identifier,
            source = source,
            productSlug = resolveProductSlug(identifier.macAddress)
        )

    /**
     * This mirrors getDeviceInfo, and only the event type differs.
     */
    suspend fun getDeviceSettings(
        identifier: EvreRoIdentifier,
        source: DashboardScene
    ): NightLightTurnedOn =
        NightLightTurnedOn(
            identifier = identifier,
            source = source,
            productSlug = resolveProductSlug(identifier.macAddress)
        )

    suspend fun getProductOverview(
        identifier: EvreRoIdentifier,
        scene: EvreRoScene
    ): SceneFavorited =
        SceneFavorited(
            productSlug = resolveProductSlug(identifier.macAddress),
            scene = scene
        )

    /**
     * sceneId is stored as given, with no check against the scene type.
     */
    suspend fun getProductWithType(
        identifier: EvreRoIdentifier,
        sceneType: EvreRoScene.SceneType,
        sceneId: String
    ): SceneUnfavorited =
        SceneUnfavorited(
            productSlug = resolveProductSlug(identifier.macAddress),
            sceneType = sceneType,
            sceneId = sceneId
        )

    /**
     * A null duration is passed into UnknownScenePlayed as null. Only the slug is looked up here.
     */
    suspend fun getFullDeviceInfo(
        preset: Preset,
        identifier: EvreRoIdentifier,
        source: DashboardScene,
        duration: SceneDuration?
    ): UnknownScenePlayed =
        UnknownScenePlayed(
            preset = preset,
            identifier = identifier,
            source = source,
            duration = duration,
            productSlug = resolveProductSlug(identifier.macAddress)
        )
}
