/*
 * Drives the main view: on attach it subscribes to account updates and shows each account's
 * country code, and each of four show methods builds a dialog spec from the factory with an empty
 * result callback and navigates the view to it.
 */
package app.ui.contract

import app.ui.base.BaseCleanupPresenter
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.ui.main.AlertDialogFactory
import account.dependant.AccountStateFlow

internal class HomePresenter(
    private val getAccountSingler: AccountStateFlow, private val homeDialogFactory: AlertDialogFactory
) : BaseCleanupPresenter<MainView>() {

    override fun attachView(mvpView: MainView) {
        // Runs first so the view is attached before the account observer can call view.
        super.attachView(mvpView)
        // Every attach adds another subscription with showCountryCode as its callback.
        getAccountSingler.subscribe(::showCountryCode)
    }

    private fun showCountryCode(account: Account) {
        view.showError(account.countryCode)
    }

    /**
     * Empty callbacks like this one make each dialog's result dropped.
     */
    private fun ignoreNoticeResult(result: Any?) {}

    fun showNoticeDialog() {
        view.navigate(homeDialogFactory.unbuckledSpec(::ignoreNoticeResult))
    }

    private fun ignoreAlertResult(result: Any?) {}

    fun showAlertDialog() {
        view.navigate(homeDialogFactory.hotTemperatureSpec(::ignoreAlertResult))

    }

    private fun ignorePromoResult(result: Any?) {}

    fun showPromoDialog() {
        view.navigate(homeDialogFactory.coldTemperatureSpec(::ignorePromoResult))
    }

    private fun ignoreUpdateResult(result: Any?) {}

    fun showUpdateDialog() {
        view.navigate(homeDialogFactory.takeBreakSpec(::ignoreUpdateResult))
    }
}
