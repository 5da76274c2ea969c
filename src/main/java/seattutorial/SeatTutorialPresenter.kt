package seattutorial

import app.accountstore.CarSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import presenter2.BasePresenter

/**
 * Skip is offered on every page but the last; finishing or skipping stores the tutorial as completed,
 * then continues into product selection when the tutorial is part of a product setup, and otherwise
 * just closes it.
 */
class SeatTutorialPresenter(
    private val setupParams: SeatTutorialSetupParams,
    private val carSettingsRepository: CarSettingsRepository,
    private val scope: CoroutineScope,
) : BasePresenter<SeatTutorialView>() {

    override fun attachView(mvpView: SeatTutorialView) {
        super.attachView(mvpView)
        view.showSkipAction()
    }

    fun onPageChanged(isLastPage: Boolean) {
        if (isLastPage) view.hideSkipAction() else view.showSkipAction()
    }

    fun onFinishClicked() = leave()

    fun onSkipClicked() = leave()

    fun onBackOnFirstPage() {
        view.close()
    }

    private fun leave() {
        scope.launch {
            carSettingsRepository.setTutorialCompleted()
            val productSetupParameters = setupParams.productSetupParameters
            if (productSetupParameters != null) {
                view.openProductSelection(productSetupParameters)
            } else {
                view.close()
            }
        }
    }
}
