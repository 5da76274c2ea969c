/*
 * Combines two checks: the readiness provider's result is consulted first, and only if it passes
 * does the prerequisite status for the held context decide.
 */
package aldedex

import android.content.Context
import app.permission.PermissionRequester
import coroutines.SelteRixServiceReadinessProvider
import coroutines.Option

class ReadinessChecker(
    private val selteRixServiceReadinessProvider: SelteRixServiceReadinessProvider,
    private val prerequisiteManager: PermissionRequester,
    private val context: Context
) {
    suspend fun isReady(): Boolean {
        val bluetoothStatus = selteRixServiceReadinessProvider.handle()
        // Only ThirdOption blocks; any other Option value falls through to the prerequisite check.
        if (bluetoothStatus is Option.ThirdOption) {
            return false
        }

        return prerequisiteManager.checkStatus(context).arePrerequisitesMet
    }
}
