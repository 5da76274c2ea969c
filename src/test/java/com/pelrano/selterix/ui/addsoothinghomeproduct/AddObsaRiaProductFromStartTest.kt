package com.pelrano.selterix.ui.addsoothinghomeproduct

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feedback3.HelpDeskRatingTest.RemoteConfigValues
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.addproduct.productselection.ProductSelectionActivity
import com.pelrano.selterix.ui.main.MainStart
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.device.StandInHomeProduct
import stubs.server.FrontStore
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/** A swing picked in the catalogue, for a child of the family chosen in the flow's child step: with none in range the screen says so; switched on, it is found and registered for that child, and its tutorial follows. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class AddObsaRiaProductFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
        const val HOME_GOODS = "home_goods_products_enabled"
    }

    @After fun stop() = AppHost.stop().also { RemoteConfigValues.values.remove(HOME_GOODS) }

    @Test
    fun theSwingInRangeIsAddedForTheChosenChild() {
        // Remote Config turns the home products on in the catalogue.
        RemoteConfigValues.values[HOME_GOODS] = "true"
        val app = AppHost.app()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val store = StandInServers.front.store
        store.addProduct(FrontStore.Product("swing-1", "Swing swing-1", "img-swing-1", FrontStore.Vendor("acme", "Acme"),
            categories = listOf("homegoods"), availableInCountryCodes = listOf("DE"), productClass = "SWING"), byteArrayOf(1))
        AppHost.logIn()
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Home") }.value
        // The family's child Mia, whom another member added.
        val mia = AppHost.addChild(familyId, "Mia", LocalDate.now().minusMonths(4))

        val selection = AppHost.launch(ProductSelectionActivity.createIntent(app, false)).get()
        // The list begins below the fold; among other tests' seats the home goods' tab (shown when seats are listed too) picks the swing out.
        AppHost.until { "Swing swing-1" in AppHost.texts(selection) }
        MainStart.tap(selection, app.getString(R.string.product_selection_category_home_goods))
        MainStart.scroll(selection)
        AppHost.until { MainStart.tap(selection, "Swing swing-1") }
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        val screen = AppHost.launch(shadowOf(app).nextStartedActivity, follow = 0).get()
        assertEquals(AddObsaRiaProductActivity::class.java, screen.javaClass)
        // The family's child, on the list of the flow's child step: her row is tapped until the flow moves on (on a loaded host a first tap may come before the list listens).
        AppHost.until { "Mia" in AppHost.texts(screen) }
        AppHost.until { MainStart.tap(screen, "Mia"); "Mia" !in AppHost.texts(screen) }

        AppHost.until { app.getString(R.string.discover_swing_not_found_title) in AppHost.texts(screen) }
        val swing = StandInHomeProduct("AA:BB:CC:DD:EE:31", 0x01).apply { install(app) }
        AppHost.until { MainStart.tap(screen, app.getString(R.string.discover_soothing_handle_try_again_button)) }
        AppHost.until { app.getString(R.string.discover_swing_found_title) in AppHost.texts(screen) }

        val added = store.devices.values.single { it.familyId == familyId }
        val product = store.dorraRixes.getValue(added.dorraRixId!!)
        assertEquals(listOf(swing.address, "SWING", "swing-1", mia.id), listOf(added.macAddress, added.type, product.productSlug, product.childProfileId))
        // This account has not seen the swing's tutorial: continue opens it.
        AppHost.until { MainStart.tap(screen, app.getString(R.string.discover_soothing_handle_continue_button)) }
        AppHost.until { app.getString(R.string.swing_tutorial_skip).uppercase() in AppHost.texts(screen) }
    }
}
