package com.pelrano.selterix.ui.addproduct.productselection

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.ui.childrenlist.ChildrenListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.FrontStore
import stubs.server.StandInServers

/** Product selection from the start: the catalogue's seat is picked from the list and goes on to the children list. */
@RunWith(AndroidJUnit4::class)
class ProductSelectionFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()

        /** A seat in the stand-in's catalogue, with a barcode. */
        fun addSeat(slug: String) = StandInServers.front.store.addProduct(
            FrontStore.Product(
                slug = slug, name = "Seat $slug", mainImageId = "img-$slug", vendor = FrontStore.Vendor("acme", "Acme"),
                categories = listOf("car_seat"), availableInCountryCodes = listOf("DE"), productClass = "SEAT",
                barcodes = listOf("4006381333931"),
            ),
            byteArrayOf(1),
        )
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun pickedSeatGoesOnToTheChildrenList() {
        val app = AppHost.app()
        addSeat("pick-1")
        AppHost.logIn()
        val activity = AppHost.launch(ProductSelectionActivity.createIntent(app, false)).get()
        AppHost.until { "Seat pick-1" in AppHost.texts(activity) }

        click(activity.window.decorView, "Seat pick-1")

        val next = shadowOf(app).nextStartedActivity
        assertEquals(ChildrenListActivity::class.java.name, next.component?.className)
    }

    private fun click(view: View, text: String): Boolean {
        if (view is ViewRootForTest) return click(view.semanticsOwner.unmergedRootSemanticsNode, text)
        if (view is ViewGroup) for (i in 0 until view.childCount) if (click(view.getChildAt(i), text)) return true
        return false
    }

    /** Clicks the nearest clickable node at or above the node showing [text]. */
    private fun click(node: SemanticsNode, text: String, clickable: SemanticsNode? = null): Boolean {
        val here = node.config.getOrNull(SemanticsActions.OnClick)?.let { node } ?: clickable
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            AppHost.onMain { here!!.config[SemanticsActions.OnClick].action!!() }
            return true
        }
        return node.children.any { click(it, text, here) }
    }
}
