package com.pelrano.selterix.ui.intro

import account.InjectionTarget
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.ForgotPasswordParameters
import app.auth.ForgotPasswordState
import app.auth.ForgotPasswordViewModel
import app.country.CountryPickerViewModel
import app.country.CountrySearchState
import app.country.CountrySelectionParameters
import app.signup.EmailRegistrationUseCase
import app.signup.step2.CreateAccountStepTwoParameters
import app.signup.step2.RegistrationAction
import app.signup.step2.RegistrationViewModel
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import login.LoginNavigationEvent
import login.account.AccountStoreProvider
import login.LoginState
import login.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import register.CreateAccountStepOneState.EmailInput.EmailError
import register.RegisterViewModel
import register.StepTwoAction
import stubs.server.StandInServers

/**
 * A new user from the start (App, its Koin, the launcher's splash): the intro, the two sign-up
 * steps with the country choice, log-in and the lost-password token, through the view models the
 * intro's screens take from App's Koin, against the account stand-in.
 */
@RunWith(AndroidJUnit4::class)
class IntroFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            AppHost.servers()
            newInstall()
        }

        /**
         * The account kit keeps its DataStore in a static, one a process; a new App of this JVM
         * would find an earlier test's session in it. Forgotten here, as a new install has none.
         */
        private fun newInstall() =
            AccountStoreProvider::class.java.getDeclaredField("dataStore").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        AppHost.stop()
        newInstall()
    }

    private val server = StandInServers.account

    @Test
    fun newUserReachesTheIntroSignsUpInTwoStepsWithACountryAndSplashRoutesOn() {
        val app = AppHost.app()
        AppHost.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, follow = 0)
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        val intro = AppHost.launch(shadowOf(app).nextStartedActivity).get()
        assertEquals(IntroActivity::class.java, intro.javaClass)
        AppHost.until { "Create account" in AppHost.texts(intro) }

        val stepOne = AppHost.get<RegisterViewModel>()
        val toStepTwo = collect(stepOne.actions)
        stepOne.onEmailChanged("not-an-email")
        stepOne.onPasswordChanged(AppHost.PASSWORD)
        stepOne.submitRegistration()
        assertEquals(EmailError.INVALID_EMAIL_FORMAT, stepOne.stateFlow.value.email.error)
        val email = newEmail()
        stepOne.onEmailChanged(email)
        stepOne.submitRegistration()
        AppHost.until { toStepTwo.isNotEmpty() }
        val step = toStepTwo.single() as StepTwoAction.CreateAccountStepTwo

        val picker = get<CountryPickerViewModel>(CountrySelectionParameters(preselectedCountryCode = null))
        CoroutineScope(Dispatchers.Main).launch { picker.state.collect {} }
        AppHost.until { picker.state.value is CountrySearchState.Loaded }
        val austria = (picker.state.value as CountrySearchState.Loaded).filteredCountries.first { it.code == "AT" }

        val stepTwo = get<RegistrationViewModel>(CreateAccountStepTwoParameters(step.email, step.password))
        val leave = collect(stepTwo.actions)
        stepTwo.setFirstName("Ada")
        stepTwo.setLastName("Lovelace")
        stepTwo.setCountry(austria)
        stepTwo.setTermsAccepted(true)
        stepTwo.submitRegistration()
        AppHost.until { leave.isNotEmpty() }
        assertEquals(RegistrationAction.JoinFamilyAction, leave.single())
        assertEquals("AT", server.account(email)!!.countryCode)

        // Signed in without a family: the splash now leads to joining or creating one.
        AppHost.launch(SplashActivity.createIntent(app), follow = 0)
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SignUpJoinFamilyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun userAsksForALostPasswordTokenThenLogsInAfterAWrongPassword() {
        AppHost.app()
        val email = newEmail()
        AppHost.onMain { AppHost.get<EmailRegistrationUseCase>().register(email, AppHost.PASSWORD, "Ada", "Test", "DE", false) }
        AppHost.onMain { AppHost.get<EmailRegistrationUseCase>().register(newEmail(), AppHost.PASSWORD, "Bob", "Test", "DE", false) }

        val forgot = get<ForgotPasswordViewModel>(ForgotPasswordParameters(shouldSetPassword = false, prefillEmail = "ada@"))
        forgot.validateInitialEmail()
        assertEquals(ForgotPasswordState.ProcessingState.InvalidEmailFormat, forgot.state.value.processingState)
        forgot.onEmailChanged(email)
        forgot.submit()
        AppHost.until { forgot.state.value.processingState == ForgotPasswordState.ProcessingState.Success }
        assertTrue("reset-password" in server.account(email)!!.pendingTokens.values)

        val login = AppHost.get<LoginViewModel>()
        val next = collect(login.actions)
        login.onEmailChanged(email)
        login.onPasswordChanged("wrong-password")
        login.submit()
        AppHost.until { login.uiState.value.processingState == LoginState.ProcessingState.InvalidCredentials }
        login.onPasswordChanged(AppHost.PASSWORD)
        login.submit()
        AppHost.until { next.isNotEmpty() }
        assertEquals(LoginNavigationEvent.NavigateToJoinFamily, next.single())
        assertEquals(email, AppHost.onMain { AppHost.get<InjectionTarget>().getAccount() }!!.email)
    }

    private inline fun <reified T : Any> get(parameters: Any): T = GlobalContext.get().get { parametersOf(parameters) }

    private fun <T> collect(flow: Flow<T>): List<T> =
        mutableListOf<T>().also { list -> CoroutineScope(Dispatchers.Main).launch { flow.collect { list += it } } }

    private fun newEmail() = "user-${UUID.randomUUID()}@example.com"
}
