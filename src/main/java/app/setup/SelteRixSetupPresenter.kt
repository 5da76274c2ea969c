/*
 * Presenter that sends a setup screen to its next step. Attaching a view subscribes to the local
 * account source for the title, tracks a manual item and initializes the connector. Both check
 * methods run in the lifecycle's coroutine scope and ask the readiness checker whether
 * communication is ready. Each then chooses one of two navigation calls from that answer, and
 * checkDeviceState also passes a flag taken from the first emitted device state.
 */
package app.setup

import account.dependant.AccountSyncFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SS2DongleView
import app.ui.base.BaseCleanupPresenter
import app.ui.base.SelteRixConnector
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import help.manual.ManualItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import aldedex.ReadinessChecker
import selterix.state.FallbackStateMapper
import tracking2.AnalyticsTracker

internal class SelteRixSetupPresenter(
    localAccountSource: AccountSyncFlow,
    analytics: AnalyticsTracker,
    setupParameters: ProductSetupParameters,
    canCommunicateUseCase: ReadinessChecker,
    observeStateUseCase: FallbackStateMapper,
    serviceDelegate: SelteRixConnector,
    lifecycle: Lifecycle,
) : BaseCleanupPresenter<SelteRixSetupView>() {
    private val localAccountSource = localAccountSource
    private val analytics = analytics
    private val setupParameters = setupParameters
    private val canCommunicateUseCase = canCommunicateUseCase
    private val observeStateUseCase = observeStateUseCase
    private val serviceDelegate = serviceDelegate
    private val lifecycle = lifecycle

    /**
     * Runs for each account the subscription delivers, showing that account's country code as the
     * title.
     */
    private fun onAccountLoaded(account: Account) {
        view.showTitle(account.countryCode)
    }

    override fun attachView(view: SelteRixSetupView) {
        super.attachView(view)

        disposables.add(
            localAccountSource.withErrorLogging()
                .subscribe(::onAccountLoaded)
        )

        analytics.track(ManualItem("select-device"))

        serviceDelegate.initialize()
    }

    fun onDeviceSelectClicked() {
        view.closeScreen()
    }

    fun checkDeviceState() {
        // The coroutine belongs to the lifecycle's scope, so it is cancelled when the lifecycle is
        // destroyed, and any navigation still pending is then skipped.
        lifecycle.coroutineScope.launch {
            val useCase = observeStateUseCase.mapDelegateState(serviceDelegate)
            // first() suspends until the state flow emits once.
            val stateView = useCase.first()
            // True when no registered device is an SS2DongleView or SS2CalraZoView, including
            // when the list is empty.
            val noSensorsInProximity =
                stateView.registeredDevices
                    .none { it is SS2DongleView || it is SS2CalraZoView }
            val isCommunicating = canCommunicateUseCase.isReady()

            // Example: not ready with only unrelated devices registered gives
            // navigateToPermissionSetup(true, params); ready with an SS2DongleView registered
            // gives navigateToObdOrSs2Setup(false, params).
            if (!isCommunicating) {
                view.navigateToPermissionSetup(noSensorsInProximity, setupParameters)
            } else {
                view.navigateToObdOrSs2Setup(noSensorsInProximity, setupParameters)
            }
        }
    }

    fun checkCommunication() {
        // Unlike checkDeviceState, only readiness decides the route here; no device state is read.
        lifecycle.coroutineScope.launch {
            val isCommunicating = canCommunicateUseCase.isReady()
            if (!isCommunicating) {
                view.navigateToClipV3Setup(setupParameters)
            } else {
                view.navigateToDiscoverDevice(setupParameters)
            }
        }
    }
}
