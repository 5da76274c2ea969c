package com.pelrano.selterix.evrero

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import app.family.api.FamilyApi
import app.family6.FamilyRepository
import app.sensor.state.SensorSnapshot
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import family.FamilyId
import java.time.OffsetDateTime
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import scenes.ScenesRepository
import stubs.device.StandInHandle
import stubs.device.StandInHomeProduct
import stubs.server.FrontStore
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/** The start the handle tests share: a logged-in user whose new family has two scenes (Sleep, preset 1; Play, preset 3; and a night light, preset 4, if asked) and a handle on its seat, at rest (its light off). */
internal object HandleStart {
    fun familyHandle(app: Application, address: String, nightLight: Boolean = false): StandInHandle =
        seatHandle(familyWithScenes(nightLight).id, address)

    /** The handle at [address] on the [family]'s seat, at rest (its light off). */
    fun seatHandle(family: String, address: String): StandInHandle {
        familyDevice(family, address, FrontStore.Product("seat-1", "Seat", "img-seat-1", ACME, productClass = "SEAT"), "Seat", "Handle", "SOOTHING_HANDLE")
        return StandInHandle(address, lightOn = false)
    }

    /** The [family]'s swing at [address], of the product [slug]. */
    fun familySwing(family: String, slug: String, address: String): StandInHomeProduct {
        familyDevice(family, address, FrontStore.Product(slug, "Swing $slug", "img-$slug", ACME, productClass = "SWING"), "Swing", "Swing", "SWING")
        return StandInHomeProduct(address, 0x01)
    }

    private val ACME = FrontStore.Vendor("acme", "Acme")

    /** The [family]'s device [name] of [kind] at [address] on its [product] (named [seat]), with Bluetooth allowed; taken in after the log-in's load (see DiscoverEvreRoFromStartTest). */
    private fun familyDevice(family: String, address: String, product: FrontStore.Product, seat: String, name: String, kind: String) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        val store = StandInServers.front.store
        AppHost.onMain { AppHost.get<FamilyRepository>().refreshFamily(FamilyId(family)) }
        store.addProduct(product, byteArrayOf(1))
        store.dorraRixes[family] = FrontStore.DorraRix(family, family, seat, null, product.slug)
        store.devices[family] = FrontStore.NamedDevice(family, family, name, family, address, emptyMap(), kind)
        AppHost.onMain { AppHost.get<FamilyRepository>().refreshFamily(FamilyId(family)) }
    }

    /** Opens the [player]'s menu (the icon beside Create new preset; its list in a pop-up window) and taps Edit, once enabled: the current scene's editor opens. */
    fun editCurrentScene(player: Activity) {
        val edit = player.getString(R.string.soothing_handle_player_edit)
        AppHost.until {
            MainStart.tapNext(player, player.getString(R.string.soothing_handle_player_create_new_preset))
            WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, edit) }
        }
    }

    /** Logs in, creates a family and gives it two scenes, Sleep and Play (and a night light if asked), which the app takes in. */
    fun familyWithScenes(nightLight: Boolean = false): FrontStore.Family {
        AppHost.logIn()
        // The log-in's load of the account's family is in first: a later fetch that joined it would miss the new family.
        AppHost.onMain { AppHost.get<FamilyApi>().fetchFamilyId(SensorSnapshot.CalraZoRequest()) }
        val familyName = "Family ${UUID.randomUUID()}"
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute(familyName) }
        val family = StandInServers.front.store.families.values.single { it.name == familyName }
        val scenes = listOf(scene("Sleep", 1), scene("Play", 3)) + listOfNotNull(scene(null, 4).takeIf { nightLight })
        family.evreRoState = family.evreRoState + mapOf("scenes" to scenes, "categoryNone" to scenes.map { mapOf("id" to it["id"]) })
        AppHost.onMain { AppHost.get<ScenesRepository>().applyNightLightScenes() }
        return family
    }

    /** A custom scene named [name], or the predefined night light, on the handle's [preset]. */
    private fun scene(name: String?, preset: Int) = mapOf(
        "id" to UUID.randomUUID().toString(),
        "icon" to mapOf("id" to "BABY"),
        "lastSyncAt" to OffsetDateTime.now(),
        "namedType" to if (name == null) mapOf("predefined" to mapOf("id" to "NIGHTLIGHT")) else mapOf("custom" to mapOf("name" to name)),
        "preset" to mapOf(
            "presetNumber" to preset,
            "light" to mapOf("uniformColor" to mapOf("color" to mapOf("red" to 255, "green" to 120, "blue" to 0))),
            "brightness" to mapOf("rawValue" to 50),
            "song" to mapOf("number" to 2),
            "gain" to mapOf("rawValue" to 30),
            "timer" to mapOf("rawValue" to 900),
        ),
    )
}
