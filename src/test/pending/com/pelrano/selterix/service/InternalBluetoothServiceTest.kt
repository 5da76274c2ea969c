// Pending: move to src/test/java/com/pelrano/selterix/service/ once InternalBluetoothService is in the build
// (it waits on BluetoothPresenter, ProjectorPresenter, ConnectionNotifier, PowerSaveModeReceiver, SplashActivity).
package com.pelrano.selterix.service

import android.app.ActivityManager
import android.app.Application
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.permission3.PermissionChecker
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class InternalBluetoothServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    private fun runIn(processName: String) {
        val info = ActivityManager.RunningAppProcessInfo(processName, Process.myPid(), arrayOf(app.packageName))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))
    }

    /** App asks this to tell the service's own process (android:process) from the UI process. */
    @Test
    fun isServiceRunningOnlyInTheServiceProcess() {
        runIn("${app.packageName}:InternalBluetoothService")
        assertTrue(InternalBluetoothService.isServiceRunning(app))
        runIn(app.packageName)
        assertFalse(InternalBluetoothService.isServiceRunning(app))
    }

    /** Without the Bluetooth and location permissions the service stops itself on start. */
    @Test
    fun serviceStopsItselfWithoutPermissions() {
        startKoin {
            androidContext(app)
            modules(module { single { PermissionChecker(app) } })
        }
        val service = Robolectric.buildService(InternalBluetoothService::class.java).create().get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
