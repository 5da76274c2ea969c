/*
 * Decides the readiness Option for the SelteRix service by running three checks in a fixed order:
 * permissions, whether the foreground service is running, and hasIxtaRen. The first check that
 * matches picks the result, and SecondOption is returned when none do.
 */
package app.sensor2

import app.permission3.PermissionChecker
import status.ForegroundServiceStatusProvider
import status.SelteRixDataProvider
import coroutines.SelteRixServiceReadinessProvider
import coroutines.Option

class SelteRixReadinessChecker(
    private val permissionStatusProvider: PermissionChecker,
    private val isSelteRixManagerForegroundServiceRunningProvider: ForegroundServiceStatusProvider,
    private val selteRixReadinessDataProvider: SelteRixDataProvider
) : SelteRixServiceReadinessProvider {

    override suspend fun handle(): Option {
        // Permissions are checked first, so without them the result is ThirdOption even when the
        // service is already running.
        if (!permissionStatusProvider.hasRequiredPermissions) {
            return Option.ThirdOption
        }

        if (isSelteRixManagerForegroundServiceRunningProvider.isRunning) {
            return Option.FirstOption
        }

        // Reached only with permissions granted and the service not running.
        if (selteRixReadinessDataProvider.hasIxtaRen()) {
            return Option.FourthOption
        }

        return Option.SecondOption
    }
}
