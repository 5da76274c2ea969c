package ui.child.list

import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.addproduct.productselection.ProductSelectionActivity
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

@RunWith(AndroidJUnit4::class)
class ChildrenListFromStartTest {

    companion object {
        /**
         * The servers start once for the whole class, and each test stops the host afterwards.
         */
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    /** The family's child Lotta: product selection picks a seat, the children list shows her row; tapping it assigns her to that seat. */
    @Test
    fun tappedChildIsAssignedToThePickedSeat() {
        val app = AppHost.app()
        AppHost.addSeat("assign-1")
        AppHost.logIn()
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
        val store = StandInServers.front.store
        val lotta = AppHost.addChild(familyId, "Lotta")
        val selection = AppHost.launch(ProductSelectionActivity.createIntent(app, false), follow = 0).get()
        AppHost.until { MainStart.click(selection, "Seat assign-1") }

        // Waits until an activity start is recorded, then takes it off the queue, so each call
        // returns the next launched intent.
        fun next(): Intent {
            AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
            return shadowOf(app).nextStartedActivity
        }
        val list = AppHost.launch(next(), follow = 0).get()
        // Searches only the row views the RecyclerView has laid out, so the result is null until
        // Lotta's row appears.
        fun row() = list.findViewById<RecyclerView>(R.id.children_list)!!.children.firstOrNull { it.findViewById<TextView>(R.id.name)?.text == "Lotta" }
        AppHost.until { row() != null }
        row()!!.performClick()

        AppHost.launch(next(), follow = 0)
        // Passes only when a stored record links this family, the product slug assign-1 and
        // Lotta's id.
        AppHost.until { store.dorraRixes.values.any { it.familyId == familyId && it.productSlug == "assign-1" && it.childProfileId == lotta.id } }
    }
}
