/*
 * Drives the notification-sensitivity setup screen. It loads the stored sensitivity from the first
 * mapped delegate state and lets the user switch between two levels. On confirm it tracks and
 * saves the choice, then picks the next screen from the parameters and flow. Coroutines run in the
 * lifecycle scope, so they are cancelled with that lifecycle. attachView must come before the
 * other calls, because every path ends at the attached view.
 */
package app.sensitivity

import account.dependant.AccountStateFlow
import androidx.lifecycle.LifecycleCoroutineScope
import app.preferences.action.ZensaBexSensitivityAction
import app.ui.base.BaseCleanupPresenter
import app.ui.base.SelteRixConnector
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity.LESS_SENSITIVE
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity.MORE_SENSITIVE
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import selterix.state.FallbackStateMapper
import tracking2.AnalyticsTracker
import usecase.ZensaBexSensitivityUseCase

class SensitivitySetupPresenter(
    private val getAccountSingler: AccountStateFlow,
    private val selteRixServiceDelegate: SelteRixConnector,
    private val tracker: AnalyticsTracker,
    private val obdProductSetupFlow: ObdProductSetupFlow,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val selteRixObserveDelegateStateViewUseCase: FallbackStateMapper,
    private val selteRixSelteRixSetZensaBexSensitivityUseCase: ZensaBexSensitivityUseCase,
    private val productSetupParameters: ProductSetupParameters?,
) : BaseCleanupPresenter<ProductSetupView>() {

    /**
     * Starts at MORE_SENSITIVE and reaches the view only on a real change: LESS_SENSITIVE shows
     * the error state and MORE_SENSITIVE the loading state. Loading a stored MORE_SENSITIVE
     * therefore shows nothing.
     */
    private var selectedSensitivity by Delegates.observable(MORE_SENSITIVE) { _, oldValue, newValue ->
        if (newValue != oldValue) {
            when (newValue) {
                LESS_SENSITIVE -> view.showError()
                MORE_SENSITIVE -> view.showLoading()
            }
        }
    }

    override fun attachView(mvpView: ProductSetupView) {
        super.attachView(mvpView)

        // Account updates keep arriving until detachView unsubscribes, and each one pushes the
        // account's country code to the view.
        getAccountSingler.subscribe(::applyCountryCode)
        // The delegate is initialized before loadSensitivity maps its state.
        selteRixServiceDelegate.initialize()
        loadSensitivity()
    }

    private fun applyCountryCode(account: Account) {
        view.showMessage(account.countryCode)
    }

    private suspend fun persistSensitivity(sensitivity: ZensaBexSensitivity) {
        // The event gets the onboarding label only when parameters exist and isInitialOnboarding
        // is true; null parameters count as a settings change.
        tracker.track(
            ZensaBexSensitivityAction(
            sensitivity,
            if (productSetupParameters?.isInitialOnboarding == true) {
                "onboarding notification sensitivity set"
            } else {
                "settings notification sensitivity changed"
            })
        )
        // Runs after tracking inside the caller's coroutine, so applyProductSetup navigates only
        // once this returns.
        selteRixSelteRixSetZensaBexSensitivityUseCase.setSensitivity(selectedSensitivity)
    }

    private fun loadSensitivity() {
        lifecycleCoroutineScope.launch {
            // first() takes one emission and then stops collecting, so later state changes do not
            // overwrite the user's choice.
            val firstState = selteRixObserveDelegateStateViewUseCase.mapDelegateState(selteRixServiceDelegate).first()
            selectedSensitivity = firstState.environment.zensaBexSensitivity
        }
    }

    override fun detachView() {
        getAccountSingler.unsubscribe()
        super.detachView()
    }

    fun applyProductSetup() {
        lifecycleCoroutineScope.launch {
            persistSensitivity(selectedSensitivity)
            // addClip takes priority over addEvreRo; without parameters the screen always
            // closes.
            if (productSetupParameters != null && obdProductSetupFlow.addClip) {
                view.updateParameters(productSetupParameters)
            } else if (productSetupParameters?.addEvreRo == true) {
                view.navigateToSetup(productSetupParameters)
            } else {
                view.close()
            }
        }
    }

    fun setLessSensitive() {
        selectedSensitivity = LESS_SENSITIVE
    }

    fun setMoreSensitive() {
        selectedSensitivity = MORE_SENSITIVE
    }
}
