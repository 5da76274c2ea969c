/*
 * Gives the onboarding tests a way to tell whether a Compose button is disabled, by reading
 * semantics from every Compose root in the activity's window. The test installs an adapter with
 * the obdinstalation helpers and opens the describe screen from the intent that install returns.
 * It launches the brand picker by hand from the app's started-activity queue and hands its result
 * back to the describe screen with receiveResult. Then it passes through the car type screen and
 * checks the stored car through dongle() and CarSettingsRepository. stopAll runs after each test,
 * and the servers start once per class.
 */
package com.pelrano.selterix.ui.onboarding.describecar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.accountstore.CarSettingsRepository
import app.commands.DongleCarType
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.onboarding.describecartype.DescribeCarTypeActivity
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.selterix.ui.onboarding.obdinstalation.adapter
import com.pelrano.selterix.ui.onboarding.obdinstalation.dongle
import com.pelrano.selterix.ui.onboarding.obdinstalation.install
import com.pelrano.selterix.ui.onboarding.obdinstalation.stopAll
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Whether the Compose button labelled [label] is held back (its clickable area lies beside the label); null while none shows. */
internal fun disabled(activity: Activity, label: String): Boolean? {
    // Walks the view tree depth-first and keeps every view that is a ViewRootForTest, so a screen
    // that hosts more than one Compose view has all of them searched.
    fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList<ViewRootForTest>()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
    // Lists a node followed by all of its descendants in pre-order.
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    // The unmerged tree keeps the label's text node apart from the clickable node around it, which
    // a merged tree could fold together.
    val nodes = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    // Picks the first node with a Text entry equal to the label. When there is none, the function
    // returns null, so an until on == true or == false keeps waiting.
    val text = nodes.firstOrNull { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } } ?: return null
    // From the clickable nodes whose bounds contain the label's centre, the last one in pre-order
    // wins, and that is usually the innermost. For example, a label centred at (100, 40) inside a
    // clickable area from (0, 0) to (200, 80) is matched, and the answer is whether that area
    // carries Disabled. The answer is null if no clickable area covers the centre.
    return nodes.lastOrNull { SemanticsActions.OnClick in it.config && text.boundsInRoot.center in it.boundsInRoot }?.let { SemanticsProperties.Disabled in it.config }
}

/**
 * Describing the installed US adapter's car from the start: the VIN lookup fills the year; without a
 * maker the code holds Continue back; the maker comes from the brand list, the type from the car type
 * screen, and the adapter's stored car holds them.
 */
@RunWith(AndroidJUnit4::class)
class DescribeYourCarFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    /**
     * stopAll closes the screens and ends the service's work before Koin stops.
     */
    @After fun stop() = stopAll()

    @Test
    fun theCarsMakerAndTypeAreStored() {
        // The same MAC is later used to look up the stored adapter and car model.
        val mac = "BB:00:00:00:00:03"
        // install taps Continue on the scan screen and returns the intent it started, which is the
        // describe screen.
        val installed = install(adapter(mac))
        // The adapter's summary (its car's VIN) has come in, as while the user reads the next screen.
        AppHost.until { dongle(mac)?.vin != null }
        val describe = AppHost.launch(installed, follow = 0).get()
        val next = describe.getString(R.string.continue_button)
        // The year "2010" comes from the VIN lookup for the adapter's car.
        AppHost.until { describe.findViewById<TextView>(R.id.describe_your_car_year)!!.text.toString() == "2010" }
        // With no maker chosen yet, the Continue button's clickable area carries Disabled.
        AppHost.until { disabled(describe, next) == true }

        describe.findViewById<EditText>(R.id.describe_your_car_description)!!.setText("Family car")
        describe.findViewById<EditText>(R.id.describe_your_car_model)!!.setText("A4")
        // Tapping the manufacturer field starts the brand picker for a result.
        describe.findViewById<View>(R.id.describe_your_car_manufacturer)!!.performClick()
        // This records the request, so the picker's result can be handed back to the describe
        // screen later.
        val pick = shadowOf(describe).nextStartedActivityForResult
        // The picker's intent, also taken off the app's list of started screens.
        val brands = AppHost.launch(shadowOf(describe.application).nextStartedActivity, follow = 0).get()
        var audi: TextView? = null
        // Rows are bound after layout, so this polls, and only rows already attached to the list
        // are searched.
        AppHost.until {
            val list = brands.findViewById<ViewGroup>(R.id.manufacturers_recycler_view)!!
            audi = (0 until list.childCount).mapNotNull { list.getChildAt(it)!!.findViewById<TextView>(R.id.list_item_brand_name) }.firstOrNull { it.text == "Audi" }
            audi != null
        }
        (audi!!.parent as View).performClick()
        // Choosing a brand finishes the picker.
        assertTrue(brands.isFinishing)
        // Robolectric does not deliver results between activities, so the picker's result code and
        // data are passed back here against the original request.
        shadowOf(describe).receiveResult(pick.intent, shadowOf(brands).resultCode, shadowOf(brands).resultIntent)
        // With a maker set, Continue is no longer disabled.
        AppHost.until { disabled(describe, next) == false }
        AppHost.until { MainStart.tap(describe, next) }

        // peekNextStartedActivity leaves the intent in the queue, and the next line takes it.
        AppHost.until { shadowOf(describe.application).peekNextStartedActivity() != null }
        val typeIntent = shadowOf(describe.application).nextStartedActivity
        assertEquals(DescribeCarTypeActivity::class.java.name, typeIntent.component?.className)
        val type = AppHost.launch(typeIntent, follow = 0).get()
        // The engine question's container appears only after the screen has laid out.
        AppHost.until { type.findViewById<View>(R.id.engine_standard_container) != null }
        // The standard engine, without start-stop.
        type.findViewById<View>(R.id.engine_standard_container)!!.findViewById<RadioButton>(R.id.answer_no)!!.performClick()
        // Answering no for the standard engine is enough to enable Continue.
        AppHost.until { disabled(type, next) == false }
        AppHost.until { MainStart.tap(type, next) }
        AppHost.until { shadowOf(type.application).peekNextStartedActivity() != null }

        assertEquals(SetupNotificationSensitivityActivity::class.java.name, shadowOf(type.application).nextStartedActivity.component?.className)
        // The car type reaches the adapter's state asynchronously, so it is polled, and the
        // description is checked after it arrives.
        AppHost.until { dongle(mac)?.carType == DongleCarType.STANDARD }
        assertEquals("Family car", dongle(mac)?.carDescription)
        // The !! fails the test if no car model is stored under this MAC.
        val car = AppHost.onMain { AppHost.get<CarSettingsRepository>().getCarModel(mac) }!!
        // The Triple compares brand, model and year in a single assertion.
        assertEquals(Triple("Audi", "A4", "2010"), Triple(car.brand, car.model, car.year))
    }
}
