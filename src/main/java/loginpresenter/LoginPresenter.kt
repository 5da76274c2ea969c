package loginpresenter

import account.dependant.AccountSetupCoordinator
import app.sensor.state.SensorSnapshot
import app.ui.base.BaseCleanupPresenter
import com.ralnetra.meltaza.exception.ApiException
import family.HasFamilyUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.rxSingle
import logging.Logger
import mainthread.AndroidSchedulers
import validation.EmailValidator

/**
 * The older log-in screen: e-mail and password through the account kit (as LoginViewModel logs in),
 * then the splash when the account has a family, else joining one.
 */
class LoginPresenter(
    private val emailValidator: EmailValidator,
    private val hasFamilyUseCase: HasFamilyUseCase,
    private val loginUseCase: AccountSetupCoordinator,
) : BaseCleanupPresenter<LoginView>() {

    private var email = ""
    private var password = ""

    fun onEmailChanged(email: String) {
        this.email = email
        // A new e-mail may be one with a password: the password log-in shows again.
        view.showPasswordLogin()
        showButton()
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        showButton()
    }

    /** Either field blank disables the button. */
    private fun showButton() {
        if (email.isBlank() || password.isBlank()) view.showDisabledButton() else view.showContinueButton()
    }

    fun onContinueClicked(email: String, password: String) {
        if (email.isBlank() || password.isBlank()) return
        // A bad e-mail format is shown at once, without asking the account server.
        if (!emailValidator.isEmailValid(email)) {
            view.showInvalidEmail()
            return
        }
        view.showLoadingButton()
        view.disableInputs()
        disposables += rxSingle {
            loginUseCase.authenticateEmail(email, password)
            hasFamily()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onLoggedIn) { onLoginFailed(email, it) }
    }

    /** A failing family lookup leads on to joining a family, never to an error. */
    private suspend fun hasFamily(): Boolean = try {
        hasFamilyUseCase(SensorSnapshot.NetworkSource)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.d(e)
        false
    }

    private fun onLoggedIn(hasFamily: Boolean) {
        view.showIdle()
        if (hasFamily) {
            view.openSplash()
            view.close()
        } else {
            view.openSignUp()
        }
    }

    private fun onLoginFailed(email: String, error: Throwable) {
        Logger.d(error)
        view.enableInputs()
        view.showActiveButton()
        when {
            // The specific codes come before the generic ApiException branch.
            error is ApiException && error.apiError.error == "account_without_password" -> {
                view.showAccountWithoutPassword()
                view.openForgotPasswordWithEmail(email)
            }
            error is ApiException && error.apiError.error == "invalid_credentials" -> view.showInvalidCredentials()
            error is ApiException -> view.showNetworkError(error.apiError.errorDescription)
            else -> view.showNetworkError(error.message ?: "")
        }
    }

    fun onBackClicked() = view.close()

    fun onForgotPasswordClicked() = view.openForgotPassword()

    fun onSignUpClicked() = view.openSignUp()
}
