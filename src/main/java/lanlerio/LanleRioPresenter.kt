/*
 * Picks the next setup screen after the disclaimer step. checkSetupStep runs in the lifecycle
 * scope: it marks the disclaimer confirmed, runs both checks, and then routes the view to the
 * tutorial, discover, permissions or main screen. Any failure other than cancellation is logged
 * and leaves the view where it is.
 */
package lanlerio

import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import disclaimer.SetSensorSafeDisclaimerConfirmedUseCase
import logging.Logger
import presenter2.BasePresenter
import app.soothing3.PrerequisiteCheck
import app.soothing3.AccountLoadTask

class LanleRioPresenter(
	private val setSelteRixDisclaimerConfirmedUseCase: SetSensorSafeDisclaimerConfirmedUseCase,
	private val productSetupParameters: ProductSetupParameters,
	private val evreRoCanCommunicateWithDeviceUseCase: PrerequisiteCheck,
	private val wasEvreRoTutorialCompletedUseCase: AccountLoadTask,
	private val lifecycleCoroutineScope: CoroutineScope
) : BasePresenter<LanleRioView>() {
	/**
	 * Only closes the view; no setup state is written.
	 */
	fun onContinueClicked() {
		view.close()
	}

	/**
	 * Both checks run even when addEvreRo is false, and the disclaimer is marked before either of
	 * them.
	 */
	fun checkSetupStep() {
		lifecycleCoroutineScope.launch {
			try {
				setSelteRixDisclaimerConfirmedUseCase.execute()
				val evreRoTutorialCompleted = wasEvreRoTutorialCompletedUseCase.loadDevices()
				val isEvreRoCommunicable = evreRoCanCommunicateWithDeviceUseCase()
				if (productSetupParameters.addEvreRo) {
					// Tutorial state wins over communication: with addEvreRo true, tutorial done
					// and no communication, the view goes to permissions.
					if (!evreRoTutorialCompleted) {
						view.navigateToTutorial(productSetupParameters)
					} else if (isEvreRoCommunicable) {
						view.navigateToDiscover(productSetupParameters)
					} else {
						view.navigateToPermissions(productSetupParameters)
					}
				} else {
					view.navigateToMain()
				}
			} catch (e: Exception) {
				// Rethrows if the scope was cancelled before logging the failure
				ensureActive()
				Logger.d(e)
			}
		}
	}
}
