/*
 * Renders ContactSupportScreen with a real TroubleshootingViewModel. It checks that sending a
 * report while offline ends in the network-error state and keeps the text. The draft lives in a
 * real AccountRepository, backed by a DataStore file in a temporary folder, and the view model
 * reads it through the report use cases. Before the screen appears, the Robolectric
 * ConnectivityManager shadow is set offline, so the send ends in NetworkError. The account
 * component is a proxy that throws on any call, which would fail the test with the method's name.
 */
package app.support

import account.InjectionTarget
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import account.dependant.AccountFetcher
import account.dependant.UserManagerFlow
import app.snapshot.SnapshotWriter
import app.account2.AccountDataSerializer
import app.account2.AccountRepository
import app.di5.AccountComponent
import app.identity.UuidGenerator
import app.resources.ResourceProvider
import app.rx2.AppConfig
import backup.DatabaseBackup
import cache.ConnectionChecker
import com.apollographql.apollo.ApolloClient
import com.pelrano.selterix.R
import com.pelrano.selterix.data.parser.AccountParser
import com.pelrano.selterix.usecase.user.support.AccountTokenStore
import com.pelrano.selterix.usecase.user.support.ClearUserReportUseCase
import com.pelrano.selterix.usecase.user.support.GetUserReportUseCase
import com.pelrano.selterix.usecase.user.support.TroubleshootingUseCase
import connectivity.CheckInternetConnectionUseCase
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking3.NoOpTrackerProvider

/** The contact-support screen ContactSupportActivity shows, on the app's report use cases and account store. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ContactSupportScreenTest {
    private val compose = createComposeRule()
    /**
     * Holds the DataStore file, which the rule deletes after each test.
     */
    private val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * Order matters: the folder exists before anything uses it, and the host activity is
     * registered before the compose rule launches it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(folder).around(hostActivity).around(compose)

    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() = storeScope.cancel()

    // Only the report draft is read and written here, so the account kit is never reached.
    private val accountKit = InjectionTarget(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountComponent::class.java)) { _, method, _ ->
            error("unexpected ${method.name}")
        } as AccountComponent,
    )

    /**
     * Each call opens a new DataStore on the same settings.pb. The test calls it once, since two
     * active DataStores on one file conflict.
     */
    private fun accountStore(): AccountRepository {
        return AccountRepository(
            UuidGenerator(),
            AccountParser(),
            accountKit,
            DataStoreFactory.create(AccountDataSerializer, scope = storeScope) { File(folder.root, "settings.pb") },
        )
    }

    /**
     * Every collaborator is a real implementation except the tracker. The ConnectionChecker reads
     * the same ConnectivityManager that the test sets offline.
     */
    private fun viewModel(store: AccountRepository) = TroubleshootingViewModel(
        NoOpTrackerProvider().tracker,
        CheckInternetConnectionUseCase(ConnectionChecker(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)),
        TroubleshootingUseCase(
            ApolloClient.Builder().serverUrl(AppConfig().frontApiUrl()).build(),
            DatabaseBackup(app, SnapshotWriter(UserManagerFlow(accountKit), Clock.systemUTC())),
            app.filesDir,
            Clock.systemUTC(),
            ResourceProvider(app),
            OkHttpClient(),
        ),
        GetUserReportUseCase(store),
        AccountTokenStore(store),
        ClearUserReportUseCase(store),
        AccountFetcher(store),
    )

    @Test
    fun sendingWithoutConnectionShowsTheNetworkErrorAndKeepsTheReport() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The default network is marked inactive before the view model is built, so the connection
        // check sees no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val store = accountStore()
        // The draft is saved before the screen is composed, and the screen shows it once the view
        // model loads it.
        runBlocking { store.setTroubleshootingDraft("Seat beeps") }
        val viewModel = viewModel(store)
        compose.setContent { ContactSupportScreen(onBackPress = {}, viewModel = viewModel) }

        // Waits up to 5 s for the draft to appear, since the store is read asynchronously.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Seat beeps").fetchSemanticsNodes().isNotEmpty() }
        // The send button is found by its string resource upper-cased, the form in which the
        // screen shows it.
        compose.onNodeWithText(app.getString(R.string.feedback_dialog_send).uppercase(Locale.ROOT)).performClick()

        // Polls the view model state rather than the UI, until processing reaches NetworkError.
        compose.waitUntil(5_000) { viewModel.getUiState().value.processingState == ContactSupportState.ProcessingState.NetworkError }
        compose.onNodeWithText(app.getString(R.string.network_connection_error_title)).assertExists()
        // A failed send must leave the draft text in place.
        assertEquals("Seat beeps", viewModel.getUiState().value.userReport)
    }
}
