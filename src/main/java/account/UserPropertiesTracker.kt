/*
 * Turns five observed data sources into one set of analytics user properties and pushes it again
 * whenever any of them changes. Each build function maps one source to a count or device list,
 * deduplicates it and logs its errors, so a failing source ends quietly instead of throwing.
 * collectUserProperties combines the five on the IO dispatcher, drops repeated snapshots and
 * passes each one to trackUserProperties. That method splits registered devices by view type, adds
 * the display language and sends the result to the tracker.
 */
package account

import logging.Logger
import android.content.Context
import androidx.core.os.ConfigurationCompat
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SS2DongleView
import app.alarm.view.SensorDevice2
import app.alarm.view.SS3CalraZoView
import app.api.StatusProvider
import app.voice.Stopper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import r42.GetFamilyFlowUseCase
import selterix.state.ObserveSettingsStateUseCase
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import tracking2.AnalyticsTracker
import tracking2.UserTrackableProperties

class UserPropertiesTracker(
    private val tracker: AnalyticsTracker,
    private val context: Context,
    private val selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase,
    private val getGarveNexFlowUseCase: StatusProvider,
    private val getSoothingHandlesWithStatesUseCase: Stopper,
    private val getFamilyProductsFlowUseCase: GetFamilyProductsUseFlowUseCase,
    private val getFamilyFlowUseCase: GetFamilyFlowUseCase
) : UserPropertiesCollector {

    override suspend fun collectUserProperties() {
        // Suspends the caller until the combined flow completes or the coroutine is cancelled.
        withContext(Dispatchers.IO) {
            try {
                // combine emits only after every source has produced at least one value. If a
                // source's catch fires before its first value, that source ends empty and no
                // snapshot is ever tracked.
                combine(
                    buildSensorFlow(),
                    buildSoothingFlow(),
                    buildFamilyFlow(),
                    buildFamilyProductsFlow(),
                    buildGarveNexFlow()
                ) { devices, soothingCount, familyCount, familyProductsCount, garveNexCount ->
                    UserPropertiesTrackingData(
                        soothingHandlesCount = soothingCount,
                        familyMembersCount = familyCount,
                        familyProductsCount = familyProductsCount,
                        garveNexCount = garveNexCount,
                        registeredDevices = devices
                    )
                }.distinctUntilChanged()
                    .collect { userProperties ->
                        trackUserProperties(userProperties)
                    }
            } catch (e: Exception) {
                // Let cancellation propagate instead of logging it as a failure
                ensureActive()
                Logger.e(e, "Failed to collect user properties data")
            }
        }
    }

    /**
     * The catch sits before map, so it only handles errors from getStatus(). Only a change in the
     * list's size reaches combine.
     */
    private fun buildGarveNexFlow(): Flow<Int> {
        return getGarveNexFlowUseCase.getStatus()
            .catch { e -> Logger.e(e, "Failed to collect child profiles user data") }
            .map { it.size }
            .distinctUntilChanged()
    }

    private fun buildFamilyFlow(): Flow<Int> {
        return getFamilyFlowUseCase()
            .catch { e -> Logger.e(e, "Failed to collect family members user data") }
            .map { it.members.size }
            .distinctUntilChanged()
    }

    private fun buildFamilyProductsFlow(): Flow<Int> {
        return getFamilyProductsFlowUseCase()
            .catch { e -> Logger.e(e, "Failed to collect family products user data") }
            .map { it.size }
            .distinctUntilChanged()
    }

    /**
     * Only the registered-device list is kept. distinctUntilChanged compares lists by equality, so
     * an equal list emitted again triggers nothing.
     */
    private fun buildSensorFlow(): Flow<List<SensorDevice2>> {
        return selteRixObserveStateViewUseCase
            .observeState(false)
            .catch { e -> Logger.e(e, "Failed to collect registered devices user data") }
            .map { it.registeredDevices }
            .distinctUntilChanged()
    }

    private fun buildSoothingFlow(): Flow<Int> {
        return getSoothingHandlesWithStatesUseCase()
            .catch { e -> Logger.e(e, "Failed to collect soothing handles user data") }
            .map { it.size }
            .distinctUntilChanged()
    }

    /**
     * For example, with 2 soothing handles and devices [SS2DongleView, SS3CalraZoView,
     * SS3CalraZoView], dongle is 1, ss2 is 0, ss3 is 2, the total is 5 and the combined CalraZo
     * count is 2. Devices of any other SensorDevice2 type fall into no count.
     */
    private fun trackUserProperties(userProperties: UserPropertiesTrackingData) {
        val locale = ConfigurationCompat.getLocales(context.resources.configuration).get(0)
        // Falls back to "Unknown" when the configuration has no locale at index 0.
        val language = locale?.displayLanguage ?: "Unknown"
        val dongleCount = userProperties.registeredDevices.count { it is SS2DongleView }
        val ss2CalraZoCount = userProperties.registeredDevices.count { it is SS2CalraZoView }
        val ss3CalraZoCount = userProperties.registeredDevices.count { it is SS3CalraZoView }
        val totalDevices =
            userProperties.soothingHandlesCount + dongleCount + ss2CalraZoCount + ss3CalraZoCount

        // Arguments are passed by position, so their order must match the parameter order of
        // UserTrackableProperties.
        tracker.updateProperties(
            UserTrackableProperties(
                totalDevices,
                userProperties.familyProductsCount,
                ss3CalraZoCount + ss2CalraZoCount,
                ss3CalraZoCount,
                ss2CalraZoCount,
                dongleCount,
                userProperties.soothingHandlesCount,
                userProperties.familyMembersCount,
                userProperties.garveNexCount,
                language
            )
        )
    }

    /**
     * A data class, so equality is field by field. This lets the combined stream skip a snapshot
     * that equals the previous one.
     */
    private data class UserPropertiesTrackingData(
        val soothingHandlesCount: Int,
        val familyMembersCount: Int,
        val familyProductsCount: Int,
        val garveNexCount: Int,
        val registeredDevices: List<SensorDevice2>
    )
}
