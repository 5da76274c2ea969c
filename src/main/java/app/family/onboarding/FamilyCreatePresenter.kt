package app.family.onboarding

import account.dependant.AccountStateFlow
import app.analytics.events.FamilyCreatedEvent
import app.ui.base.BaseCleanupActivity
import com.pelrano.selterix.data.model.response.Account
import mainthread.AndroidSchedulers
import kotlinx.coroutines.rx3.rxSingle
import rx.plusAssign
import timber.log.Timber
import tracking2.AnalyticsTracker
import usecase.CreateNewFamilyUseCase

class FamilyCreatePresenter(
    private val getAccountSingler: AccountStateFlow,
    private val tracker: AnalyticsTracker,
    private val createNewFamilyUseCase: CreateNewFamilyUseCase
) :
    BaseCleanupActivity<FamilyMvpView>() {
    /**
     * This is null until the first account arrives, and createFamily does nothing while it is
     * null.
     */
    private var familyName: String? = null

    override fun detachView() {
        super.detachView()
        // Paired with the subscribe in attachView, so each attach holds exactly one account
        // subscription.
        getAccountSingler.unsubscribe()
    }

    override fun attachView(mvpView: FamilyMvpView) {
        super.attachView(mvpView)

        getAccountSingler.subscribe(::onAccountLoaded)
    }

    private fun onAccountLoaded(account: Account) {
        familyName = account.familyName
        view.showGivenName(account.givenName)
    }

    private fun onCreateFamilyFailed(e: Throwable) {
        view.showGenericError()
        Timber.d(e)
    }

    /**
     * Each call starts a new creation request, and repeated calls are not deduplicated.
     */
    fun createFamily() {
        familyName?.let {
            // The result is moved to the main thread before the view is touched.
            disposables += rxSingle { createNewFamilyUseCase.execute(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Tracked only on success, before the view is notified.
                    tracker.track(FamilyCreatedEvent())
                    view.onFamilyCreated()
                }, ::onCreateFamilyFailed)
        }
    }

    fun openNextScreen() {
        view.navigateToNextScreen()
    }
}
