/*
 * Runs account flows end to end: the app's view models and use cases talk to the test account
 * server started by StandInServers, and the server's stored accounts and pending tokens are read
 * back to check what was sent. Within a test, every object shares one InjectionTarget kit, and the
 * kit's getAccount shows the login state. Coroutines run on Dispatchers.Main, which under
 * Robolectric is the test thread's looper, so nothing moves until run or until idles it. until
 * also sleeps between checks so work on other threads can finish.
 */
package account

import account.changeemail.ChangeEmailViewModel
import account.changeemail.ProfileChangeEmailState
import account.dependant.AccountStateFlow
import account.dependant.CredentialLogin
import account.dependant.CredentialUpdateService
import account.dependant.DependantRelationshipUpdater
import account.dependant.DeviceUnregisterer
import account.dependant.SessionRevoker
import account.dependant.UserManagerFlow
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.account2.createAccountDataStore
import app.auth.ForgotPasswordParameters
import app.auth.ForgotPasswordState
import app.auth.ForgotPasswordViewModel
import app.identity.UuidGenerator
import app.normefen.NormeFenRepository
import app.profile.EditProfileViewModel
import app.profile.ProfileEditState
import app.rx2.AppConfig
import app.signup.EmailRegistrationUseCase
import auth.DefaultServerConfig
import com.pelrano.selterix.R
import com.pelrano.selterix.data.parser.AccountParser
import com.pelrano.selterix.ui.splash.SplashDestination
import com.pelrano.selterix.ui.splash.SplashViewModel
import com.ralnetra.meltaza.exception.ApiException
import family.FamilyRelationship
import family.HasFamilyUseCase
import family.model.FamilyInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import listener.LogoutListener
import onboarding.OnboardingStateUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import app.keystore.SecretKeyModule
import org.koin.core.context.startKoin
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import register.CreateAccountStepOneState.EmailInput.EmailError
import register.RegisterViewModel
import register.StepTwoAction
import stubs.server.StandInServers
import tracking3.NoOpTrackerProvider
import ui.profile.changepassword.ChangePasswordLoadingState
import ui.profile.changepassword.ChangePasswordViewModel
import validation.EmailValidator
import validation.PasswordValidator
import java.time.Duration

/**
 * The account jobs through the app's own view models and account kit, against the account
 * server stand-in: register, log in, splash routing, forgotten password, profile edits, log-out.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AccountJobsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = StandInServers.apply { start() }.account

    init {
        // Koin is started, with only the secret key module, when no earlier test left a context
        // running.
        if (GlobalContext.getOrNull() == null) startKoin { modules(SecretKeyModule.createModule()) }
    }

    /** Koin lives in a static: the next test class of this sandbox (maybe the real App) starts its own. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Uses the account API URL from AppConfig and the client id, secret and name from string
     * resources.
     */
    private val kit = InjectionTarget(
        context,
        DefaultServerConfig(
            context, AppConfig().accountApiUrl(),
            R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name,
        ),
    )
    /**
     * Shares the kit, so view models reading accountStore see the account the kit logged in.
     */
    private val accountStore = AccountRepository(UuidGenerator(), AccountParser(), kit, createAccountDataStore(context))
    private val tracker = NoOpTrackerProvider().tracker

    /**
     * Logging out first, and waiting for the listener, keeps a login from an earlier test from
     * changing splash routing or the account checks.
     */
    @Before
    fun startLoggedOut() {
        logOut()
    }

    @Test
    fun newUserRegistersAfterTheChecksOfStepOne() {
        // This address is registered first, so step one's server check for it must report
        // EMAIL_ALREADY_REGISTERED.
        val taken = uniqueEmail()
        register(taken)
        val viewModel = RegisterViewModel(EmailValidator(), PasswordValidator(), NormeFenRepository(kit))
        val actions = collect(viewModel.actions)

        viewModel.onEmailChanged("not-an-email")
        viewModel.onPasswordChanged("long-enough")
        viewModel.submitRegistration()
        // No until is needed here: a malformed address is rejected before any server call.
        assertEquals(EmailError.INVALID_EMAIL_FORMAT, viewModel.stateFlow.value.email.error)

        viewModel.onEmailChanged(taken)
        viewModel.submitRegistration()
        // The already-registered check needs the server, so the looper is turned until the error
        // shows.
        until { viewModel.stateFlow.value.email.error == EmailError.EMAIL_ALREADY_REGISTERED }

        val email = uniqueEmail()
        viewModel.onEmailChanged(email)
        viewModel.submitRegistration()
        // Step one's only output for a valid, free address is a single action carrying the email
        // and password on to step two.
        until { actions.isNotEmpty() }
        assertEquals(StepTwoAction.CreateAccountStepTwo(email, "long-enough"), actions.single())

        // Step two's registration is made directly through the use case, and the server's stored
        // given name confirms it.
        run { EmailRegistrationUseCase(kit).register(email, "long-enough", "Ada", "Test", "DE", false) }
        assertEquals("Ada", server.account(email)!!.givenName)
    }

    @Test
    fun logInRefusesAWrongPasswordAndSplashThenRoutesTheUser() {
        // With no account in the kit, splash routes to Intro.
        assertEquals(SplashDestination.Intro, splashDestination())
        val email = uniqueEmail()
        register(email)
        logOut()

        // run rethrows the block's failure, so runCatching captures the ApiException and its
        // invalid_credentials code.
        val error = runCatching { run { CredentialLogin(kit).loginWithCredentials(email, "wrong-password") } }.exceptionOrNull()
        assertEquals("invalid_credentials", (error as ApiException).apiError.error)
        assertNull(run { kit.getAccount() })

        val account = run { CredentialLogin(kit).loginWithCredentials(email, PASSWORD) }
        assertEquals(email, account.email)
        // With HasFamilyUseCase stubbed to false, a logged-in user is routed to FamilySignUp.
        assertEquals(SplashDestination.FamilySignUp, splashDestination())
    }

    @Test
    fun forgotPasswordChecksTheEmailThenAsksTheServerForAToken() {
        val email = uniqueEmail()
        register(email)
        val viewModel = ForgotPasswordViewModel(
            ForgotPasswordParameters(shouldSetPassword = false, prefillEmail = "ada@"),
            EmailValidator(), tracker, DeviceUnregisterer(kit),
        )
        // The prefilled "ada@" has no domain, so the initial check flags its format without any
        // server call.
        viewModel.validateInitialEmail()
        assertEquals(ForgotPasswordState.ProcessingState.InvalidEmailFormat, viewModel.state.value.processingState)

        viewModel.onEmailChanged(email)
        viewModel.submit()
        until { viewModel.state.value.processingState == ForgotPasswordState.ProcessingState.Success }
        // A successful submit leaves a reset-password token pending on the server account.
        assertTrue("reset-password" in server.account(email)!!.pendingTokens.values)
    }

    @Test
    fun signedInUserEditsNameEmailAndPassword() {
        val email = uniqueEmail()
        register(email)
        run { CredentialLogin(kit).loginWithCredentials(email, PASSWORD) }
        val relationships = mutableListOf<FamilyRelationship>()
        // The relationship updater's callback records each relationship saved, and the family info
        // is fixed to family-1 with MOTHER.
        val edit = EditProfileViewModel(
            AccountStateFlow(accountStore), CountryLoader(kit),
            DependantRelationshipUpdater(accountStore) { relationships += it },
            tracker, { FamilyInfo("family-1", FamilyRelationship.MOTHER) },
        )
        until { edit.stateFlow.value.dataState == ProfileEditState.DataState.Loaded }
        assertEquals("Ada", edit.stateFlow.value.userFirstName)

        edit.setFirstName("Grace")
        edit.setRelationshipToDependant(FamilyRelationship.AUNT)
        edit.saveAccount()
        until { edit.stateFlow.value.submittingState == ProfileEditState.SubmittingState.Submitted }
        assertEquals("Grace", server.account(email)!!.givenName)
        assertEquals(listOf(FamilyRelationship.AUNT), relationships)

        val change = ChangeEmailViewModel(EmailValidator(), SessionRevoker(kit), AccountStateFlow(accountStore), tracker)
        // The view model first loads the current address from the account flow, so it waits for
        // that before editing.
        until { change.uiState.value.newEmail == email }
        // An address without a domain still ends in the Submitted loading state; only the valid
        // address below reaches Success.
        change.updateEmail("grace@")
        change.updateEmailRepeated("grace@")
        change.submit()
        until { change.uiState.value.loadingState == ProfileChangeEmailState.LoadingState.Submitted }

        val newEmail = uniqueEmail()
        change.updateEmail(newEmail)
        change.updateEmailRepeated(newEmail)
        change.submit()
        until { change.uiState.value.loadingState is ProfileChangeEmailState.LoadingState.Success }
        // The account is still found under the old address, and the pending token names the new
        // one.
        assertTrue("change-email:$newEmail" in server.account(email)!!.pendingTokens.values)

        val password = ChangePasswordViewModel(PasswordValidator(), CredentialUpdateService(kit))
        password.onOldPasswordChange("not-the-password")
        password.onNewPasswordChange("new-secret-1")
        password.onNewPasswordRepeatedChange("new-secret-2")
        password.submitChangePassword()
        // Mismatched new passwords stop at Validating at once, with no server call.
        assertEquals(ChangePasswordLoadingState.Validating, password.state.value.loadingState)

        password.onNewPasswordRepeatedChange("new-secret-1")
        password.submitChangePassword()
        // Matching new passwords but a wrong old one are refused by the server, giving Error.
        until { password.state.value.loadingState is ChangePasswordLoadingState.Error }

        password.onOldPasswordChange(PASSWORD)
        password.submitChangePassword()
        // Logging out and back in with new-secret-1 shows the server stored the new password.
        until { password.state.value.loadingState == ChangePasswordLoadingState.Success }
        logOut()
        assertEquals(email, run { CredentialLogin(kit).loginWithCredentials(email, "new-secret-1") }.email)
    }

    @Test
    fun logOutForgetsTheAccountSoSplashShowsTheIntro() {
        val email = uniqueEmail()
        register(email)
        run { CredentialLogin(kit).loginWithCredentials(email, PASSWORD) }
        assertNotNull(run { kit.getAccount() })

        logOut()
        assertNull(run { kit.getAccount() })
        assertEquals(SplashDestination.Intro, splashDestination())
    }

    /**
     * The splash view model's family check answers false and its remote query emits nothing, so
     * its first event depends on the account and onboarding state.
     */
    private fun splashDestination(): SplashDestination {
        val viewModel = SplashViewModel(
            OnboardingStateUseCase(accountStore), UserManagerFlow(kit), { _ -> },
            object : HasFamilyUseCase {
                override suspend fun invoke(snapshot: app.sensor.state.SensorSnapshot) = false
            },
            object : app.data.remote.RemoteQuery {
                override fun query(cacheStrategy: app.sensor.state.CacheStrategy) = emptyFlow<List<family.DorraRixBase>>()
            },
        )
        return run { viewModel.eventFlow.first() }
    }

    /**
     * onError rethrows on whatever thread calls the listener; until waits for onSuccess for up to
     * 20 seconds.
     */
    private fun logOut() {
        var loggedOut = false
        kit.logout(object : LogoutListener {
            override fun onSuccess() { loggedOut = true }
            override fun onError(error: Throwable) = throw error
        })
        until { loggedOut }
    }

    private fun register(email: String) =
        run { EmailRegistrationUseCase(kit).register(email, PASSWORD, "Ada", "Test", "DE", false) }

    /**
     * Items arrive only while run or until turns the main looper, so callers poll the list with
     * until.
     */
    private fun <T> collect(flow: Flow<T>): List<T> =
        mutableListOf<T>().also { list -> CoroutineScope(Dispatchers.Main).launch { flow.collect { list += it } } }

    /** Runs [block] on the main thread, as the app's callers do, turning the looper until it ends. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> run(block: suspend () -> T): T {
        // The block starts on the main looper, which only advances inside until. getCompleted
        // returns the value or throws the block's exception.
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        until { result.isCompleted }
        return result.getCompleted()
    }

    /**
     * Each round advances the paused main looper by 20 ms, tests the condition, and fails after 20
     * seconds of real time.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeping lets work on other threads, such as server responses, finish before the
            // next round.
            Thread.sleep(20)
        }
    }

    /**
     * nanoTime makes each address differ, so accounts from earlier calls or tests in the shared
     * server never collide.
     */
    private fun uniqueEmail() = "user-${System.nanoTime()}@example.com"

    private companion object {
        /**
         * Used by register and by the logins that follow it, so both always agree.
         */
        const val PASSWORD = "secret-123"
    }
}
