package com.pelrano.selterix.ui.device.detail.dorrarix

import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dorrarix.ProductDetailParameters
import app.product2.ProductLoader
import app.soothing.mode.ProductClass
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoFromStartTest
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import usecase.CreateNewFamilyUseCase
import usecase.RegisterDorraRixUseCase
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** A family's seat from the start: its detail screen's menu removes it from the family, and a child assigned there is the seat's. */
@RunWith(AndroidJUnit4::class)
class ProductDetailFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    private fun openSeat(slug: String): Pair<android.app.Activity, String> {
        val app = AppHost.app()
        AppHost.addSeat(slug)
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == slug }.product
        val id = AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }

        // The detail's loading animation has no end: its frames come as the clock moves (AppHost.until),
        // not all at once while the new activity's looper idles.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val activity = AppHost.launch(ProductDetailActivity.createIntent(app, ProductDetailParameters(id, ProductClass.SEAT))).get()
        AppHost.until { AppHost.texts(activity).any { "Seat $slug" in it } }
        return activity to id.value
    }

    @Test
    fun removingTheSeatFromItsMenuDeletesItFromTheFamily() {
        val (activity, id) = openSeat("detail-2")
        assertFalse(activity.isFinishing)
        // The toolbar's menu button, an icon with no label, is the top right clickable node; its item
        // shows in the menu's own window (a popup), the confirmation in a dialog.
        val screen = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        all(screen.semanticsOwner.rootSemanticsNode).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.boundsInRoot.width > 0 }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right })).config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.until { WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, activity.getString(R.string.product_detail_remove)) } }
        AppHost.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppHost.until { MainStart.tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.family_product_detail_remove_confirm_positive)) }
        AppHost.until { !stubs.server.StandInServers.front.store.dorraRixes.containsKey(id) }
        AppHost.until { activity.isFinishing }
    }

    @Test
    fun assigningAChildFromTheDetailAssignsItToTheSeat() {
        val (activity, id) = openSeat("detail-3")
        val store = stubs.server.StandInServers.front.store
        val seat = store.dorraRixes.getValue(id)
        val mia = AppHost.addChild(seat.familyId, "Mia")
        // The empty child section's button sits below a default screen's fold (the list clips it to
        // nothing): the list scrolls to it. The section's title reads the same; the button's label,
        // the last, lies beside its clickable node.
        MainStart.scroll(activity)
        val assign = activity.getString(R.string.child_profiles_assign_child_title)
        AppHost.until {
            val nodes = DiscoverEvreRoFromStartTest.nodes(activity.window.decorView)
            val label = nodes.last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == assign } == true }.boundsInRoot.center
            nodes.lastOrNull { SemanticsActions.OnClick in it.config && label in it.boundsInRoot }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() != null
        }
        AppHost.until { MainStart.tap(activity, "Mia") }
        AppHost.until { seat.childProfileId == mia.id }
    }
}
