// Stand-in for com.jakewharton:process-phoenix (not served here): only the check App makes.
package com.jakewharton.processphoenix

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessPhoenix {
    /** True in the separate ":phoenix" process that restarts the app, where App sets nothing up. */
    @JvmStatic
    fun isPhoenixProcess(context: Context): Boolean {
        val pid = Process.myPid()
        val manager = context.getSystemService(ActivityManager::class.java) ?: return false
        return manager.runningAppProcesses.orEmpty()
            .any { it.pid == pid && it.processName.endsWith(":phoenix") }
    }
}
