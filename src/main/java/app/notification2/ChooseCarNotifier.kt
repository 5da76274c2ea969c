/*
 * Shows or removes a single notification tied to a mode: ModeOn posts it and ModeOff cancels it.
 * The notification opens the main screen with a dedicated action and disappears once tapped.
 */
package app.notification2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainActivity

import app.alert.channel.ChooseCarDescription
import app.alert.channel.NotificationId
import app.alerts.applyBrandedIcon
import app.extension.notifyIfPermittedWithTag
import app.extension.SoundUriProvider
import app.notification.NotificationSoundResolver
import app.selterix.command.ModeEvent
import app.selterix.command.ModeEvent.ModeOff
import app.selterix.command.ModeEvent.ModeOn

class ChooseCarNotifier(
    private val notificationManager: NotificationManagerCompat,
    private val notificationSoundHelper: NotificationSoundResolver,
    private val context: Context
) {

    private fun buildChooseCarNotification(): Notification {
        // Restricting the intent to this package and tagging it with CHOOSE_CAR_DESCRIPTION_ACTION
        // lets the main screen tell this launch apart from an ordinary one. The action also keeps
        // this pending intent distinct from others built with request code 0 from intents without
        // that action.
        val intent = MainActivity.createIntent(context)
            .setPackage(context.packageName)
            .setAction(CHOOSE_CAR_DESCRIPTION_ACTION)

        return NotificationCompat
            .Builder(context, ChooseCarDescription.name)
            .setContentTitle(context.getString(R.string.selterix_notification_title_android))
            .setContentText(context.getString(R.string.choose_car_notification_text))
            .applyBrandedIcon(R.drawable.ic_notification_multiple_vehicles)
            .setOngoing(false)
            .setOnlyAlertOnce(true) // not to repeat sound or vibration when notification is updated
            .setVibrate(null) // no vibration
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setSound(
                SoundUriProvider.uriFor(
                    notificationSoundHelper.fallbackSoundFor(ChooseCarDescription),
                    context
                )
            )
            .setAutoCancel(true)
            .build()
    }

    fun handle(request: ModeEvent) {
        // Posting and cancelling use the same empty tag and CHOOSE_CAR_DESCRIPTION id, so ModeOff
        // removes exactly the notification posted here. A second ModeOn replaces that notification
        // instead of adding another.
        when (request) {
            is ModeOn -> notificationManager.notifyIfPermittedWithTag(
                context,
                "",
                NotificationId.CHOOSE_CAR_DESCRIPTION.code,
                buildChooseCarNotification()
            )
            is ModeOff -> notificationManager.cancel("", NotificationId.CHOOSE_CAR_DESCRIPTION.code)
        }
    }

    companion object {
        /**
         * Public so code receiving the launch intent can compare its action with the one set here.
         */
        const val CHOOSE_CAR_DESCRIPTION_ACTION = "com.pelrano.selterix.CHOOSE_CAR_DESCRIPTION"
    }

}
