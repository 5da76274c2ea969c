package setupcomplete

import account.dependant.AccountStateFlow
import app.data.remote.RemoteQuery
import app.guide.SetOnboardingStateUseCase
import app.sensor.state.CacheStrategy
import app.ui.base.BaseCleanupPresenter
import config.SetupStep
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import mainthread.AndroidSchedulers
import timber.log.Timber

/**
 * Ends onboarding: shows the support contact for the account's country and, on "start using the
 * app", stores the complete step, then opens the main screen, or product selection while the
 * family has no product yet.
 */
class OnboardingCompletePresenter(
    private val accountState: AccountStateFlow,
    private val setOnboardingState: SetOnboardingStateUseCase,
    private val familyProducts: RemoteQuery,
) : BaseCleanupPresenter<OnboardingCompleteView>() {

    override fun attachView(mvpView: OnboardingCompleteView) {
        super.attachView(mvpView)
        accountState.subscribe { view.setCountryCode(it.countryCode) }
    }

    override fun detachView() {
        accountState.unsubscribe()
        setOnboardingState.dispose()
        super.detachView()
    }

    fun onStartUsingApp() {
        setOnboardingState.withState(SetupStep.COMPLETE).execute {
            disposables += rxSingle { familyProducts.query(CacheStrategy.CacheFirst()).first().isEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ noProduct ->
                    if (noProduct) view.startProductSelection() else view.navigateToMain()
                }, { e ->
                    Timber.d(e)
                    view.navigateToMain()
                })
        }
    }
}
