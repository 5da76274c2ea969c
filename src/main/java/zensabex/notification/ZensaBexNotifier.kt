/*
 * Posts the child-alone alert and keeps it escalating on a timer. handle sends SetChildSchedule to
 * handleNewAlarm, which works out the current step from the clock, posts the alert and schedules
 * an alarm for the next step. The in-process alarmReceiver then repeats that post and schedule on
 * each alarm. All steps share one notification id and one broadcast PendingIntent, so each post
 * replaces the alert on screen and each schedule replaces the pending alarm. Alarms are only heard
 * after registerReceiver, and unregisterReceiver must pair with it.
 */
package zensabex.notification

import app.alerts.ZensaBexReceiver
import app.alerts.applyBrandedIcon
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.alert.channel.ZensaBex
import app.alert.channel.NotificationId
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.splash.SplashActivity
import app.selterix.command.ChildScheduleCommand
import app.selterix.command.NotificationTimestamp
import app.extension.SoundUriProvider
import app.extension.notifyIfPermitted
import app.extension.scheduleAlarm
import java.time.Clock
import app.notification.AlertSoundPlayer
import app.notification.NotificationSoundResolver

/**
 * Drives the repeating child-alone alert. Each post schedules an alarm whose broadcast posts the
 * next step and schedules the one after, until CancelZensaBex.
 */
class ZensaBexNotifier(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val notificationSoundPlayer: AlertSoundPlayer,
    private val notificationActionReceiver: ZensaBexReceiver,
    private val alarmManager: AlarmManager,
    private val clock: Clock,
    private val zensaBexSequenceCalculator: ZensaBexDelayCalculator,
    private val notificationSoundHelper: NotificationSoundResolver
) : ZensaBexNotificationHandler {

    /**
     * The body text depends on the step (0, 1, or any later step) and on whether a non-blank
     * address is known.
     */
    private fun buildNotification(
        zensaBex: ZensaBexPendingAlarmData,
        onlyAlertOnce: Boolean
    ): Notification {
        val mainActivityIntent = SplashActivity.createIntent(context)
        // A blank address string uses the no-location text, yet the map action below depends only
        // on addressGps being non-null.
        val addressString = zensaBex.addressGps?.toString()
        val names = zensaBex.childNames.joinToString(", ")
        val body = when (zensaBex.sequence) {
            0 -> when {
                addressString.isNullOrBlank() -> {
                    context.getString(R.string.notification_child_alone_first_no_location, names)
                }
                else -> {
                    context.getString(
                        R.string.notification_child_alone_first_with_location,
                        names,
                        addressString
                    )
                }
            }
            1 -> when {
                addressString.isNullOrBlank() -> {
                    context.getString(
                        R.string.notification_child_alone_second_no_location,
                        names
                    )
                }
                else -> {
                    context.getString(
                        R.string.notification_child_alone_second_with_location,
                        names,
                        addressString
                    )
                }
            }
            else -> when {
                addressString.isNullOrBlank() -> {
                    context.getString(
                        R.string.notification_child_alone_other_no_location,
                        names
                    )
                }
                else -> {
                    context.getString(
                        R.string.notification_child_alone_other_with_location,
                        names,
                        addressString
                    )
                }
            }
        }
        // The disable action is always present, whatever the step.
        val disableAction = NotificationCompat.Action.Builder(
            R.drawable.ic_disabled_child_alone,
            context.resources.getString(R.string.child_alone_notification_disable_action),
            notificationActionReceiver.createDisableIntent()
        ).build()

        // Auto-cancel is off, so tapping keeps the alert; swiping it away fires the acknowledge
        // intent with the zensaBexId.
        return NotificationCompat.Builder(
            context,
            ZensaBex.name
        )
            .setContentTitle(context.getString(R.string.selterix_notification_title_android))
            .setContentText(body)
            .applyBrandedIcon(R.drawable.ic_notification_location_error)
            .setColor(ContextCompat.getColor(context, R.color.reddish_pink))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            )
            .setAutoCancel(false)
            .setOnlyAlertOnce(onlyAlertOnce)
            .setDeleteIntent(
                notificationActionReceiver.createAcknowledgeIntent(zensaBex.zensaBexId)
            )
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    mainActivityIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setSound(
                SoundUriProvider.soundUriFor(
                    notificationSoundHelper.fallbackSoundFor(ZensaBex),
                    context
                )
            )
            .addAction(disableAction)
            .apply {
                // The open-map action is added only when GPS data exists.
                zensaBex.addressGps?.let {
                    addAction(
                        NotificationCompat.Action.Builder(
                            R.drawable.ic_map,
                            context.resources.getString(R.string.notification_forgotten_kid_open_maps_android),
                            notificationActionReceiver.createOpenMapIntent(zensaBex)
                        ).build()
                    )
                }
            }
            .build()
    }

    /**
     * PendingIntent identity ignores extras, so calling this with no argument matches whatever
     * alarm is pending; the cancel paths rely on that.
     */
    private fun createAlarmIntent(zensaBex: ZensaBexPendingAlarmData? = null): PendingIntent {
        val intent = Intent(CHILD_ALONE_ALARM_ACTION)
            .apply {
                zensaBex?.writeToIntent(this)
            }
            .apply {
                // Setting the package keeps the broadcast inside this app, where the non-exported
                // receiver can get it.
                setPackage(context.packageName)
            }

        // The fixed ALARM_ID request code and FLAG_CANCEL_CURRENT mean each new alarm intent
        // replaces the previous one with fresh extras.
        return PendingIntent.getBroadcast(
            context,
            ALARM_ID,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun cancelNotification() {
        notificationManager.cancel(NotificationId.FORGOTTEN_KID.code)
    }

    /**
     * Each alarm delivers data whose sequence was already raised by scheduleAlarm, posts it with
     * sound, and then schedules the step after it.
     */
    private val alarmReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                CHILD_ALONE_ALARM_ACTION -> {
                    val zensaBex = ZensaBexPendingAlarmData.fromIntent(intent)
                    val notification = buildNotification(
                        zensaBex,
                        false
                    )
                    postNotification(
                        notification,
                        zensaBex.spokenNotificationsEnabled,
                        false
                    )

                    // For example, step 1 firing at T+120000 gives cumulativeDelay(1, T) =
                    // T+180000 as the time for step 2.
                    val scheduleTime = zensaBexSequenceCalculator.cumulativeDelay(
                        zensaBex.sequence,
                        zensaBex.firstNotificationTimestamp
                    )
                    // No explicit cancel is needed here because FLAG_CANCEL_CURRENT already
                    // replaces the pending intent.
                    scheduleAlarm(zensaBex, scheduleTime, false)
                }
            }
        }
    }

    /**
     * millis is an absolute time from cumulativeDelay, and the copied data carries sequence+1
     * because the alarm shows the next step.
     */
    private fun scheduleAlarm(
        zensaBex: ZensaBexPendingAlarmData,
        millis: Long,
        cancelExisting: Boolean
    ) {
        if (cancelExisting) {
            alarmManager.cancel(createAlarmIntent())
        }
        alarmManager.scheduleAlarm(
            millis,
            createAlarmIntent(zensaBex.copy(sequence = zensaBex.sequence + 1))
        )
    }

    /**
     * For a SilentUpdate arriving 150 s after the first notification, sequenceFor gives step 1,
     * which is shown quietly, and step 2 is scheduled for T+180000.
     */
    private fun handleNewAlarm(request: ChildScheduleCommand.SetChildSchedule) {
        val zensaBex = ZensaBexPendingAlarmData(
            request.childNames,
            request.spokenNotificationsEnabled,
            request.addressGps,
            zensaBexSequenceCalculator
                .sequenceFor(
                    request.scheduleType,
                    clock.millis()
                ),
            request.zensaBexId,
            request.scheduleType.firstNotificationTimestamp
        )
        // A silent update suppresses the played sound and repeat alerting, and it also clears any
        // pending alarm before rescheduling.
        val onlyAlertOnce = request.scheduleType is NotificationTimestamp.SilentUpdate
        postNotification(
            buildNotification(
                zensaBex,
                onlyAlertOnce
            ),
            request.spokenNotificationsEnabled,
            onlyAlertOnce
        )

        val scheduleTime = zensaBexSequenceCalculator.cumulativeDelay(
            zensaBex.sequence,
            request.scheduleType.firstNotificationTimestamp
        )
        scheduleAlarm(zensaBex, scheduleTime, onlyAlertOnce)
    }

    private fun postNotification(
        notification: Notification,
        spokenNotificationsEnabled: Boolean,
        isSilentUpdate: Boolean
    ) {
        // The sound is played through the separate player, in addition to the sound set on the
        // notification.
        if (!isSilentUpdate) {
            // A null sound resource means nothing is played.
            notificationSoundHelper.soundResourceFor(ZensaBex, spokenNotificationsEnabled)
                ?.let { soundId ->
                    notificationSoundPlayer.playAlertSound(
                        SoundUriProvider.soundUriFor(
                            soundId,
                            context
                        )
                    )
                }
        }

        notificationManager.notifyIfPermitted(
            context,
            NotificationId.FORGOTTEN_KID.code,
            notification
        )
    }

    override fun handle(request: ChildScheduleCommand) {
        when (request) {
            is ChildScheduleCommand.SetChildSchedule -> {
                handleNewAlarm(request)
            }
            is ChildScheduleCommand.CancelZensaBex -> {
                // The shown alert and the pending alarm must both be cleared, or the alarm would
                // post the alert again.
                cancelNotification()
                alarmManager.cancel(createAlarmIntent())
            }
        }
    }

    fun registerReceiver() {
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from this app.
        ContextCompat.registerReceiver(
            context,
            alarmReceiver,
            IntentFilter().apply {
                addAction(CHILD_ALONE_ALARM_ACTION)
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun unregisterReceiver() {
        // Android throws if the receiver is not registered, so call this only once, after
        // registerReceiver.
        context.unregisterReceiver(alarmReceiver)
    }

    companion object {
        /**
         * One fixed request code means at most one alarm is pending at a time.
         */
        private const val ALARM_ID = 116
        private const val CHILD_ALONE_ALARM_ACTION = "com.pelrano.selterix.CHILD_ALONE_ALARM_ACTION"
    }

}
