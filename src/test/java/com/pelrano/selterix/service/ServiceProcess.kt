package com.pelrano.selterix.service

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.pelrano.selterix.App
import com.pelrano.selterix.AppHost
import org.robolectric.Shadows.shadowOf

/**
 * InternalBluetoothService runs in its own process (manifest: ":InternalBluetoothService"), where
 * the system creates App anew and App loads the service's Koin modules. Here: the same JVM takes
 * that process name and a new App starts, as the system would start it there.
 */
object ServiceProcess {
    fun start(app: Application) {
        AppHost.stop()
        // A new process has no DataStore file open yet.
        val files = Class.forName("androidx.datastore.core.FileStorage").getDeclaredField("activeFiles")
        (files.apply { isAccessible = true }.get(null) as MutableSet<*>).clear()
        val name = "${app.packageName}:InternalBluetoothService"
        val process = ActivityManager.RunningAppProcessInfo(name, Process.myPid(), arrayOf(app.packageName))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        val fresh = App()
        Application::class.java.getDeclaredMethod("attach", Context::class.java)
            .apply { isAccessible = true }.invoke(fresh, app.baseContext)
        fresh.onCreate()
    }
}
