package childdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManagerGlobal
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO
import membership.GetMyFamilyUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers

/** The family center's child form from the start (HOME, its menu icon), against the GraphQL stand-in. */
@RunWith(AndroidJUnit4::class)
class ChildDetailFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    private val store = StandInServers.front.store

    /** The child form adds a child with name, birthday, height and weight; the edit form renames it and removes it. */
    @Test
    fun addsEditsAndRemovesAChild() {
        val main = newChildForm()
        val familyId = AppHost.onMain { AppHost.get<GetMyFamilyUseCase>()() }.id.value
        val save = main.getString(R.string.child_profiles_profile_continue_button)
        nameAndBirthday(main, "Mia")
        AppHost.until { MainStart.tap(main, main.getString(R.string.child_profiles_profile_height_hint)) || false.also { MainStart.scroll(main) } }
        AppHost.until { inDialog(main.getString(R.string.height_picker_dialog_confirm)) }
        MainStart.type(main, "8", 1)
        AppHost.until { MainStart.tap(main, save) }
        AppHost.until { store.children.values.any { it.familyId == familyId } }
        val child = store.children.values.single { it.familyId == familyId }
        assertEquals("Mia" to LocalDate.now(), child.name to child.birthday)
        assertNotNull(child.heightCm)
        assertNotNull(child.weightKg)

        AppHost.until { MainStart.tap(main, "Mia") || false.also { MainStart.scroll(main, -300f) } }
        // The form's fields take typing once the child has loaded.
        AppHost.until { MainStart.type(main, "Mila") }
        AppHost.until { MainStart.tap(main, save) }
        AppHost.until { child.name == "Mila" }

        AppHost.until { MainStart.tap(main, "Mila") || false.also { MainStart.scroll(main, -300f) } }
        AppHost.until { MainStart.tap(main, main.getString(R.string.child_profiles_profile_delete_button)) }
        AppHost.until { inDialog(main.getString(R.string.child_profile_detail_remove_child_profile_alert_confirm)) }
        AppHost.until { !store.children.containsKey(child.id) }
    }

    /** A photo that can't be read is refused by the form; a picked one is saved with the new child and reaches the server. */
    @Test
    fun refusesAnUnreadablePhotoAndSavesAPickedOne() {
        val main = newChildForm()
        val familyId = AppHost.onMain { AppHost.get<GetMyFamilyUseCase>()() }.id.value
        pick(main, Uri.fromFile(File(main.cacheDir, "gone.jpg")))
        AppHost.until { inDialog(main.getString(R.string.image_upload_failed_alert_dismiss)) }

        val picked = File(main.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        pick(main, Uri.fromFile(picked))
        nameAndBirthday(main, "Mia")
        AppHost.until { MainStart.tap(main, main.getString(R.string.child_profiles_profile_continue_button)) }
        AppHost.until { store.children.values.any { it.familyId == familyId && it.photoId != null } }
        val photo = store.uploads[store.children.values.single { it.familyId == familyId }.photoId]!!
        assertNotNull(ImageIO.read(photo.bytes!!.inputStream()))
    }

    /** HOME's menu icon (the family center), then its add-child card: the new child's form. */
    private fun newChildForm(): Activity {
        val main = MainStart.main()
        AppHost.until { MainStart.tapTopLeft(main) }
        AppHost.until { main.getString(R.string.family_center_family_members_section) in AppHost.texts(main) }
        // The card lies below the first screenful of the family center.
        AppHost.until { MainStart.tap(main, main.getString(R.string.family_center_no_child_action)) || false.also { MainStart.scroll(main) } }
        return main
    }

    /** Types the name and takes today, which the birthday's picker offers, as the birthday. */
    private fun nameAndBirthday(main: Activity, name: String) {
        AppHost.until { MainStart.type(main, name) }
        AppHost.until { MainStart.tap(main, main.getString(R.string.child_profiles_profile_birthday_hint)) || false.also { MainStart.scroll(main) } }
        AppHost.until { inDialog("OK") }
    }

    /** Taps the form's photo button and answers the system's photo picker with [uri]. */
    private fun pick(main: Activity, uri: Uri) {
        // The button lies just below the photo, at the edge of the form's small first screenful.
        AppHost.until { MainStart.tap(main, main.getString(R.string.child_profiles_profile_edit_photo_button)) || false.also { MainStart.scroll(main, 50f) } }
        AppHost.until { shadowOf(main).peekNextStartedActivityForResult() != null }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun inDialog(text: String) = WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, text) }
}
