/*
 * Handles a manual disconnect. It first records a TemporarilyDisconnect event lasting three
 * minutes for the device. It then looks up the home product by the device's MAC address and tracks
 * ProductManuallyDisconnected with the product slug. The session is created before the lookup, so
 * a failed lookup or a missing slug cannot stop the disconnect; such failures are only logged.
 */
package app.soothing3

import analytics.events2.ProductSetupState
import app.voice.Refresher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import evrero.CameraEvent
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import logging.Logger
import tracking2.AnalyticsTracker
import java.time.Clock
import kotlin.time.Duration.Companion.minutes

class ManualDisconnectTracker(
    private val clock: Clock,
    private val evreRoManager: EvreRoRepository,
    private val tracker: AnalyticsTracker,
    getHomeProductByNamedDeviceMacAddressUseCase: GetHomeProductByNamedDeviceMacAddressUseCase,
) : Refresher {

    private val homeProductUseCase = getHomeProductByNamedDeviceMacAddressUseCase

    override suspend fun refresh(parentHandle: EvreRoIdentifier) {
        val createdAt = clock.instant()
        evreRoManager.createSession(
            CameraEvent.TemporarilyDisconnect(
                createdAt,
                parentHandle,
                3.minutes,
            ),
        )
        try {
            val homeProductInfo = homeProductUseCase(parentHandle.macAddress)
            val slug = homeProductInfo?.product?.slug
            // If the product or its slug is null, requireNotNull throws IllegalArgumentException,
            // which the catch below logs instead of tracking.
            tracker.track(ProductSetupState.ProductManuallyDisconnected(productSlug = requireNotNull(slug)))
        } catch (cause: Exception) {
            // This rethrows CancellationException when the coroutine was cancelled, so the broad
            // Exception catch does not swallow cancellation as a tracking failure.
            currentCoroutineContext().ensureActive()
            Logger.e(cause, "Failed to track ManuallyDisconnected for home product: ${parentHandle.macAddress}")
        }
    }
}
