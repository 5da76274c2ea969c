/*
 * Builds the ongoing warning notifications for Bluetooth off, location off and location
 * permissions off. There is one public method per case, and all three go through one private
 * builder. The cases differ only in message string and icon. Title, channel, sound, tap target and
 * ongoing flags are shared, and PrerequisiteNotifier posts the results under its own ids.
 */
package prerequisite.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import app.alert.channel.ConnectedToDifferentCar
import app.alert.channel.System
import app.alerts.applyBrandedIcon
import app.extension.SoundUriProvider
import app.notification.NotificationSoundResolver
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.permission.NotificationPermissionsActivity

class PrerequisiteNotificationFactory(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundResolver,
) {
    private fun buildNotification(
        @StringRes messageRes: Int,
        @DrawableRes iconRes: Int,
    ): Notification {
        val intent = NotificationPermissionsActivity.createIntent(context)
        // Request code 0 with the same intent for every case means all three notifications share
        // one PendingIntent. FLAG_UPDATE_CURRENT refreshes that entry instead of keeping stale
        // extras, and FLAG_IMMUTABLE gives the explicit mutability that recent Android versions
        // require.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // Posts on the channel whose id is the name of System, so that channel has to exist before
        // this shows on Android 8 and later.
        val builder =
            NotificationCompat.Builder(context, System.name)
                .setContentTitle(context.getString(R.string.warning))
                .setContentText(context.getString(messageRes))

        // The message is set twice, as collapsed content text and as BigTextStyle, so a long
        // message is not cut to one line when expanded. The sound is the resolver's fallback for
        // ConnectedToDifferentCar. Being ongoing and not auto-cancelled, the notification stays
        // after a tap until it is cancelled by its id.
        return builder
            .applyBrandedIcon(iconRes)
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(messageRes)))
            .setContentIntent(pendingIntent)
            .setSound(SoundUriProvider.uriFor(notificationSoundHelper.fallbackSoundFor(ConnectedToDifferentCar), context))
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
    }

    fun bluetoothOffNotification(): Notification =
        buildNotification(
            messageRes = R.string.notification_bluetooth_off_description_android,
            iconRes = R.drawable.ic_notification_bluetooth_off_warning,
        )

    fun locationPermissionsOffNotification(): Notification =
        buildNotification(
            messageRes = R.string.notification_location_permissions_off_description_android,
            iconRes = R.drawable.ic_notification_location_error,
        )

    fun locationOffNotification(): Notification =
        buildNotification(
            messageRes = R.string.notification_location_off_description_android,
            iconRes = R.drawable.ic_notification_location_warning,
        )
}
