package profile

/** What the profile menu asks of its host: log-out, account deletion and its dialogs, and leaving the flow. */
interface ProfileHandler {
    fun doLogout()
    fun showDeleteAccountConfirmationDialog()
    fun doDeleteAccount()
    fun hideDeleteAccountConfirmationDialog()
    fun hideDeleteAccountErrorDialog()
    fun onProfileFinished()
}
