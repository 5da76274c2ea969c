package com.pelrano.selterix.evrero

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.evrero.SceneState
import app.evrero.SceneStateDao
import app.family6.FamilyRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoFromStartTest
import com.pelrano.selterix.ui.main.MainStart
import evrero.EvreRoIdentifier
import evrero.EvreRoSceneId
import family.FamilyId
import identifiers.MacAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.device.StandInHandle
import stubs.server.FrontStore
import stubs.server.StandInServers

/** The player, as the home screen opens it for the family's handle, with the family's two scenes. */
@RunWith(AndroidJUnit4::class)
class EvreRoPlayerFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun playerOfAHandleTheFamilyDoesNotHaveShowsItUnknown() {
        // The player's progress indicators animate for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val app = AppHost.app()
        HandleStart.familyWithScenes()

        val controller = AppHost.launch(EvreRoPlayerActivity.createIntent(app, EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:01"))))
        val player = controller.get()
        val unknown = app.getString(R.string.soothing_handle_device_unknown)
        AppHost.until { unknown in AppHost.texts(player) }
        val texts = AppHost.texts(player)
        println("PLAYER shows $texts")
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.soothing_handle_player_category_none)))
        close(controller)
    }

    @Test
    fun playAndStopOnThePlayerReachTheHandle() {
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val app = AppHost.app()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val family = HandleStart.familyWithScenes()
        val store = StandInServers.front.store
        val handle = StandInHandle("AA:BB:CC:DD:EE:08")
        // The family's handle on its seat, taken in after the log-in's load (see DiscoverEvreRoFromStartTest).
        AppHost.onMain { AppHost.get<FamilyRepository>().refreshFamily(FamilyId(family.id)) }
        store.addProduct(FrontStore.Product("seat-1", "Seat", "img-seat-1", FrontStore.Vendor("acme", "Acme"), productClass = "SEAT"), byteArrayOf(1))
        store.dorraRixes[family.id] = FrontStore.DorraRix(family.id, family.id, "Seat", null, "seat-1")
        store.devices[family.id] = FrontStore.NamedDevice(family.id, family.id, "Handle", family.id, handle.address, emptyMap(), "SOOTHING_HANDLE")
        AppHost.onMain { AppHost.get<FamilyRepository>().refreshFamily(FamilyId(family.id)) }

        val controller = AppHost.launch(EvreRoPlayerActivity.createIntent(app, EvreRoIdentifier(MacAddress(handle.address))))
        val player = controller.get()
        // The play/pause button: the first clickable of the player's screen, in the scene's box at its top.
        fun play() = DiscoverEvreRoFromStartTest.nodes(player.window.decorView).first { it.config.contains(SemanticsActions.OnClick) }
        fun playEnabled() = !play().config.contains(SemanticsProperties.Disabled)
        // The phone's Bluetooth is off: the player waits for the handle; it comes on with the handle in range.
        AppHost.until { !playEnabled() }
        handle.install(app)
        AppHost.until { playEnabled() && "Sleep" in AppHost.texts(player) }

        val (option, timer) = handle.controlUuid(2) to handle.controlUuid(6)
        // Sleep, chosen in its row of scenes.
        AppHost.until { MainStart.click(player, "Sleep") }
        // Sleep's preset 1 for its 15 minutes (900 s, little-endian): the timer is the last write.
        AppHost.until { handle.value(timer)!!.any { it != 0.toByte() } }
        assertEquals(listOf<Byte>(1, -124, 3), (handle.value(option)!! + handle.value(timer)!!).toList())
        AppHost.onMain { play().config[SemanticsActions.OnClick].action!!.invoke() }
        AppHost.until { handle.value(option)!![0] == 0.toByte() }
        // Preset 0 is the handle's off: its light, on since it was found, is off.
        assertEquals(0.toByte(), handle.value(handle.controlUuid(3))!![0])
        close(controller)
    }

    /** Dragging Play onto Sleep in the player's row of scenes with no category puts Play first in that row's stored order. */
    @Test
    fun draggingASceneAheadOfAnotherReordersItsRow() {
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val app = AppHost.app()
        val (sleep, play) = (HandleStart.familyWithScenes().evreRoState["scenes"] as List<*>).map { EvreRoSceneId((it as Map<*, *>)["id"] as String) }
        fun row() = AppHost.onMain { AppHost.get<SceneStateDao>().getStateByType(SceneState.SceneType.CATEGORY_NONE)?.scenes?.scenes }

        val controller = AppHost.launch(EvreRoPlayerActivity.createIntent(app, EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:02"))))
        val player = controller.get()
        AppHost.until { "Play" in AppHost.texts(player) }
        assertNotEquals(listOf(play, sleep), row())
        // The rows lie below the player's controls. The scroll's animation ends first: a scroll in progress takes a finger's first touch.
        MainStart.scroll(player, 10_000f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        MainStart.drag(player, "Play", onto = "Sleep")
        AppHost.until { row() == listOf(play, sleep) }
        close(controller)
    }

    /** One press of the phone's volume-down key, its down then its up, turns the playing scene's volume one step down on the handle. */
    @Test
    fun aVolumeKeyPressStepsTheHandlesVolumeOnce() {
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val app = AppHost.app()
        val handle = HandleStart.familyHandle(app, "AA:BB:CC:DD:EE:0B")
        val controller = AppHost.launch(EvreRoPlayerActivity.createIntent(app, EvreRoIdentifier(MacAddress(handle.address))))
        val player = controller.get()
        handle.install(app)
        AppHost.until { AppHost.texts(player).let { "Sleep" in it && app.getString(R.string.soothing_handle_device_unknown) !in it } }
        AppHost.until { MainStart.click(player, "Sleep") }
        // Sleep's timer is the last write of its preset (its volume byte counts down from the top, 28).
        AppHost.until { handle.value(handle.controlUuid(6))!!.any { it != 0.toByte() } }
        val volume = handle.value(handle.controlUuid(7))!![0]
        // No view takes volume keys: the window hands them to its unhandled-key listeners, the down and then the up.
        val unhandled = View::class.java.getDeclaredMethod("dispatchUnhandledKeyEvent", KeyEvent::class.java).apply { isAccessible = true }
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { unhandled(player.window.decorView, KeyEvent(it, KeyEvent.KEYCODE_VOLUME_DOWN)) }
        AppHost.until { handle.value(handle.controlUuid(7))!![0] != volume }
        // Two seconds more for any further step to reach the handle.
        repeat(100) { AppHost.until { true }; Thread.sleep(20) }
        assertEquals(volume + 1, handle.value(handle.controlUuid(7))!![0].toInt())
        close(controller)
    }

    /** Ends the player, whose progress indicators animate for ever, and lets its last frame run. */
    private fun close(controller: ActivityController<*>) {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
