/*
 * Wires the real login stack by hand. A global Koin with the secret-key and data-store modules
 * supplies the named DataStores. The account repository, local-data remover, account setup and
 * push-token pieces are built on a FamilyTestGraph registered for a fresh email. The test types
 * into LoginViewModel and submits, then waits with until for its UI state or for navigation
 * events, which a main-thread coroutine collects into a list.
 */
package login

import account.InjectionTarget
import account.UserLocalDataRemover
import account.dependant.AccountSetupCoordinator
import account.dependant.AccountSetupUseCase
import account.dependant.CredentialLogin
import account.dependant.UserManagerFlow
import account.store.TutorialStateStore
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.account2.createAccountDataStore
import app.accountstore.CarSettingsRepository
import app.bluetooth3.RunningProcessChecker
import app.database.DatabaseHolder
import app.di2.DataStoreModule
import app.evrero.PresetJsonMapper
import app.family5.RelationshipConverter
import app.graphql.standInAccessToken
import app.identity.UuidGenerator
import app.keystore.SecretKeyModule
import app.push.AppStateRepository
import app.push.PushTokenRepository
import app.rx2.AppConfig
import app.snapshot.SnapshotWriter
import auth.DefaultServerConfig
import backup.DatabaseBackup
import com.google.gson.Gson
import com.pelrano.selterix.R
import com.pelrano.selterix.data.parser.AccountParser
import family.FamilyTestGraph
import family.usecase.impl.FamilyExistsChecker
import family.usecase.impl.FamilyRefresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.store.SensorSettingsRepository
import tracking3.NoOpTrackerProvider
import validation.EmailValidator
import java.time.Clock
import java.time.Duration

/**
 * Log-in through LoginViewModel and the AccountSetup chain (CredentialLogin, AccountSetupUseCase)
 * against the account and front-API stand-ins: a wrong password is refused, the right one signs
 * in and, with no family yet, leads to joining one.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class LoginJobTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // Global Koin outlives the test, so it is stopped here as well as before the test starts
        // it.
        stopKoin()
    }

    @Test
    fun wrongPasswordIsRefusedThenTheRightOneLogsInToJoinAFamily() {
        // Clears any container an earlier test in the same sandbox left running, since startKoin
        // refuses to start a second one.
        stopKoin()
        val koin = startKoin {
            androidContext(context)
            modules(SecretKeyModule.createModule(), DataStoreModule.createModule())
        }.koin
        // Room's multi-instance invalidation binds its service; Robolectric hands over the real binder.
        val invalidation = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, MultiInstanceInvalidationService::class.java), invalidation.onBind(Intent()),
        )
        val email = "login-${System.nanoTime()}@example.com"
        val graph = FamilyTestGraph(email).also { standInAccessToken(email) } // registers the account
        val kit = InjectionTarget(
            context,
            DefaultServerConfig(context, AppConfig().accountApiUrl(), R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name),
        )
        val tracker = NoOpTrackerProvider().tracker
        val clock = Clock.systemUTC()
        val accountStore = AccountRepository(UuidGenerator(), AccountParser(), kit, createAccountDataStore(context))
        // Each named DataStore comes from the global Koin started above, so these names must match
        // the ones its modules register.
        val remover = UserLocalDataRemover(
            DatabaseHolder(context, PresetJsonMapper(Gson()), RelationshipConverter()),
            RunningProcessChecker(context), tracker, graph.cacheManager,
            TutorialStateStore(koin.get(named("accountEvreRoDataStore"))),
            CarSettingsRepository(koin.get(named("accountSelteRixDataStore")), clock),
            SensorSettingsRepository(koin.get(named("accountSelteRixServiceDataStore"))),
            accountStore,
            DatabaseBackup(context, SnapshotWriter(UserManagerFlow(kit), clock)),
        )
        val setup = AccountSetupUseCase(
            accountStore, tracker, FamilyRefresher(graph.familyService), remover,
            PushTokenRepository(graph.apolloClient, AppStateRepository(koin.get(named("appDataStore"))), accountStore, clock),
        )
        val viewModel = LoginViewModel(
            EmailValidator(), FamilyExistsChecker(graph.familyService),
            AccountSetupCoordinator(setup, CredentialLogin(kit), tracker),
        )
        val actions = mutableListOf<LoginNavigationEvent>()
        // Collected on the main dispatcher, so events arrive only while until idles the main
        // looper.
        CoroutineScope(Dispatchers.Main).launch { viewModel.actions.collect { actions += it } }

        viewModel.onEmailChanged(email)
        viewModel.onPasswordChanged("wrong-password")
        viewModel.submit()
        // The final check that actions holds exactly one event also proves that this refused
        // attempt sent none.
        until { viewModel.uiState.value.processingState == LoginState.ProcessingState.InvalidCredentials }

        viewModel.onPasswordChanged("secret-1")
        viewModel.submit()
        until { actions.isNotEmpty() }
        assertEquals(LoginState.ProcessingState.Success, viewModel.uiState.value.processingState)
        // The fresh account has no family, so its single navigation event leads to joining one.
        assertEquals(listOf<LoginNavigationEvent>(LoginNavigationEvent.NavigateToJoinFamily), actions)
    }

    /**
     * Idles the main looper in 20 ms steps and sleeps 20 ms between checks, so work on other
     * threads can move on. After 20 seconds of wall time, check throws an IllegalStateException
     * with "timed out".
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
