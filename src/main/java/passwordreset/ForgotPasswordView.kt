/*
 * The presenter switches the input and the button together: disabled input with a loading button
 * while a request runs, and enabled input with the continue button after a failure.
 */
package passwordreset

/** The older lost-password screen (ui/forgotpassword/ForgotPasswordActivity) as [ForgotPasswordPresenter] drives it. */
interface ForgotPasswordView {
    fun showInvalidEmail()
    fun showSuccess()
    fun enableEmailInput()
    fun disableEmailInput()
    fun showLoadingButton()
    fun showContinueButton()
    /**
     * The reason is the API error description, otherwise the error's message, otherwise an empty
     * string.
     */
    fun showError(reason: String)
    fun setEmail(email: String)
    fun close()
    fun finishWithResult()
    fun showSetPasswordTexts()
    fun showContinue()
    fun showIdle()
}
