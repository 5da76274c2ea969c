/*
 * Renders ChildDetailScreen in a Compose test rule, with a view model built from real
 * child-profile classes over a FamilyTestGraph made for each test instance. The test types a name,
 * sets a birth date, taps continue and waits for onBack, then reads the child back from the
 * repository to check what was saved. The rule chain registers the host activity with
 * Robolectric's package manager before the Compose rule starts.
 */
package family

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adapter2.FileUploadAdapter
import app.childprofile2.ChildProfileCreator
import app.childprofile2.ChildProfileFetcher
import app.childprofile2.ChildProfilePhotoUpdater
import app.childprofile2.ChildProfileSync
import app.family.service.FamilyChildRepository
import app.format.BirthdayConverter
import app.format.LocalDateFormatter
import app.format.LocalHeightConverter
import app.format.LocalUnitNumberFormatter
import app.format.UnitLabelFormatter
import app.locale.EnglishLocaleCheck
import app.locale.LocaleFlowProvider
import app.storage.DeviceFileSaver
import app.storage.DeviceStorage
import app.storage.FileUploader
import app.storage.StaleFileRemover
import app.units.LengthConverter
import app.units.WeightConverter
import app.weight.WeightFormatter
import childdetail.ChildDetailParameters
import childdetail.ChildDetailScreen
import childdetail.ChildDetailViewModel
import com.pelrano.selterix.R
import family.usecase.impl.FamilyIdOrThrowResolver
import family.usecase.impl.FamilyIdResolver
import java.time.Clock
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The child detail screen saves a new child from what is typed into it, then leaves. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChildDetailScreenTest {
    /**
     * The Compose rule needs a ComponentActivity to host its content, which is why the rule below
     * registers one first.
     */
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // addActivityIfNotPresent leaves an existing entry alone, so this can run before every
            // test without adding duplicates.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * outerRule runs its before() first, so the activity is registered before the Compose rule
     * launches it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    /**
     * The nanoTime suffix gives each test instance a distinct account name.
     */
    private val owner = FamilyTestGraph("parent-${System.nanoTime()}@example.com")
    private val repository = FamilyChildRepository(owner.apolloClient, owner.cacheManager, owner.familyRepository, owner.childProfileDao)
    private val familyIdUseCase = FamilyIdOrThrowResolver(owner.familyService)

    @Test
    fun typedChildIsSavedAndTheScreenCloses() {
        // The family is created first, so the family-id lookups used by the profile classes have
        // one to find.
        runBlocking { FamilyIdResolver(owner.familyService).execute("Home") }
        val application = ApplicationProvider.getApplicationContext<Application>()
        val storage = DeviceStorage(application, application.filesDir, Clock.systemUTC())
        val uploader = FileUploadAdapter(FileUploader(owner.apolloClient, OkHttpClient()))
        // A null profile id, as used here, is for a new child.
        val viewModel = ChildDetailViewModel(
            ChildDetailParameters(null, isInitialFamilySetup = false),
            ChildProfileFetcher(familyIdUseCase, repository),
            ChildProfileCreator(repository, uploader, familyIdUseCase),
            ChildProfilePhotoUpdater(repository, uploader, familyIdUseCase),
            ChildProfileSync(repository, familyIdUseCase),
            DeviceFileSaver(storage),
            StaleFileRemover(storage),
            RecordingTracker(),
            WeightFormatter(WeightConverter(), UnitLabelFormatter(), EnglishLocaleCheck(), application),
            LocaleFlowProvider(application),
        )
        // onBack is the only place that sets this.
        var closed = false

        compose.setContent {
            // The screen reads these formatters from composition locals, so they must be provided
            // around it.
            CompositionLocalProvider(
                LocalDateFormatter provides BirthdayConverter(),
                LocalUnitNumberFormatter provides UnitLabelFormatter(),
                LocalHeightConverter provides LengthConverter(),
            ) {
                ChildDetailScreen(
                    parameters = ChildDetailParameters(null, isInitialFamilySetup = false),
                    onBack = { closed = true },
                    onOpenContactSupportLink = {},
                    viewModel = viewModel,
                )
            }
        }
        // Nodes are located by their text from string resources, so the lookups follow the app's
        // resource values.
        compose.onNodeWithText(application.getString(R.string.child_profiles_profile_childs_name_hint)).performTextInput("Mia")
        // The birth date is set on the view model itself, on the UI thread once Compose is idle,
        // rather than through the screen.
        compose.runOnIdle { viewModel.onBirthDateChanged(LocalDate.of(2023, 5, 1)) }
        compose.onNodeWithText(application.getString(R.string.child_profiles_profile_continue_button)).performClick()
        // Calling waitForIdle inside the condition lets recomposition and posted work run before
        // each check of closed.
        awaitOnMainLooper { compose.waitForIdle(); closed }

        // single() throws unless exactly one child exists, so a double save would fail here too.
        val saved = runBlocking { repository.fetchGarveNex(familyIdUseCase().value) }.single()
        assertEquals("Mia" to LocalDate.of(2023, 5, 1), saved.name to saved.birthday)
    }
}
