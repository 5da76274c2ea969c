package connection

import app.guide.SetOnboardingStateUseCase
import app.guide.RxGuideFetcher
import app.ui.base.BaseCleanupPresenter
import config.SetupStep
import io.reactivex.rxjava3.kotlin.plusAssign
import selterix.connection.ConnectionView

/**
 * The first-start adjustment step: shows the device's adjustment guide, lets the user continue once
 * the acknowledgement is checked, then moves onboarding on to its complete step.
 */
class ConnectionPresenter(
    private val guideFetcher: RxGuideFetcher,
    private val setOnboardingState: SetOnboardingStateUseCase,
) : BaseCleanupPresenter<ConnectionView>() {

    override fun attachView(mvpView: ConnectionView) {
        super.attachView(mvpView)
        view.setConnectEnabled(false)
        disposables += guideFetcher.withErrorLogging().subscribe({ result ->
            if (result is RxGuideFetcher.GuideResult.Web) {
                view.showError(result.url)
                view.showActionButton()
            }
        }, { })
    }

    override fun detachView() {
        setOnboardingState.dispose()
        super.detachView()
    }

    fun onCheckedChanged(isChecked: Boolean) {
        view.setConnectEnabled(isChecked)
    }

    fun onContinueClicked() {
        setOnboardingState.withState(SetupStep.ONBOARDING_COMPLETE).execute { view.navigateToComplete() }
    }
}
