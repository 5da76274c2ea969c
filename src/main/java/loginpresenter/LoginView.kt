/*
 * The calls LoginPresenter makes on its screen: locking inputs and setting the button's states
 * while a log-in runs, showing each kind of error, and opening the next screen.
 */
package loginpresenter

/** The older log-in screen (ui/login/LoginActivity) as [LoginPresenter] drives it. */
interface LoginView {
    fun disableInputs()
    fun enableInputs()
    fun close()
    fun openSplash()
    fun showAccountWithoutPassword()
    fun showPasswordLogin()
    fun showNetworkError(reason: String)
    fun openSignUp()
    fun openForgotPassword()
    fun openForgotPasswordWithEmail(email: String)
    fun showContinueButton()
    fun showActiveButton()
    fun showLoadingButton()
    fun showIdle()
    fun showDisabledButton()
    fun showInvalidCredentials()
    fun showInvalidEmail()
}
