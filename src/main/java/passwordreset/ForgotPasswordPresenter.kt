package passwordreset

import account.dependant.DeviceUnregisterer
import app.auth.ForgotPasswordParameters
import app.ui.base.BaseCleanupPresenter
import com.ralnetra.meltaza.exception.ApiException
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.rx3.rxSingle
import logging.Logger
import mainthread.AndroidSchedulers
import validation.EmailValidator

/**
 * The older lost-password screen: asks the account server for a reset (or set-password) token for
 * the e-mail, as ForgotPasswordViewModel does.
 */
class ForgotPasswordPresenter(
    private val params: ForgotPasswordParameters,
    private val emailValidator: EmailValidator,
    private val forgotPasswordUseCase: DeviceUnregisterer,
) : BaseCleanupPresenter<ForgotPasswordView>() {

    fun attach(view: ForgotPasswordView) {
        attachView(view)
        if (params.shouldSetPassword) view.showSetPasswordTexts()
        view.setEmail(params.prefillEmail)
        onEmailChanged(params.prefillEmail)
    }

    fun detach() = detachView()

    fun onEmailChanged(email: String) {
        if (email.isBlank()) view.showIdle() else view.showContinue()
    }

    fun submit(email: String) {
        // A bad (or empty) e-mail is shown at once and no request is made.
        if (!emailValidator.isEmailValid(email)) {
            view.showInvalidEmail()
            return
        }
        view.showLoadingButton()
        view.disableEmailInput()
        disposables += rxSingle { forgotPasswordUseCase(email) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showSuccess() }, ::onRequestFailed)
    }

    private fun onRequestFailed(error: Throwable) {
        Logger.d(error)
        view.enableEmailInput()
        view.showContinueButton()
        view.showError(if (error is ApiException) error.apiError.errorDescription else error.localizedMessage ?: "")
    }

    /** Leaving after the token was sent finishes with a result; before, it only closes. */
    fun setSuccess(success: Boolean) {
        if (success) view.finishWithResult() else view.close()
    }
}
