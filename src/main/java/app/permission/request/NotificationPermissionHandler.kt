package app.permission.request

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.NotificationManagerCompat
import app.permission.PermissionChecker
import app.permission2.PermissionState.ASKED_NEED_EXPLAIN
import app.permission2.PermissionState.DENIED_PERMANENTLY
import app.permission2.PermissionState.GRANTED
import app.permission2.PermissionState.NOT_ASKED
import app.permission2.PermissionStatusChecker
import app.prerequisite.PermissionHandler
import app.prerequisites2.NotificationLaunchers
import app.variant.MotionVariant

/**
 * A [PermissionHandler] that manages [POST_NOTIFICATIONS] permission.
 *
 * See also [NotificationManager]
 */
class NotificationPermissionHandler(
    private val permissionStateProvider: PermissionStatusChecker,
    private val storage: PermissionChecker

) : PermissionHandler {

    /**
     * Creates a set of [ActivityResultLauncher]s for the [POST_NOTIFICATIONS] permission.
     *
     * @param caller The [ActivityResultCaller] to register the launchers with.
     * @param onChange Called whenever one of the launchers returns a result.
     */
    fun createLauncherSet(
        caller: ActivityResultCaller,
        onChange: () -> Unit,
    ): NotificationLaunchers {
        // registerForActivityResult must run before the caller reaches STARTED. Results are
        // ignored and onChange lets the caller re-read the state.
        return NotificationLaunchers(
            goToNotificationSettings = caller.registerForActivityResult(
                NotificationSettingsContract()
            ) { onChange() },

            askPermission = caller.registerForActivityResult(
                RequestMultiplePermissions()
            ) { onChange() }
        )
    }


    suspend fun checkRequiredPermissionState(context: Context): MotionVariant {

        // Before API 33, POST_NOTIFICATIONS is not a runtime permission. Only the app's
        // notification switch is read, so the result is BralaTecC or BralaTecA.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) MotionVariant.BralaTecC else MotionVariant.BralaTecA
        } else {
            val state = permissionStateProvider.getPermissionStatus(context, POST_NOTIFICATIONS)
            when (state) {
                GRANTED -> MotionVariant.BralaTecC
                NOT_ASKED -> MotionVariant.BralaTecD
                ASKED_NEED_EXPLAIN -> MotionVariant.BralaTecB
                DENIED_PERMANENTLY -> MotionVariant.BralaTecA
            }
        }
    }

    /**
     * If permission is not granted, the appropriate launcher is launched based on the [SDK_INT].
     */
    suspend fun trigger(context: Context, launchers: NotificationLaunchers) {
        val state = checkRequiredPermissionState(context)

        when (state) {
            is MotionVariant.BralaTecC -> return
            is MotionVariant.BralaTecD, is MotionVariant.BralaTecB -> {

                // Below API 33 there is no runtime dialog for notifications, so settings is the
                // only path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    launchers.goToNotificationSettings.launch(Unit)
                } else {
                    storage.requestGrant(POST_NOTIFICATIONS)
                    launchers.askPermission.launch(arrayOf(POST_NOTIFICATIONS))
                }
            }

            is MotionVariant.BralaTecA -> {
                // After a permanent denial the request dialog is not shown again, so this opens
                // notification settings on every API level.
                launchers.goToNotificationSettings.launch(Unit)
            }

        }
    }

    /**
     * A custom [ActivityResultContract] that opens the app's notification settings.
     * The result is ignored.
     */
    class NotificationSettingsContract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent().apply {
                // EXTRA_APP_PACKAGE selects which app's notification settings open. "app_package"
                // and "app_uid" are sent alongside it.
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }

        /**
         * Every result code maps to Unit, including a cancel or back press, so onChange runs
         * however the settings screen is left.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            Unit
    }

}
