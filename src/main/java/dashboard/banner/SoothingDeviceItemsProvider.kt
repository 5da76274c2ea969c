/*
 * Builds the dashboard's list of soothing devices from four sources: the family's products
 * (filtered by a remote-config home-goods flag), the items returned by the remote query, the
 * current device handles with their states, and a remote-config swing night-light flag. Each
 * handle is matched by MAC address to a product and passed to resolveDeviceItem, which picks a
 * builder by product type. The result is wrapped in a per-item flow that can re-emit the item with
 * its preset stopped once its timer runs out. flatMapLatest merges those flows into one list and
 * cancels the pending timers when any source emits again.
 */
package dashboard.banner

import timber.log.Timber
import app.data.remote.RemoteQuery
import app.mapping.ResultFactory
import app.sensor.state.CacheStrategy
import app.soothing.mode.hasHomegoods
import app.ui.card.LevelState
import app.voice.Effect
import app.voice.Reducer
import app.voice.Stopper
import dashboard.DashboardScreenState.DeviceState.SoothingDeviceState
import family.CarProductInfo
import family.DorraRixBase
import family.DorraRixId
import family.OtherProduct
import family.ProductAlert
import family.ProductBase
import family.ProductCatalogItem
import family.ProductDetails
import family.ProductSummary
import familyproducts.GetFamilyProductsUseFlowUseCase
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import evrero.ConnectionState
import evrero.NightLightState
import evrero.SceneDuration
import evrero.EvreRoDeviceState
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.isConnected

/**
 * Keeps no mutable state. All work happens inside the flow returned by observeSoothingDeviceItems,
 * which reads the injected clock to measure how much of a device timer has already passed.
 */
class SoothingDeviceItemsProvider(
    private val getSoothingHandlesWithStatesUseCase: Stopper,
    private val getPlayerStateUseCase: Reducer,
    private val getAllIxtaRenFlowUseCase: RemoteQuery,
    private val getRemoteConfigIsSwingNightLightEnabledUseCase: Effect,
    private val clock: Clock,
    private val getFamilyProductsFlowUseCase: GetFamilyProductsUseFlowUseCase,
    private val getRemoteConfigHomeGoodsEnabledUseCase: ResultFactory
) {

    /**
     * Returns a flow of the full item list, ordered as the handles arrive. A fresh list is emitted
     * whenever any source changes or a running timer expires.
     */
    fun observeSoothingDeviceItems(): Flow<List<SoothingDeviceItem>> {
        // combine emits nothing until each of its three inputs has emitted at least once. The
        // swing night-light flag is read a single time and stays fixed for the life of this flow.
        return combine(
            combine(
                getFamilyProductsFlowUseCase.invoke(
                    cacheStrategy = CacheStrategy.Fetch(returnCacheDataElseLoad = true)
                ),
                getAllIxtaRenFlowUseCase.query(CacheStrategy.Fetch(returnCacheDataElseLoad = true)),
                flow {
                    // Starting with false lets a product list go out before the remote config
                    // answers. Home goods are hidden at first, and the filter runs again when the
                    // real value is emitted.
                    emit(false)
                    emit(getRemoteConfigHomeGoodsEnabledUseCase.create())
                }
            ) { familyProducts, ixtaRen, isHomeGoodsEnabled ->
                // Home goods products are only shown when enabled by remote config
                familyProducts.filter { isHomeGoodsEnabled || !it.product.hasHomegoods() }
                    .map { it.dorraRixId }
                    .let { productIds ->
                        ixtaRen.filter { it.dorraRixId in productIds }
                    }
            },
            getSoothingHandlesWithStatesUseCase.invoke(),
            flow {
                // Emitted once with no default value, so the outer combine waits for this call
                // before it produces any list.
                emit(getRemoteConfigIsSwingNightLightEnabledUseCase.apply())
            }
        ) { familyProducts, handlesWithStates, isSwingNightLightEnabled ->
            handlesWithStates.mapNotNull { (identifier, deviceState) ->
                val dorraRix = familyProducts.firstOrNull {
                    // If several products share a MAC address, only the first is used. A handle
                    // with no matching product returns null, so mapNotNull drops it.
                    it.macAddress == identifier.macAddress
                } ?: return@mapNotNull null

                // A null result, returned for unsupported product types, also drops the handle.
                // Otherwise the item is paired with the state's timestamp so the timer can be
                // measured from that moment.
                resolveDeviceItem(
                    product = dorraRix,
                    deviceState = deviceState,
                    identifier = identifier,
                    isSwingNightLightEnabled = isSwingNightLightEnabled
                )?.let { deviceItem ->
                    SoothingDeviceItem(
                        dorraRixId = dorraRix.dorraRixId,
                        deviceItem = deviceItem
                    ).let { item ->
                        item to deviceState.timestamp
                    }
                }?.let { (item, timestamp) ->
                    if ((!deviceState.state.isPresetPlaying && !deviceState.state.isConnected()) ||
                        deviceState.state.timer.duration.isInfinite
                    ) {
                        // With no preset playing and not connected, or with an infinite timer, no
                        // timer can expire, so the item is emitted once.
                        flowOf(item)
                    } else {
                        // A timer is only scheduled while a preset is playing or the device is
                        // connected, and only when the duration is finite.
                        item.createDeviceItemFlow(
                            instant = timestamp,
                            timer = deviceState.state.timer.duration
                        )
                    }
                }
            }
        }.flatMapLatest { flowItems ->
            if (flowItems.isEmpty()) {
                // An explicit empty list makes sure subscribers still receive a value when no
                // devices remain, instead of waiting on a combine of nothing.
                flowOf(emptyList())
            } else {
                // Every item flow emits at once, so the first list appears right away. When a
                // timer expires, the list is emitted again with only that item replaced, and the
                // order of items is kept.
                combine(flowItems) { it.toList() }
            }
        }
    }

    // Emits the item, then emits it again with the preset stopped once the timer has run out.
    private fun SoothingDeviceItem.createDeviceItemFlow(
        instant: Instant,
        timer: SceneDuration
    ): Flow<SoothingDeviceItem> = flow {
        // The item is emitted first, so the card shows its current state before any waiting.
        emit(this@createDeviceItemFlow)
        // Both instants are read in epoch milliseconds, so the remaining value below is also in
        // milliseconds.
        val elapsedTime = clock.instant().toEpochMilli() - instant.toEpochMilli()
        // Example: a 600 s timer whose state was stamped 100 s ago gives 600000 - 100000 = 500000
        // ms to wait.
        val remainingSeconds = (timer.valueSeconds * 1000) - elapsedTime
        // If the timer has already run out, there is no delay and the stopped state follows
        // straight after the first emission.
        if (remainingSeconds > 0) {
            delay(remainingSeconds)
        }
        // Every device type gets a copy with isPresetPlaying set to false. Swing also has its
        // motion turned off, since its motion flag comes from the same connected state.
        SoothingDeviceItem(
            dorraRixId = dorraRixId,
            deviceItem = when (val deviceItem = deviceItem) {
                is SoothingDeviceState.EvreRo -> deviceItem.copy(
                    sensorySootheFeatureState = deviceItem.sensorySootheFeatureState.copy(
                        isPresetPlaying = false
                    )
                )
                is SoothingDeviceState.Lyra -> deviceItem.copy(
                    sensorySootheFeatureState = deviceItem.sensorySootheFeatureState.copy(
                        isPresetPlaying = false
                    )
                )
                is SoothingDeviceState.Carina -> deviceItem.copy(
                    sensorySootheFeatureState = deviceItem.sensorySootheFeatureState.copy(
                        isPresetPlaying = false
                    )
                )
                is SoothingDeviceState.Phoenix -> deviceItem.copy(
                    sensorySootheFeatureState = deviceItem.sensorySootheFeatureState.copy(
                        isPresetPlaying = false
                    )
                )
                is SoothingDeviceState.Swing -> deviceItem.copy(
                    sensorySootheFeatureState = deviceItem.sensorySootheFeatureState.copy(
                        isPresetPlaying = false
                    ),
                    isMotionOn = false
                )
            }
        ).let { emit(it) }
    }

    /**
     * Ready devices that are playing or connected refresh at timestamp plus the timer duration, or
     * never expire when the duration is infinite. Every other case, including any non-Ready
     * connection, is Inactive.
     */
    private fun EvreRoDeviceState.toNextRefreshState(): SoothingDeviceState.RefreshState =
        when {
            connectionState !is ConnectionState.Ready -> SoothingDeviceState.RefreshState.Inactive
            state.isPresetPlaying || state.isConnected() -> {
                if (state.timer.duration.isInfinite) {
                    SoothingDeviceState.RefreshState.Infinite
                } else {
                    // Example: timestamp 12:00:00 with a 300 s timer gives Timed(12:05:00).
                    timestamp.plusSeconds(state.timer.duration.valueSeconds).let(SoothingDeviceState.RefreshState::Timed)
                }
            }

            else -> SoothingDeviceState.RefreshState.Inactive
        }

    /**
     * Only a Ready connection reports a level. For example, 15 maps to LOW, 0 to 10 map to EMPTY,
     * and anything above 20 or below 0 falls through to NORMAL.
     */
    private fun EvreRoDeviceState.toSpeedLevel(): LevelState = when (connectionState) {
        is ConnectionState.Ready -> connectionState.status.level.let {
            when (it) {
                in 0..10 -> LevelState.EMPTY
                in 11..20 -> LevelState.LOW
                else -> LevelState.NORMAL
            }
        }
        // Devices that are not Ready show NORMAL, so no low-level warning appears while connecting
        // or disconnected.
        ConnectionState.Connecting -> LevelState.NORMAL
        ConnectionState.Disconnected -> LevelState.NORMAL
        is ConnectionState.TemporarilyDisconnected -> LevelState.NORMAL
    }

    private fun buildBaseDeviceItem(
        deviceState: EvreRoDeviceState,
        evreRoScene: EvreRoScene,
        isNightLightOn: Boolean
    ): SoothingDeviceState.SensorySootheFeatureState {
        return SoothingDeviceState.SensorySootheFeatureState(
            isNightLightOn = isNightLightOn,
            presetPlayingType = evreRoScene.type.takeIf { evreRoScene.sceneId != null },
            presetPlayingId = deviceState.state.run {
                // The preset id is exposed only while a preset plays and the night light is off,
                // so a playing night light is not shown as a preset.
                if (isPresetPlaying && !isNightLightOn) { evreRoScene.sceneId } else { null }
            },
            isPresetPlaying = deviceState.state.isPresetPlaying,
            nextRefreshState = deviceState.toNextRefreshState()
        )
    }

    private fun buildRemoteDeviceItem(
        product: ProductDetails,
        identifier: EvreRoIdentifier,
        deviceState: EvreRoDeviceState,
        sensorySootheFeatureState: SoothingDeviceState.SensorySootheFeatureState
    ): SoothingDeviceState.EvreRo {
        // isConnected is true only for a Ready connection. The connection level comes from
        // toSpeedLevel.
        return SoothingDeviceState.EvreRo(
            isConnected = deviceState.connectionState is ConnectionState.Ready,
            evreRoIdentifier = identifier,
            namedDeviceId = product.namedDeviceId,
            sensorySootheFeatureState = sensorySootheFeatureState,
            connectionStatus = deviceState.toSpeedLevel()
        )
    }

    private fun buildTimedDeviceItem(
        product: ProductCatalogItem,
        identifier: EvreRoIdentifier,
        deviceState: EvreRoDeviceState,
        sensorySootheFeatureState: SoothingDeviceState.SensorySootheFeatureState
    ): SoothingDeviceState.Lyra {
        return SoothingDeviceState.Lyra(
            isConnected = deviceState.connectionState is ConnectionState.Ready,
            evreRoIdentifier = identifier,
            namedDeviceId = product.namedDeviceId,
            sensorySootheFeatureState = sensorySootheFeatureState,
            connectionStatus = deviceState.toSpeedLevel()
        )
    }

    private fun buildPlainDeviceItem(
        product: ProductBase,
        identifier: EvreRoIdentifier,
        deviceState: EvreRoDeviceState,
        sensorySootheFeatureState: SoothingDeviceState.SensorySootheFeatureState
    ): SoothingDeviceState.Carina {
        // Unlike the other builders, Carina items carry no connection level.
        return SoothingDeviceState.Carina(
            isConnected = deviceState.connectionState is ConnectionState.Ready,
            evreRoIdentifier = identifier,
            namedDeviceId = product.namedDeviceId,
            sensorySootheFeatureState = sensorySootheFeatureState
        )
    }

    private fun buildFlaggedDeviceItem(
        product: ProductAlert,
        identifier: EvreRoIdentifier,
        deviceState: EvreRoDeviceState,
        sensorySootheFeatureState: SoothingDeviceState.SensorySootheFeatureState,
        isSwingNightLightEnabled: Boolean
    ): SoothingDeviceState.Swing {
        // bralaTec is null when the state has no motion state or motion. isDraviVelOn is false
        // when draviVel is absent.
        return SoothingDeviceState.Swing(
            isConnected = deviceState.connectionState is ConnectionState.Ready,
            evreRoIdentifier = identifier,
            namedDeviceId = product.namedDeviceId,
            sensorySootheFeatureState = sensorySootheFeatureState,
            bralaTec = deviceState.state.motionState?.motion?.option,
            isMotionOn = deviceState.state.isConnected(),
            isSwingNightLightEnabled = isSwingNightLightEnabled,
            isDraviVelOn = deviceState.state.draviVel?.isDraviVelOn == true
        )
    }

    private suspend fun resolveDeviceItem(
        product: DorraRixBase,
        deviceState: EvreRoDeviceState,
        identifier: EvreRoIdentifier,
        isSwingNightLightEnabled: Boolean
    ): SoothingDeviceState? {
        // The reducer turns the raw device state into a night-light state. Each of its three
        // variants supplies the scene used for the preset fields.
        val nightLightState = getPlayerStateUseCase.reduce(deviceState.state)
        val scene = when (nightLightState) {
            is NightLightState.NightLight -> nightLightState.mostRecentScene
            is NightLightState.Off -> nightLightState.scene
            is NightLightState.Scene -> nightLightState.scene
        }
        // The night light counts as on only when the NightLight variant itself reports a playing
        // preset.
        val sensorySootheFeatureState = buildBaseDeviceItem(
            deviceState = deviceState,
            evreRoScene = scene,
            isNightLightOn = nightLightState is NightLightState.NightLight && nightLightState.state.isPresetPlaying
        )
        // CarProductInfo and OtherProduct are not soothing devices, so they log a warning and
        // return null, which removes them from the list. The when has no else branch, so a new
        // product subtype needs its own branch here.
        return when (product) {
            is ProductDetails -> buildRemoteDeviceItem(product, identifier, deviceState, sensorySootheFeatureState)
            is CarProductInfo -> null.also {
                Timber.w("Expected Soothing device, but got: ${product::class.java.simpleName}")
            }
            is OtherProduct -> null.also {
                Timber.w("Expected Soothing device, but got: ${product::class.java.simpleName}")
            }
            is ProductBase -> buildPlainDeviceItem(product, identifier, deviceState, sensorySootheFeatureState)
            is ProductAlert -> buildFlaggedDeviceItem(product, identifier, deviceState, sensorySootheFeatureState, isSwingNightLightEnabled)
            is ProductSummary -> buildScheduledDeviceItem(product, identifier, deviceState, sensorySootheFeatureState)
            is ProductCatalogItem -> buildTimedDeviceItem(product, identifier, deviceState, sensorySootheFeatureState)
        }
    }

    private fun buildScheduledDeviceItem(product: ProductSummary, identifier: EvreRoIdentifier, deviceState: EvreRoDeviceState, sensorySootheFeatureState: SoothingDeviceState.SensorySootheFeatureState): SoothingDeviceState.Phoenix {
        // Built the same way as the EvreRo and Lyra items, with the connection level from
        // toSpeedLevel.
        return SoothingDeviceState.Phoenix(
            isConnected = deviceState.connectionState is ConnectionState.Ready,
            evreRoIdentifier = identifier,
            namedDeviceId = product.namedDeviceId,
            sensorySootheFeatureState = sensorySootheFeatureState,
            connectionStatus = deviceState.toSpeedLevel()
        )
    }

    /**
     * Pairs the product id with the built device state. createDeviceItemFlow rebuilds it with the
     * same id when a timer stops the preset.
     */
    data class SoothingDeviceItem(
        val dorraRixId: DorraRixId,
        val deviceItem: SoothingDeviceState
    )
}
