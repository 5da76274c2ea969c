/*
 * Tests ChildDetailViewModel without UI. Each call of the viewModel helper builds and starts a
 * view model sharing one FamilyTestGraph, repository and RecordingTracker. The single test goes
 * through creating a child, including name validation, then editing that child. It reads the
 * repository after each save and checks the tracked event names at the end.
 */
package family

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adapter2.FileUploadAdapter
import app.childprofile2.ChildProfileCreator
import app.childprofile2.ChildProfileFetcher
import app.childprofile2.ChildProfilePhotoUpdater
import app.childprofile2.ChildProfileSync
import app.family.service.FamilyChildRepository
import app.format.UnitLabelFormatter
import app.locale.EnglishLocaleCheck
import app.locale.LocaleFlowProvider
import app.storage.DeviceFileSaver
import app.storage.DeviceStorage
import app.storage.FileUploader
import app.storage.StaleFileRemover
import app.units.WeightConverter
import app.weight.WeightFormatter
import childdetail.ChildDetailParameters
import childdetail.ChildDetailState.DataLoadingState
import childdetail.ChildDetailState.NameField.NameError
import childdetail.ChildDetailState.SubmittingState
import childdetail.ChildDetailViewModel
import family.usecase.impl.FamilyIdOrThrowResolver
import family.usecase.impl.FamilyIdResolver
import java.time.Clock
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ChildDetailTest {

    /**
     * The nanoTime suffix keeps each test instance's account distinct.
     */
    private val owner = FamilyTestGraph("parent-${System.nanoTime()}@example.com")
    /**
     * One tracker is shared by both view models, so its events span the create and the edit.
     */
    private val tracker = RecordingTracker()
    private val repository = FamilyChildRepository(owner.apolloClient, owner.cacheManager, owner.familyRepository, owner.childProfileDao)
    private val familyIdUseCase = FamilyIdOrThrowResolver(owner.familyService)

    /**
     * A null id builds a view model for a new child; a stored id makes it load that child. start()
     * is called before returning.
     */
    private fun viewModel(childProfileId: ChildProfileId?): ChildDetailViewModel {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val storage = DeviceStorage(application, application.filesDir, Clock.systemUTC())
        val uploader = FileUploadAdapter(FileUploader(owner.apolloClient, OkHttpClient()))
        return ChildDetailViewModel(
            ChildDetailParameters(childProfileId, isInitialFamilySetup = false),
            ChildProfileFetcher(familyIdUseCase, repository),
            ChildProfileCreator(repository, uploader, familyIdUseCase),
            ChildProfilePhotoUpdater(repository, uploader, familyIdUseCase),
            ChildProfileSync(repository, familyIdUseCase),
            DeviceFileSaver(storage),
            StaleFileRemover(storage),
            tracker,
            WeightFormatter(WeightConverter(), UnitLabelFormatter(), EnglishLocaleCheck(), application),
            LocaleFlowProvider(application),
        ).apply { start() }
    }

    private fun ChildDetailViewModel.saveAndAwait() {
        save()
        // The wait ends on any state other than Idle or InProgress, so a failed submit stops the
        // wait and is reported by the assertion below instead of by a timeout.
        awaitOnMainLooper { uiState.value.submittingState.let { it != SubmittingState.Idle && it != SubmittingState.InProgress } }
        assertEquals(SubmittingState.Successful, uiState.value.submittingState)
    }

    @Test
    fun childWithoutNameIsRefusedThenAddedAndEdited() {
        // A family must exist before any profile is fetched or saved.
        runBlocking { FamilyIdResolver(owner.familyService).execute("Home") }

        val create = viewModel(null)
        create.onBirthDateChanged(LocalDate.of(2023, 5, 1))
        // A save without a name must set the REQUIRED error and track nothing.
        create.save()
        assertEquals(NameError.REQUIRED, create.uiState.value.childName.error)
        assertTrue(tracker.events.isEmpty())

        create.onNameChanged("Mia")
        create.saveAndAwait()
        // single() also proves the refused save stored nothing.
        val added = runBlocking { repository.fetchGarveNex(familyId().value) }.single()
        assertEquals("Mia" to LocalDate.of(2023, 5, 1), added.name to added.birthday)

        val edit = viewModel(added.id)
        // The edit must finish loading the stored child before its fields are changed.
        awaitOnMainLooper { edit.uiState.value.dataLoadingState == DataLoadingState.Success }
        assertEquals("Mia", edit.uiState.value.childName.value)
        edit.onNameChanged("Mila")
        // The height is stored as heightCm, so 92.0 is read back as centimetres.
        edit.onHeightChanged(92.0)
        edit.saveAndAwait()

        val edited = runBlocking { repository.fetchGarveNex(familyId().value) }.single()
        // A matching id shows that the edit changed the existing child; single() would fail if a
        // second record had been added.
        assertEquals(Triple(added.id, "Mila", 92.0), Triple(edited.id, edited.name, edited.heightCm))
        // Exactly two events, in this order: one for the add and one for the update.
        assertEquals(listOf("child profile added", "child profile updated"), tracker.events.map { it.eventName })
    }

    private fun familyId() = runBlocking { familyIdUseCase() }
}
