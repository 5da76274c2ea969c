package childdetail

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import family.ChildProfileId
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

@RunWith(AndroidJUnit4::class)
class ChildDetailFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    private fun viewModel(id: String?) =
        GlobalContext.get().get<ChildDetailViewModel> { parametersOf(ChildDetailParameters(id?.let(::ChildProfileId), false)) }
            .also { it.start() }

    /** The child form refuses an empty name, then adds a child with birthday, height, weight; the edit form renames it and removes it. */
    @Test
    fun addsEditsAndRemovesAChild() {
        AppHost.app()
        AppHost.logIn()
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
        val store = StandInServers.front.store

        val add = viewModel(null)
        add.onBirthDateChanged(LocalDate.now().minusMonths(10))
        add.save()
        assertEquals(ChildDetailState.NameField.NameError.REQUIRED, add.uiState.value.childName.error)

        add.onNameChanged("Mia")
        add.onHeightChanged(72.0)
        add.onWeightChanged("8")
        add.save()
        AppHost.until { add.uiState.value.submittingState.let { it != ChildDetailState.SubmittingState.Idle && it != ChildDetailState.SubmittingState.InProgress } }
        assertEquals(ChildDetailState.SubmittingState.Successful, add.uiState.value.submittingState)
        val child = store.children.values.single { it.familyId == familyId }
        assertEquals("Mia" to 72.0, child.name to child.heightCm)
        assertNotNull(child.weightKg)

        val edit = viewModel(child.id)
        AppHost.until { edit.uiState.value.childName.value == "Mia" }
        edit.onNameChanged("Mila")
        edit.save()
        AppHost.until { child.name == "Mila" }

        edit.removeChildProfile()
        AppHost.until { !store.children.containsKey(child.id) }
        assertTrue(store.children.values.none { it.familyId == familyId })
    }

    /** A photo that can't be read is refused by the form; a picked one is stored by the form, saved with the new child, reaches the server and shows again in the child's form. */
    @Test
    fun refusesAnUnreadablePhotoAndShowsASavedOneAgain() {
        val app = AppHost.app()
        AppHost.logIn()
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
        val store = StandInServers.front.store
        val add = viewModel(null)
        add.onPhotoSelected(Uri.fromFile(File(app.cacheDir, "gone.jpg")))
        AppHost.until { add.uiState.value.photoUpdateState == ChildDetailState.PhotoUpdateState.Error }
        assertNull(add.uiState.value.childPhotoUri)

        val picked = File(app.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        add.onPhotoSelected(Uri.fromFile(picked))
        AppHost.until { add.uiState.value.childPhotoUri != null }
        val stored = File(add.uiState.value.childPhotoUri!!.path!!).readBytes()
        add.onNameChanged("Mia")
        add.onBirthDateChanged(LocalDate.now().minusMonths(10))
        add.save()
        AppHost.until { add.uiState.value.submittingState == ChildDetailState.SubmittingState.Successful }
        val child = store.children.values.single { it.familyId == familyId }
        assertArrayEquals(stored, store.uploads[child.photoId]!!.bytes)

        val edit = viewModel(child.id)
        AppHost.until { edit.uiState.value.childName.value == "Mia" }
        assertTrue(edit.uiState.value.childPhotoUri.toString().contains(child.photoId!!))
    }
}
