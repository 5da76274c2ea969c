/*
 * Looks up this process's name by matching its pid among running app processes, returning an empty
 * string when no match can be found.
 */
package app.tools

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.core.content.ContextCompat

internal object ProcessNameProvider {
    fun getProcessName(context: Context): String {
        val myPid = Process.myPid()
        return ContextCompat.getSystemService(context, ActivityManager::class.java)
            ?.runningAppProcesses
            ?.firstOrNull { it.pid == myPid }?.processName
            .orEmpty()
    }
}
