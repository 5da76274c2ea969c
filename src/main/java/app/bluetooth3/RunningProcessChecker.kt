/*
 * Reports isRunning as true only when ActivityManager lists a process whose name ends with
 * ":InternalBluetoothService". It is false when the system service or the process list is
 * unavailable, because the null list compared with true gives false.
 */
package app.bluetooth3

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat
import status.ForegroundServiceStatusProvider

/**
 * Checks whether the internal Bluetooth service process is running.
 */
class RunningProcessChecker(private val context: Context) : ForegroundServiceStatusProvider {
    override val isRunning: Boolean
        get() {
            val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
                    ?: return false
            return activityManager.runningAppProcesses?.any {
                it.processName.endsWith(":InternalBluetoothService")
            } == true
        }
}
