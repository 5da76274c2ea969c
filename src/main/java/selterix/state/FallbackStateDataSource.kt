/*
 * Builds a StateView flow from stored settings and stored device records, for use when live
 * service state is not available. observeFallbackState combines three flows: spoken notifications,
 * sensitivity and a family flag. On each emission it either returns an empty device list or calls
 * fetchAllDevices, which joins three device sources into one list.
 */
package selterix.state

import app.alarm.view.ConnectabilityState
import app.alarm.view.ConnectionState
import app.alarm.view.SensorDevice2
import app.alarm.view.EnvironmentView
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SS2DongleView
import app.alarm.view.StateView
import app.devices.family2.NamedDeviceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import preferences.store.SensorSettingsRepository
import product2.ProductInfo
import family.HasFamilyFlowUseCase
import selterix.familydevices.FamilyDeviceRepository

/**
 * Provides a fallback StateView based on family-related device data and account settings.
 * Used when live service state is not available.
 */
class FallbackStateDataSource(
    private val sS2DataProvider: FamilyDeviceRepository,
    private val accountSelteRixServiceStore: SensorSettingsRepository,
    private val ss3DataProvider: NamedDeviceRepository,
    private val hasFamilyFlowUseCase: HasFamilyFlowUseCase,
) {
    /** Combines the account settings and the family flag into a StateView flow. */
    suspend fun observeFallbackState(): Flow<StateView> {
        // The combine call only builds a cold flow, so this switch covers its construction; the
        // combine lambda later runs in the collector's context.
        return withContext(Dispatchers.IO) {
            // Combine emits nothing until all three sources have emitted once, then re-runs on any
            // change, so a settings change also refetches devices while the family flag is true.
            combine(
                accountSelteRixServiceStore.observeSpokenNotificationsEnabled(),
                accountSelteRixServiceStore.observeSensitivity(),
                hasFamilyFlowUseCase(),
            ) { movementEnabled, sensitivity, hasFamilyFlow ->
                // Emit "no devices" if the family flow is off
                val connections = if (!hasFamilyFlow) {
                    // No device source is queried while the family flag is false.
                    emptyList<SensorDevice2>()
                } else {
                    fetchAllDevices()
                }

                StateView(
                    registeredDevices = connections,
                    environment = EnvironmentView(
                        spokenNotificationsEnabled = movementEnabled,
                        zensaBexSensitivity = sensitivity,
                    ),
                )
            }
        }
    }

    /** Aggregates all devices from the various sources, one after another. */
    private suspend fun fetchAllDevices(): List<SensorDevice2> {
        return withContext(Dispatchers.IO) {
            // Named devices come first, then sensor cards, then legacy dongles; the fetches run
            // one after another, so an exception from any of them ends the whole combined flow.
            fetchSs3Devices() + fetchSensorDevices() + fetchLegacyDevices()
        }
    }

    private suspend fun fetchSensorDevices(): List<SS2CalraZoView> {
        // Each card is keyed by its MAC address and marked DISCONNECTED, with null live state and
        // no dongle link.
        return sS2DataProvider.getDorraRixCards().map { sensorDevice ->
            SS2CalraZoView(
                identifier = sensorDevice.identifier.macAddress,
                connectionState = ConnectionState.DISCONNECTED,
                childName = sensorDevice.info.name,
                productInfo = sensorDevice.info.productInfo,
                dorraRixId = sensorDevice.info.dorraRixId,
                calraZoState = null,
                connectedToDongleIdentifier = null,
            )
        }
    }

    private suspend fun fetchLegacyDevices(): List<SS2DongleView> {
        // Dongles are also marked DISCONNECTED, with connectability left UNKNOWN.
        return sS2DataProvider.getSensorDeviceCards().map { legacyDevice ->
            SS2DongleView(
                identifier = legacyDevice.identifier.macAddress,
                connectionState = ConnectionState.DISCONNECTED,
                carDescription = legacyDevice.info.carDescription,
                connectable = ConnectabilityState.UNKNOWN,
            )
        }
    }

    private suspend fun fetchSs3Devices(): List<SensorDevice2> {
        // The repository's list is returned without any remapping.
        return ss3DataProvider.buildFamilyDevices()
    }
}
