package com.pelrano.selterix.ui.common.carmanufacturers

import com.pelrano.selterix.AppHost
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The brand list from the start: picking a manufacturer in the picker returns its name through the contract. */
@RunWith(AndroidJUnit4::class)
class CarManufacturersContractTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun tearDown() = AppHost.stop()

    @Test
    fun pickedManufacturerIsTheContractResult() {
        val app = AppHost.app()
        AppHost.logIn()
        val contract = CarManufacturersContract()
        // use closes the scenario when the block ends, whether or not an assertion fails.
        ActivityScenario.launchActivityForResult<CarManufacturersActivity>(contract.createIntent(app, Unit)).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(com.pelrano.selterix.R.id.manufacturers_recycler_view)!!
                // Polls for up to 5 s: each 20 ms pause lets the load proceed, and idling the main
                // looper delivers it. If the list is still empty, the later !! fails.
                val deadline = System.currentTimeMillis() + 5000
                while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20)
                    shadowOf(android.os.Looper.getMainLooper()).idle()
                }
                // Until a measure and layout pass runs, the RecyclerView has bound no view
                // holders, and findViewHolderForAdapterPosition would return null.
                list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            }
            // scenario.result waits for the activity to finish, which the row click set off along
            // with its result.
            val result = scenario.result
            assertEquals(Activity.RESULT_OK, result.resultCode)
            assertEquals("Audi", contract.parseResult(result.resultCode, result.resultData))
        }
    }

    /** Searching a brand that opens its letter's section (BMW) shows it and picks it. */
    @Test
    fun searchedFirstBrandOfItsLetterIsPicked() {
        val app = AppHost.app()
        AppHost.logIn()
        val contract = CarManufacturersContract()
        ActivityScenario.launchActivityForResult<CarManufacturersActivity>(contract.createIntent(app, Unit)).use { scenario ->
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(com.pelrano.selterix.R.id.manufacturers_recycler_view)!!
                val deadline = System.currentTimeMillis() + 5000
                while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20)
                    shadowOf(android.os.Looper.getMainLooper()).idle()
                }
                // The count is checked right after setText with no idling, so the filter must
                // apply at once; it leaves exactly one row.
                activity.findViewById<android.widget.EditText>(com.pelrano.selterix.R.id.manufacturers_search)!!.setText("BMW")
                assertEquals(1, list.adapter!!.itemCount)
                list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            }
            val result = scenario.result
            // Only the parsed name is checked here; the result code is not asserted again.
            assertEquals("BMW", contract.parseResult(result.resultCode, result.resultData))
        }
    }
}
