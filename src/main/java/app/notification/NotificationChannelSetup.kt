/*
 * Registers the app's notification channels with the system after removing old ones. initialize
 * runs three steps in order: it deletes a fixed list of legacy ids, then deletes every existing
 * channel except Permanent when the version checker reports an update, and then creates the alerts
 * group and each channel. createChannel turns a NamedOrdinal into a channel: its name is the
 * channel id, its ordinal is used as the string resource for the visible name, and its default
 * sound comes from NotificationSoundResolver's fallback. Android keeps a channel's sound and
 * importance once the channel exists, so deleting before creating is what lets new settings take
 * effect.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.channel.Battery
import app.alert.channel.ZensaBex
import app.alert.channel.ChooseCarDescription
import app.alert.channel.ClipBuckled
import app.alert.channel.ClipUnbuckled
import app.alert.channel.ConnectedToDifferentCar
import app.alert.channel.FamilyZensaBex
import app.alert.channel.LeftKidInRunningCar
import app.alert.channel.NamedOrdinal
import app.alert.channel.NumberOfClips
import app.alert.channel.Permanent
import app.alert.channel.System
import app.alert.channel.TakeBreak
import app.alert.channel.Temperature
import app.extension.SoundUriProvider
import com.pelrano.selterix.R
import version.check.VersionChecker

class NotificationChannelSetup(
  private val context: Context,
  private val notificationManager: NotificationManagerCompat,
  private val notificationSoundHelper: NotificationSoundResolver,
  private val isAppUpdated: VersionChecker
) {

  /**
   * Defaults are high importance, visible on the lock screen, and no group.
   */
  private fun createChannel(
    channelId: NamedOrdinal,
    importance: Int = NotificationManager.IMPORTANCE_HIGH,
    publicOnLockscreen: Boolean = true,
    groupId: String? = null,
    configure: NotificationChannel.() -> Unit = {}
  ) {
    val channel =
      NotificationChannel(
        channelId.name,
        context.getString(channelId.ordinal),
        importance
      )
    // The channel-level sound is the resolver's fallback for this id, played with the platform's
    // default notification audio attributes.
    channel.setSound(
      SoundUriProvider
        .uriFor(soundId = notificationSoundHelper.fallbackSoundFor(channelId), context = context),
      Notification.AUDIO_ATTRIBUTES_DEFAULT
    )
    groupId?.let(channel::setGroup)
    if (publicOnLockscreen) {
      channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
    // Runs after the defaults, so it can override them; for example, Permanent's setSound(null,
    // null) replaces the fallback sound set above.
    channel.configure()
    notificationManager.createNotificationChannel(channel)
  }

  private fun createChannels() {
    // The group is created before the channels that name "alerts" as their group.
    notificationManager.createNotificationChannelGroup(
      NotificationChannelGroup(
        "alerts",
        context.getString(R.string.notification_channel_group_alerts_name)
      )
    )
    // Permanent is the only channel with default importance, lock-screen visibility left unset,
    // and no sound, vibration or lights.
    createChannel(
      Permanent,
      importance = NotificationManager.IMPORTANCE_DEFAULT,
      publicOnLockscreen = false,
    ) {
      enableVibration(false)
      enableLights(false)
      setSound(null, null)
    }

    // System joins no group and keeps every default.
    createChannel(System)
    createChannel(
      Temperature,
      groupId = "alerts"
    ) {
      // Temperature, ZensaBex, ClipUnbuckled and TakeBreak are the channels allowed to sound
      // through Do Not Disturb.
      setBypassDnd(true)
    }
    createChannel(
      ZensaBex,
      groupId = "alerts"
    ) {
      setBypassDnd(true)
    }
    createChannel(ClipBuckled, groupId = "alerts")
    createChannel(ClipUnbuckled, groupId = "alerts") {
      setBypassDnd(true)
    }

    createChannel(
      Battery,
      groupId = "alerts"
    )

    createChannel(
      FamilyZensaBex,
      groupId = "alerts"
    )

    createChannel(
      ChooseCarDescription,
      groupId = "alerts"
    )
    createChannel(
      TakeBreak,
      groupId = "alerts"
    ) {
      setBypassDnd(true)
    }
    createChannel(
      NumberOfClips,
      groupId = "alerts"
    )
    createChannel(
      ConnectedToDifferentCar,
      groupId = "alerts"
    )
    createChannel(
      LeftKidInRunningCar,
      groupId = "alerts"
    )
  }

  suspend fun initialize() {
    deleteLegacyChannels()
    deleteStaleChannels()
    createChannels()
  }

  private suspend fun deleteStaleChannels() {
    // Permanent is spared, so it keeps its user settings across updates while every other channel
    // is rebuilt by createChannels.
    if (isAppUpdated.isUpdateAvailable()) {
      notificationManager.notificationChannels
        .filter { it.id != Permanent.name }
        .forEach { alertChannel ->
          deleteChannel(alertChannel.id)
        }
    }
  }

  private fun deleteChannel(id: String) {
    try {
      notificationManager.deleteNotificationChannel(id)
    } catch (e: SecurityException) {
      // Only a SecurityException whose message contains this text is swallowed; any other one is
      // rethrown, and so is one with a null message, because null != true.
      if (e.message?.contains("Not allowed to delete channel") != true) {
        throw e
      }
    }
  }

  private fun deleteLegacyChannels() {
    // These ids are deleted on every initialize.
    for (legacyChannelId in listOf(
      "important",
      "child_hot",
      "child_cold",
      "clip_open",
      "critical",
      "important_v2",
      "medium_important"
    )) {
      deleteChannel(legacyChannelId)
    }
  }

  companion object
}
