/*
 * Keeps the account's family name and asks the view to create a family with it. When a view
 * attaches, the presenter subscribes to the account flow and stores the name from each account it
 * receives. On detach it unsubscribes. createFamily runs the use case as an Rx Single and handles
 * the result on the main thread: success tracks an event and moves to the invite screen, and
 * failure shows a network error.
 */
package app.family.onboarding

import account.dependant.AccountStateFlow
import app.analytics.events.FamilyCreatedEvent
import app.ui.base.BaseCleanupPresenter
import com.pelrano.selterix.data.model.response.Account
import mainthread.AndroidSchedulers
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import tracking2.AnalyticsTracker
import usecase.CreateNewFamilyUseCase
import familycreate.FamilyCreateView

class FamilyCreatePresenter(
    private val getAccountSingler: AccountStateFlow,
    private val tracker: AnalyticsTracker,
    private val createNewFamilyUseCase: CreateNewFamilyUseCase
) :
    BaseCleanupPresenter<FamilyCreateView>() {
    /**
     * This stays null until an account arrives, and while it is null createFamily does nothing.
     */
    private var familyName: String? = null

    override fun detachView() {
        super.detachView()
        // The base detach runs first, then the account flow subscription ends, so no further
        // account updates reach the view.
        getAccountSingler.unsubscribe()
    }

    override fun attachView(mvpView: FamilyCreateView) {
        super.attachView(mvpView)

        getAccountSingler.subscribe(::onAccountLoaded)
    }

    private fun onAccountLoaded(account: Account) {
        familyName = account.familyName
        view.showFamilyName(account.givenName)
    }

    private fun onCreateFamilyFailed(e: Throwable) {
        view.showNetworkError()
        Timber.d(e)
    }

    fun createFamily() {
        familyName?.let {
            // rxSingle turns the suspending use case call into a Single. observeOn makes both
            // callbacks touch the view on the Android main thread, and adding the subscription to
            // disposables lets the base presenter manage it.
            disposables += rxSingle { createNewFamilyUseCase.execute(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tracker.track(FamilyCreatedEvent())
                    view.navigateToInvite()
                }, ::onCreateFamilyFailed)
        }
    }

    fun openNextScreen() {
        view.navigateToJoinFamily()
    }
}
