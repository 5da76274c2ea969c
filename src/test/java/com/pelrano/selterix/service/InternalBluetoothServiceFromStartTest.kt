package com.pelrano.selterix.service

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alert.channel.NotificationId
import bluetooth.binder.InternalBluetoothBinder
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.receiver.SelteRixBootReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import usecase.CreateNewFamilyUseCase

/**
 * The background service from the start: App with its Koin graph, a logged-in user, the service
 * created by the host from the app's own intent.
 */
@RunWith(AndroidJUnit4::class)
class InternalBluetoothServiceFromStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            stopKoin() // one an earlier test class of this sandbox left running
            AppHost.servers()
        }
    }

    @After
    fun stop() = AppHost.stop()

    private fun grant(app: Application) = shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
    )

    /** With the permissions the service goes foreground with its permanent notification and binds. */
    @Test
    fun serviceGoesForegroundAndBinds() {
        val app = AppHost.app()
        AppHost.logIn()
        // The service runs for a family's devices: its start reads the family (none is a crash).
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        grant(app)
        ServiceProcess.start(app)

        val intent = InternalBluetoothService.createIntent(app)
        val controller = Robolectric.buildService(InternalBluetoothService::class.java, intent).create()
        AppHost.until { true }

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(NotificationId.PERMANENT.code)
        assertNotNull(shown)
        assertEquals(NotificationId.PERMANENT.code, shadowOf(controller.get()).lastForegroundNotificationId)
        val binder = InternalBluetoothBinder.Stub.asInterface(controller.get().onBind(intent))
        binder.setEnabled(true)
        // onDestroy ends the service's process (System.exit); its teardown before that ends the
        // session's work, which would otherwise run on into the next test's stopped Koin.
        InternalBluetoothService::class.java.getDeclaredMethod("stopListening")
            .apply { isAccessible = true }.invoke(controller.get())
    }

    /** Boot with a logged-in user but no seat product in the family: the service is not started. */
    @Test
    fun bootWithoutProductsStartsNoService() {
        val app = AppHost.app()
        AppHost.logIn()
        grant(app)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, SelteRixBootReceiver::class.java))
        val end = System.currentTimeMillis() + 2_000
        AppHost.until { System.currentTimeMillis() > end }

        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }
        assertFalse(InternalBluetoothService::class.java.name in started.toList())
    }
}
