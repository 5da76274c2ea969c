/*
 * Logs an account in through the app's credential login, then drives FamilyCreatePresenter against
 * a view and a tracker that only record what they receive. The steps depend on one another: Koin
 * must be running before the login kit is used, the login must finish before AccountRepository
 * reads the stored account, and attachView must have shown the name before createFamily is called.
 * Finally the family is read back through the service, and exactly one tracked event is expected.
 */
package family

import account.InjectionTarget
import account.dependant.AccountStateFlow
import account.dependant.CredentialLogin
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.account2.createAccountDataStore
import app.family.onboarding.FamilyCreatePresenter
import app.identity.UuidGenerator
import app.keystore.SecretKeyModule
import app.rx2.AppConfig
import auth.DefaultServerConfig
import com.pelrano.selterix.R
import com.pelrano.selterix.data.parser.AccountParser
import familycreate.FamilyCreateView
import family.usecase.impl.FamilyIdResolver
import family.usecase.impl.FamilySaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.annotation.Config

/**
 * The sign-up family screen's job: its presenter greets the logged-in account by its given name and
 * creates the family on the server, then opens the invitation.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FamilyCreateTest {

    /** Koin lives in a static: the next test of this sandbox (maybe the real App) starts its own. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun createFamilyCreatesItOnTheServerThenOpensTheInvitation() {
        val email = "creator-${System.nanoTime()}@example.com"
        val graph = FamilyTestGraph(email)
        // startKoin throws if a Koin context is already running, which is why it is called only
        // when none exists; the @After hook stops Koin again afterwards.
        if (GlobalContext.getOrNull() == null) startKoin { modules(SecretKeyModule.createModule()) }
        val kit = InjectionTarget(
            graph.context,
            DefaultServerConfig(
                graph.context, AppConfig().accountApiUrl(),
                R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name,
            ),
        )
        var loggedIn = false
        // The login runs as a coroutine on the main dispatcher, and the flag is set only after it
        // returns, so the wait below covers the whole login for up to 20 seconds.
        CoroutineScope(Dispatchers.Main).launch { CredentialLogin(kit).loginWithCredentials(email, "secret-1"); loggedIn = true }
        awaitOnMainLooper(20_000) { loggedIn }
        val accountStore = AccountRepository(UuidGenerator(), AccountParser(), kit, createAccountDataStore(graph.context))
        val tracker = RecordingTracker()
        // AccountStateFlow over the repository lets the presenter read the given name of the
        // account that just logged in.
        val presenter = FamilyCreatePresenter(AccountStateFlow(accountStore), tracker, FamilyIdResolver(graph.familyService))
        val view = RecordingView()

        presenter.attachView(view)
        // The name reaches the view asynchronously, so the test waits for showFamilyName before
        // checking it.
        awaitOnMainLooper { view.name != null }
        assertEquals("Ada", view.name)

        presenter.createFamily()
        awaitOnMainLooper { view.invited }
        // The family is read back through the service after the presenter has navigated to the
        // invite screen.
        runBlocking { FamilySaver(graph.familyService)() }
        // Exactly one event is expected, since only one family was created.
        assertEquals(1, tracker.events.size)
    }

    /**
     * Records what the presenter shows. A network error throws an AssertionError, so the test
     * fails at that point instead of waiting until the timeout.
     */
    private class RecordingView : FamilyCreateView {
        var name: String? = null
        var invited = false
        override fun showFamilyName(name: String) { this.name = name }
        override fun showNetworkError() = throw AssertionError("network error")
        override fun navigateToInvite() { invited = true }
        override fun navigateToJoinFamily() = Unit
    }
}
