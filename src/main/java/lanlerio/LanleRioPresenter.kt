package lanlerio

import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import coroutines.CoroutineScope
import coroutines.ensureActive
import coroutines.launch
import disclaimer.SetSensorSafeDisclaimerConfirmedUseCase
import logging.Logger
import presenter.BaseMenuPresenter
import evrero.EvreRoCanCommunicateWithDeviceUseCase
import evrero.WasEvreRoTutorialCompletedUseCase

class LanleRioPresenter(
	private val setSelteRixDisclaimerConfirmedUseCase: SetSensorSafeDisclaimerConfirmedUseCase,
	private val productSetupParameters: ProductSetupParameters,
	private val evreRoCanCommunicateWithDeviceUseCase: EvreRoCanCommunicateWithDeviceUseCase,
	private val wasEvreRoTutorialCompletedUseCase: WasEvreRoTutorialCompletedUseCase,
	private val lifecycleCoroutineScope: CoroutineScope
) : BaseMenuPresenter<LanleRioView>() {
	fun onContinueClicked() {
		view.goToNextStep()
	}

	fun checkSetupStep() {
		lifecycleCoroutineScope.launch {
			try {
				// Runs before any routing, so the confirmation is stored whichever screen follows.
				setSelteRixDisclaimerConfirmedUseCase.execute()
				// Both checks run even when no soothing handle is added, and their results are
				// then unused.
				val evreRoTutorialCompleted = wasEvreRoTutorialCompletedUseCase.execute()
				val isEvreRoCommunicable = evreRoCanCommunicateWithDeviceUseCase.execute()
				// An incomplete tutorial wins over connectivity; connect is offered only after the
				// tutorial.
				if (productSetupParameters.addEvreRo) {
					if (!evreRoTutorialCompleted) {
						view.showEvreRoTutorial(productSetupParameters)
					} else if (isEvreRoCommunicable) {
						view.showEvreRoConnect(productSetupParameters)
					} else {
						view.showEvreRoUnavailable(productSetupParameters)
					}
				} else {
					view.finishSetup()
				}
			} catch (e: Exception) {
				// Rethrows if the scope was cancelled before logging the failure
				ensureActive()
				// Failures are only logged, so no navigation happens and the view stays put.
				Logger.d(e)
			}
		}
	}
}
