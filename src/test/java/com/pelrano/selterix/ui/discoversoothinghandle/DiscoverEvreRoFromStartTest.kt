package com.pelrano.selterix.ui.discoversoothinghandle

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.main.MainStart
import family.DorraRixId
import android.content.pm.PackageManager
import app.family6.FamilyRepository
import app.lighting.state.PeripheralType
import family.FamilyId
import evrero.EvreRoIdentifier
import identifiers.MacAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import location.HomeGoodsFlowSource
import app.soothing.mode.ProductSlug
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.device.StandInHandle
import stubs.server.FrontStore
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/** Adding a soothing handle to the family's seat: the screen finds the one handle in range and registers it. */
@RunWith(AndroidJUnit4::class)
class DiscoverEvreRoFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()

        fun nodes(view: View): List<SemanticsNode> = buildList {
            if (view is ViewRootForTest) addAll(all(view.semanticsOwner.unmergedRootSemanticsNode))
            if (view is ViewGroup) for (i in 0 until view.childCount) addAll(nodes(view.getChildAt(i)))
        }

        private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun theHandleInRangeIsAddedToTheSeat() {
        val app = AppHost.app()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        // A phone with Bluetooth LE (the host's package manager has no features of its own).
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        AppHost.logIn()
        val familyName = "Family ${UUID.randomUUID()}"
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute(familyName) }
        val store = StandInServers.front.store
        val family = store.families.values.single { it.name == familyName }
        store.addProduct(FrontStore.Product("seat-1", "Seat", "img-seat-1", FrontStore.Vendor("acme", "Acme"), productClass = "SEAT"), byteArrayOf(1))
        val seat = FrontStore.DorraRix(UUID.randomUUID().toString(), family.id, "Seat", null, "seat-1")
        store.dorraRixes[seat.id] = seat

        // The family's data, still loading from the log-in, is in first: a refresh after the add
        // that ran while that load does would join it and miss the handle.
        AppHost.onMain { AppHost.get<FamilyRepository>().refreshFamily(FamilyId(family.id)) }
        val parameters = ProductSetupParameters(DorraRixId(seat.id), ProductSlug("seat-1"), false, false, true)
        val screen = AppHost.launch(DiscoverEvreRoActivity.createIntent(app, parameters)).get()
        val handle = StandInHandle("AA:BB:CC:DD:EE:07").apply { install(app) }
        val next = app.getString(R.string.discover_soothing_handle_continue_button)
        // Its first frame, which may come only as the clock moves (a paused choreographer).
        AppHost.until { MainStart.tap(screen, next) }
        val missed = listOf(R.string.discover_soothing_handle_not_found_title, R.string.discover_soothing_handle_remote_request_failed_title_android).map(app::getString)
        AppHost.until {
            // A search that missed the handle on a loaded host is tried again, as the user would.
            if (AppHost.texts(screen).any { it in missed }) MainStart.tap(screen, app.getString(R.string.discover_soothing_handle_try_again_button)).also { println("DISCOVER tried again") }
            store.devices.values.any { it.familyId == family.id }
        }

        val added = store.devices.values.single { it.familyId == family.id }
        assertEquals(listOf(handle.address, "SOOTHING_HANDLE", seat.id), listOf(added.macAddress, added.type, added.dorraRixId))
        // The family's soothing devices, which the app keeps a connection to, now hold it.
        val local = AppHost.onMain { withTimeout(30_000) { AppHost.get<HomeGoodsFlowSource>().observe().first { it.isNotEmpty() } } }
        assertEquals(mapOf(EvreRoIdentifier(MacAddress(handle.address)) to PeripheralType.UnknownPeripheralType), local)
    }
}
