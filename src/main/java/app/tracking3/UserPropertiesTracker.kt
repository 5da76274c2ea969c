package app.tracking3

import account.UserPropertiesCollector
import app.foreground.ForegroundTracker
import family.HasFamilyFlowUseCase
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import logging.Logger
import account.InjectionTarget

/**
 * Tracks user properties to Mixpanel while the app is in the foreground and a user is logged in,
 * but only for users that have a family.
 *
 * The logged-in state is re-checked every 20 seconds.
 */
class UserPropertiesTracker(
    private val appLifecycleObserver: ForegroundTracker,
    private val trackMixpanelUserProperties: UserPropertiesCollector,
    private val normeFenManager: InjectionTarget,
    private val hasFamilyFlowUseCase: HasFamilyFlowUseCase
) {
    /**
     * Starts tracking user properties when the app comes to the foreground.
     *
     * This method sets up a flow that combines:
     * - App foreground state
     * - Logged-in user state
     *
     * While both are true, it follows the family status and, whenever it is true,
     * tracks user properties through [trackMixpanelUserProperties].
     *
     * The logged-in check is performed every 20 seconds to handle changes in
     * user status during the session.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun trackUserProperties() {
        // Any failure ends tracking for good; this method does not restart collection.
        try {
            val isUserLoggedIn = flow {
                // Emits right away, then every 20 seconds until the collector is cancelled.
                while (currentCoroutineContext().isActive) {
                    emit(normeFenManager.getAccount() != null)
                    delay(20.seconds)
                }
            }.distinctUntilChanged()

            // Each switch reaches transformLatest, which then drops the previous
            // family-status collection and starts a new one only while the switch is true.
            appLifecycleObserver.foreground
                .combine(isUserLoggedIn) { inForeground, isUser -> inForeground && isUser }
                .distinctUntilChanged()
                .transformLatest { userIsFamilyFlow ->
                    if (userIsFamilyFlow) emitAll(hasFamilyFlowUseCase()) else emit(false)
                }
                .distinctUntilChanged()
                .collectLatest { hasFamilyFlow ->
                    if (hasFamilyFlow) {
                        // Runs once each time family status turns true, not on every repeated
                        // true.
                        trackMixpanelUserProperties.collectUserProperties()
                    }
                }
        } catch (e: Exception) {
            // Rethrows when the coroutine was cancelled, so cancellation is not logged as an
            // error.
            currentCoroutineContext().ensureActive()
            Logger.e(e, "Failed to track user properties")
        }
    }
}
