package com.pelrano.selterix.ui.childrenlist

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.weight.DateFormatter
import com.google.android.material.textfield.TextInputLayout
import com.pelrano.selterix.AppHost
import family.clickText
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.child.detail.old.ChildDetailActivity
import conversion.HeightConverter
import conversion.MassConverter
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

@RunWith(AndroidJUnit4::class)
class OlderChildScreensFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    /**
     * The older children list opens the older child form for the family's first child; the form
     * refuses a zero weight, takes the height from the height picker (in the phone's units) and saves the child.
     */
    @Test
    fun addsTheFirstChildWithTheHeightPicker() {
        val app = AppHost.app()
        AppHost.logIn()
        // The family id is kept so that the saved child can be found among the store's children.
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
        val list = AppHost.launch(ChildrenListActivity.createIntent(app, false)).get()
        list.findViewById<View>(R.id.action_button)!!.performClick()
        // Robolectric only records the intent the button started, so the form is built from
        // nextStartedActivity and set up here.
        val form = Robolectric.buildActivity(ChildDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        form.findViewById<EditText>(R.id.name_field)!!.setText("Mia")
        // The date is written with the app's own DateFormatter, 18 months back, so the form parses
        // it as it would parse its own text.
        form.findViewById<EditText>(R.id.birthday_field)!!.setText(AppHost.get<DateFormatter>().format(LocalDate.now().minusMonths(18)))
        form.findViewById<EditText>(R.id.weight_field)!!.setText("0")
        // A zero weight puts an error on the field's layout, and the valid value below clears it
        // again.
        assertNotNull(form.findViewById<TextInputLayout>(R.id.weight)!!.error)
        form.findViewById<EditText>(R.id.weight_field)!!.setText("8")
        assertNull(form.findViewById<TextInputLayout>(R.id.weight)!!.error)

        form.findViewById<View>(R.id.height_field)!!.performClick()
        // Idling commits the dialog fragment, so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper()
        val picker = (form.supportFragmentManager.findFragmentByTag("height_input") as DialogFragment).dialog as AlertDialog
        // The phone's locale (en-US) gives feet and inches.
        picker.findViewById<NumberPicker>(R.id.picker1)!!.value = 2
        // 2 feet and 9 inches is 2 × 12 + 9 = 33 inches, the value passed to inchesToCm below.
        picker.findViewById<NumberPicker>(R.id.picker2)!!.value = 9
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the picked height reach the form before continue is pressed.
        ShadowLooper.idleMainLooper()

        AppHost.until { clickText(form.window.decorView, form.getString(R.string.child_profiles_profile_continue_button)) }
        AppHost.until { form.isFinishing }
        // single fails on none or on more than one, so exactly one child must be saved for the
        // family.
        val child = StandInServers.front.store.children.values.single { it.familyId == familyId }
        // The 8 typed into the weight field is read as pounds, in the same locale as the height.
        val expected = Triple("Mia", AppHost.get<HeightConverter>().inchesToCm(33.0), AppHost.get<MassConverter>().poundsToKg(8.0))
        assertEquals(expected, Triple(child.name, child.heightCm, child.weightKg))
    }
}
