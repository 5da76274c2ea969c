package com.pelrano.selterix.evrero

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest.RemoteConfigValues
import app.dorrarix.ProductDetailParameters
import app.family6.FamilyRepository
import app.soothing.mode.ProductClass
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.addsoothinghomeproduct.AddObsaRiaProductFromStartTest
import com.pelrano.selterix.ui.device.detail.dorrarix.ProductDetailActivity
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoFromStartTest
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.splash.SplashActivity
import evrero.ConnectionState
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import family.DorraRixId
import family.FamilyId
import identifiers.MacAddress
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.device.StandInHomeProduct
import stubs.server.FrontStore
import stubs.server.StandInServers

/** The player's sheets for the family's swing, opened from its cards as the user does, reach the swing; the handle's controls sheet, from its seat's detail, reaches the handle. */
@RunWith(AndroidJUnit4::class)
class SwingSheetsFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop().also { RemoteConfigValues.values.remove(AddObsaRiaProductFromStartTest.HOME_GOODS) }

    /** Taps [text] in whichever window shows it (a sheet has its own). */
    private fun tap(text: Int) = AppHost.until { WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, AppHost.app().getString(text)) } }

    /** The app's state of the device at [address] once it is connected. */
    private fun connected(address: String): EvreRoIdentifier = EvreRoIdentifier(MacAddress(address)).also { id ->
        AppHost.until { state(id)?.connectionState is ConnectionState.Ready }
    }

    private fun state(id: EvreRoIdentifier) = runCatching { AppHost.onMain { AppHost.get<EvreRoRepository>().observeScene(id).first() } }.getOrNull()

    @Test
    // A tall phone: the motion sheet's play button sits below a default screen's height.
    @Config(qualifiers = "h900dp", shadows = [RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
    fun cryDetectionAndMotionSheetsReachTheSwing() {
        // Remote Config turns the home products on: the app then takes in the family's swing.
        RemoteConfigValues.values[AddObsaRiaProductFromStartTest.HOME_GOODS] = "true"
        val app = AppHost.app()
        val swing = HandleStart.familySwing(HandleStart.familyWithScenes().id, "swing-2", "AA:BB:CC:DD:EE:32")
        // The app takes the swing in while it is in front; the player then opens on it.
        AppHost.launch(Intent(app, SplashActivity::class.java), follow = 0)
        swing.install(app)
        val id = connected(swing.address)
        // The player's progress indicators animate for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val player = AppHost.launch(EvreRoPlayerActivity.createIntent(app, id), follow = 0)
        val cry = UUID.fromString("8f2b0002-bd92-4d0a-bef6-81b415a61701")
        val motion = UUID.fromString("c6fe0002-d6e0-5513-2909-5ba03ac8f030")

        // The swing's cards sit below the scene: the player scrolls to them.
        AppHost.until { app.getString(R.string.soothing_handle_player_controls_motion) in AppHost.texts(player.get()) }
        MainStart.scroll(player.get(), 300f)
        // The cry-detection card follows the motion card in their row (the lowest scrollable): the row scrolls to it.
        AppHost.onMain { DiscoverEvreRoFromStartTest.nodes(player.get().window.decorView).filter { SemanticsActions.ScrollBy in it.config }
            .maxBy { it.boundsInRoot.top }.config[SemanticsActions.ScrollBy].action!!.invoke(200f, 0f) }
        // The cry-detection card opens its sheet; its button starts detecting on the swing.
        tap(R.string.soothing_handle_player_controls_cry_detection_title)
        tap(R.string.swing_cry_detection_sheet_start_detecting_button)
        AppHost.until { swing.value(cry)!![0] == 1.toByte() }
        // The motion card opens the motion sheet; play swings with the first motion (sunrise, 1).
        tap(R.string.soothing_handle_player_controls_motion)
        tap(R.string.swing_motion_options_play)
        AppHost.until { swing.value(motion)!![0] == 1.toByte() }
        player.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    // A tall phone: the handle's card, the detail's third item, shows with the seat and its child.
    @Config(qualifiers = "h1600dp")
    fun handleControlsSheetOnTheSeatDetailDisconnectsTheHandleForAWhile() {
        val app = AppHost.app()
        val handle = HandleStart.familyHandle(app, "AA:BB:CC:DD:EE:33")
        val seat = StandInServers.front.store.devices.values.single { it.macAddress == handle.address }.dorraRixId!!
        // The seat's detail, as the player's menu opens it; its loading animation has no end.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val detail = AppHost.launch(ProductDetailActivity.createIntent(app, ProductDetailParameters(DorraRixId(seat), ProductClass.SEAT)), follow = 0)
        handle.install(app)
        val id = connected(handle.address)
        AppHost.until { app.getString(R.string.connected) in AppHost.texts(detail.get()) }
        // The card opens the handle's controls sheet; Disconnect lets the handle go for a while.
        tap(R.string.soothing_handle)
        tap(R.string.product_detail_soothing_handle_options_disconnect)
        AppHost.until { state(id)?.connectionState is ConnectionState.TemporarilyDisconnected }
        val status = app.getString(R.string.chest_clip_disconnected_at, "")
        AppHost.until { AppHost.texts(detail.get()).any { it.startsWith(status) } }
        detail.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
