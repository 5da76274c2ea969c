package com.pelrano.selterix.ui.onboarding.obdinstalation

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alarm.view.SS2DongleView
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.service.InternalBluetoothService
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.onboarding.describecar.DescribeYourCarActivity
import com.polidea.rxandroidble2.RxBleClient
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation
import selterix.state.ObserveSettingsStateUseCase
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral
import stubs.host.BoundServices
import usecase.CreateNewFamilyUseCase
import uuid.NordicUuid

private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

/** A US adapter as it advertises, with the GATT table that the service reads once it connects (a 2010 car's VIN). */
internal fun adapter(mac: String) = StandInPeripheral(mac, "SelteRix", bytes(0x02, 0x01, 0x06, 0x09, 0xFF, 0xC5, 0x04, 129, 0, 0, 0, 7, 0)).apply {
    characteristics[NordicUuid.systemIdentity] = ByteArray(17)
    characteristics[NordicUuid.config] = bytes(1)
    characteristics[NordicUuid.dCharacteristic] = "WVWZZZAJZAW000001".toByteArray()
    repeat(8) { characteristics[NordicUuid.content(it)] = ByteArray(14) }
}

/**
 * The OBD installation screen from the start. With [service], the user has a family and has granted
 * Bluetooth and location, as the app's permission steps ask before: the screen's first look at the
 * devices' state starts the background service (in its own process); without a family its start is
 * a crash.
 */
internal fun scan(vararg adapters: StandInPeripheral, service: Boolean = false): ActivityController<Activity> {
    val app = AppHost.app()
    loadKoinModules(module { single<RxBleClient> { StandInBleClient(*adapters) } })
    AppHost.logIn()
    if (service) {
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    }
    return AppHost.launch(ObdInstallationActivity.createIntent(app, ObdProductSetupFlow(true, false), null), follow = 0)
}

/** Installs [adapter] from the start (with the service): Continue on the scan screen; the intent of the screen it starts. */
internal fun install(adapter: StandInPeripheral): Intent {
    // The busy button's progress animates for ever: frames come at a display's pace.
    ShadowChoreographer.setPostFrameCallbackDelay(16)
    val activity = scan(adapter, service = true).get()
    AppHost.until { activity.getString(R.string.connected_to_car) in AppHost.texts(activity) }
    // The button's label sits beside its clickable area: tapped as a finger does.
    AppHost.until { MainStart.tap(activity, activity.getString(R.string.continue_button)) }
    AppHost.until { shadowOf(activity.application).peekNextStartedActivity() != null }
    return shadowOf(activity.application).nextStartedActivity
}

/** The adapter [mac] as the app's settings state shows it; null while it isn't registered. */
internal fun dongle(mac: String) = AppHost.onMain { AppHost.get<ObserveSettingsStateUseCase>()(true).first() }
    .registeredDevices.firstOrNull { it.identifier == mac } as SS2DongleView?

/**
 * The screens are closed and their last frames let run (a dropped frame leaves Compose stuck for later
 * tests), and the service's work is ended as its onDestroy does, before Koin stops.
 */
internal fun stopAll() {
    AppHost.settle()
    Shadow.extract<BoundServices>(ShadowInstrumentation.getInstrumentation()).ownProcessServices.forEach {
        InternalBluetoothService::class.java.getDeclaredMethod("stopListening").apply { isAccessible = true }.invoke(it)
    }
    AppHost.stop()
}

/** Installing the OBD adapter from the start: the scan finds the one adapter in reach and offers to go on. */
@RunWith(AndroidJUnit4::class)
class ObdInstallationFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    private lateinit var screen: ActivityController<Activity>
    private val activity get() = screen.get() as ObdInstallationActivity

    @After fun stop() = stopAll()

    @Test
    fun theAdapterInReachIsFound() {
        screen = scan(adapter("BB:00:00:00:00:01"))
        AppHost.until { activity.getString(R.string.connected_to_car) in AppHost.texts(activity) }

        assertTrue(activity.getString(R.string.continue_button) in AppHost.texts(activity))
    }

    /** Two adapters in reach: the screen says so and offers to scan again. */
    @Test
    fun twoAdaptersInReachAskForAnotherScan() {
        screen = scan(adapter("BB:00:00:00:00:01"), adapter("BB:00:00:00:00:02"))
        AppHost.until { activity.getString(R.string.scan_again) in AppHost.texts(activity) }

        assertTrue(activity.getString(R.string.obd_installation_error_multiple_devices) in AppHost.texts(activity))
    }

    /**
     * Continue adds the one adapter: the service registers it and the car's description comes next;
     * the adapter's summary, read over the open link, makes it ready with its car's VIN.
     */
    @Test
    fun continueRegistersTheAdapterAndDescribesTheCar() {
        assertEquals(DescribeYourCarActivity::class.java.name, install(adapter("BB:00:00:00:00:01")).component?.className)
        AppHost.until { dongle("BB:00:00:00:00:01")?.connectionState?.isReady == true }
        assertEquals("WVWZZZAJZAW000001", dongle("BB:00:00:00:00:01")?.vin)
    }
}
