package updater

import androidx.annotation.StringRes

/**
 * The firmware update screen as FirmwareUpdatePresenter drives it: one call per screen state.
 */
interface FirmwareUpdateView {
    fun showInformation()
    fun showAccepted()
    fun showIdle()
    fun showDownloading()
    fun showDownloadError()
    fun showStarting()
    fun showInProgress()
    fun showProgress(percent: Int)
    fun showDescription(@StringRes title: Int)
    fun showSuccess()
    fun showError()
    fun showInstallError()
    fun showSupportCountry(countryCode: String)
    fun showBlockedUser()
    fun proceedToNext()
    fun closeScreen()
}
