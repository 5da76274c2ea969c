package com.pelrano.selterix.ui.addproduct.productselection

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.childrenlist.ChildrenListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import productselection.ProductSelectionViewModel2
import productselection.ScannedBarcode

/** Product selection from the start: the catalogue's seat, picked from the list or found by its scanned barcode (an unknown code is not found), goes on to the children list; in onboarding, back leaves the list. */
@RunWith(AndroidJUnit4::class)
class ProductSelectionFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()    }

    @After fun stop() = AppHost.stop()

    @Test
    fun pickedSeatGoesOnToTheChildrenList() {
        val app = AppHost.app()
        AppHost.addSeat("pick-1", listOf("4006381333931"))
        AppHost.logIn()
        val activity = AppHost.launch(ProductSelectionActivity.createIntent(app, false)).get()
        AppHost.until { "Seat pick-1" in AppHost.texts(activity) }

        click(activity.window.decorView, "Seat pick-1")

        val next = shadowOf(app).nextStartedActivity
        assertEquals(ChildrenListActivity::class.java.name, next.component?.className)
    }

    @Test
    fun scannedBarcodeFindsTheSeatAfterAnUnknownOneIsNotFound() {
        val app = AppHost.app()
        AppHost.addSeat("scan-1", listOf("4006381333931"))
        AppHost.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = AppHost.launch(ProductSelectionActivity.createIntent(app, false)).get() as ComponentActivity
        AppHost.until { "Seat scan-1" in AppHost.texts(activity) }
        assertTrue(click(activity.window.decorView, app.getString(R.string.scan_barcode_scan)))

        // The camera and ML Kit can't run here: the read code goes to the list's view model, as the scanner's results do.
        val viewModel = listViewModel(activity)
        AppHost.onMain { viewModel.onBarcodeScanned(ScannedBarcode.Ean13("4000000000006")) }
        AppHost.until { app.getString(R.string.scan_barcode_barcode_not_found) in AppHost.texts(activity) }
        AppHost.onMain { viewModel.onBarcodeScanned(ScannedBarcode.Ean13("4006381333931")) }
        AppHost.until { app.getString(R.string.device_found_confirm) in AppHost.texts(activity) }
        AppHost.until { click(activity.window.decorView, app.getString(R.string.scan_seat_result_confirm_seat)) }

        assertEquals(ChildrenListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun backDuringOnboardingLeavesTheList() {
        val app = AppHost.app()
        AppHost.logIn()
        val activity = AppHost.launch(ProductSelectionActivity.createIntent(app, true)).get() as ComponentActivity
        AppHost.until { app.getString(R.string.scan_barcode_scan) in AppHost.texts(activity) }

        // Onboarding gives the list no back action of its own: system back leaves it as usual.
        AppHost.onMain { activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(activity.isFinishing)
    }

    /** The list screen's view model: it lives in its navigation entry's store, which the activity's store holds. */
    private fun listViewModel(activity: ComponentActivity): ProductSelectionViewModel2 {
        fun ViewModelStore.models() = keys().mapNotNull { get(it) }
        return activity.viewModelStore.models().flatMap { holder ->
            holder.javaClass.declaredFields.filter { Map::class.java.isAssignableFrom(it.type) }.flatMap { field ->
                field.isAccessible = true
                (field.get(holder) as Map<*, *>).values.filterIsInstance<ViewModelStore>()
            }
        }.flatMap { it.models() }.filterIsInstance<ProductSelectionViewModel2>().single()
    }

    private fun click(view: View, text: String): Boolean {
        if (view is ViewRootForTest) return click(view.semanticsOwner.unmergedRootSemanticsNode, text)
        if (view is ViewGroup) for (i in 0 until view.childCount) if (click(view.getChildAt(i), text)) return true
        return false
    }

    /** Clicks the nearest clickable node at or above the node showing [text], or its clickable sibling (a button's text box). */
    private fun click(node: SemanticsNode, text: String, clickable: SemanticsNode? = null): Boolean {
        val here = node.config.getOrNull(SemanticsActions.OnClick)?.let { node } ?: clickable
        val target = here ?: node.parent?.children?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && target != null) {
            AppHost.onMain { target.config[SemanticsActions.OnClick].action!!() }
            return true
        }
        return node.children.any { click(it, text, here) }
    }
}
