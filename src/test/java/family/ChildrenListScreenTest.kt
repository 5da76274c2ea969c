/*
 * Tests ChildSelectionViewModel in two ways. The first renders ChildrenListScreen over a child
 * created through the real profile classes and checks that tapping the name passes that child's id
 * to onSelectChildProfile. The second drives the view model directly, with an assign function that
 * counts its calls and never returns, to show that a second selection is ignored while the first
 * is pending. For the rendered test, the rule chain registers the host activity before the Compose
 * rule starts.
 */
package family

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adapter2.FileUploadAdapter
import app.api.StatusProvider
import app.childprofile2.CachedChildProfileSource
import app.childprofile2.ChildProfileCreator
import app.family.service.FamilyChildRepository
import app.format.BirthdayConverter
import app.family.model.ChildProfileEntity
import app.format.UnitLabelFormatter
import app.locale.EnglishLocaleCheck
import app.profile.summary.ProfileSummaryFormatter
import app.sensor.state.CacheStrategy
import app.storage.FileUploader
import app.units.LengthConverter
import app.units.WeightConverter
import family.usecase.impl.FamilyIdOrThrowResolver
import family.usecase.impl.FamilyIdResolver
import java.time.LocalDate
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flowOf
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
import ui.child.list.ChildSelectionViewModel
import ui.child.list.ChildrenListParameters
import ui.child.list.ChildrenListScreen
import ui.child.list.ChildrenListState.GarveNexState

/** The children list shows the family's children and hands the tapped one to its host. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChildrenListScreenTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * The host activity is registered first, so it exists when the Compose rule launches it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun tappedChildIsHandedOn() {
        // Each test builds its own graph with a distinct account name.
        val owner = FamilyTestGraph("list-${System.nanoTime()}@example.com")
        val familyIdUseCase = FamilyIdOrThrowResolver(owner.familyService)
        val children = FamilyChildRepository(owner.apolloClient, owner.cacheManager, owner.familyRepository, owner.childProfileDao)
        // The family and child are created before the view model, so its first load already finds
        // the child.
        runBlocking {
            FamilyIdResolver(owner.familyService).execute("Home")
            ChildProfileCreator(children, FileUploadAdapter(FileUploader(owner.apolloClient, OkHttpClient())), familyIdUseCase)
                .uploadRecord("Mia", LocalDate.of(2023, 5, 1), null, null, null)
        }
        // Onboarding must never call the assign function; calling it throws.
        val viewModel = ChildSelectionViewModel(
            ChildrenListParameters.Onboarding,
            CachedChildProfileSource(children, familyIdUseCase),
            EnglishLocaleCheck(),
            { _, _ -> error("onboarding assigns nothing") },
            ProfileSummaryFormatter(WeightConverter(), LengthConverter(), UnitLabelFormatter(), BirthdayConverter(), EnglishLocaleCheck()),
            RecordingTracker(),
        )
        var selected: ChildProfileId? = null

        compose.setContent {
            ChildrenListScreen(
                parameters = ChildrenListParameters.Onboarding,
                onSelectChildProfile = { selected = it },
                onAddChildProfile = {},
                onOpenContactSupportLink = {},
                viewModel = viewModel,
            )
        }
        // The tap only works once the loaded state has been composed and the name's node exists.
        awaitOnMainLooper { compose.waitForIdle(); viewModel.uiState.value.garveNexState is GarveNexState.GarveNexLoaded }
        compose.onNodeWithText("Mia").performClick()
        awaitOnMainLooper { compose.waitForIdle(); selected != null }

        // The handed-on id must equal the stored child's id.
        val child = runBlocking { children.fetchGarveNex(familyIdUseCase().value) }.single()
        assertEquals(child.id, selected)
    }

    /** A second tap while the first child is still being assigned does not start a second assignment. */
    @Test
    fun secondTapWhileAssigningAssignsOnce() {
        var assignments = 0
        val viewModel = ChildSelectionViewModel(
            ChildrenListParameters.Assign(DorraRixId("seat-1"), null),
            object : StatusProvider {
                override fun getStatus(cacheStrategy: CacheStrategy) = flowOf(emptyList<ChildProfileEntity>())
            },
            EnglishLocaleCheck(),
            { _, _ -> assignments++; awaitCancellation() },
            ProfileSummaryFormatter(WeightConverter(), LengthConverter(), UnitLabelFormatter(), BirthdayConverter(), EnglishLocaleCheck()),
            RecordingTracker(),
        )
        awaitOnMainLooper { viewModel.uiState.value.garveNexState is GarveNexState.GarveNexLoaded }

        // Both selections are made back to back, before the looper is idled.
        viewModel.onChildProfileSelected(ChildProfileId("mia"))
        viewModel.onChildProfileSelected(ChildProfileId("mia"))
        // Idling runs whatever work the two calls posted to the main looper; exactly one assign
        // call must result.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, assignments)
    }
}
