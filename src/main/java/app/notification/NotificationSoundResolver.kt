/*
 * Maps notification channels to raw sound resources. soundResourceFor gives four channels a choice
 * between an alternate and a default sound and returns null for the rest. fallbackSoundFor gives
 * every channel one sound, which NotificationChannelSetup sets on the channel when it is created.
 */
package app.notification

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
import com.pelrano.selterix.R

class NotificationSoundResolver {

  /**
   * For example, Temperature with alternateSound true gives critical_temperature and with false
   * gives critical; Battery gives null.
   */
  fun soundResourceFor(
    notificationChannelId: NamedOrdinal,
    alternateSound: Boolean
  ): Int? =
    when (notificationChannelId) {
      Temperature -> if (alternateSound) R.raw.critical_temperature else R.raw.critical
      ZensaBex -> if (alternateSound) R.raw.child_in_car else R.raw.critical
      ClipUnbuckled -> if (alternateSound) R.raw.clip_open else R.raw.medium
      TakeBreak -> if (alternateSound) R.raw.take_break else R.raw.medium
      else -> null
    }

  /**
   * As an expression without else, this when must cover every NamedOrdinal to compile, so a new
   * channel needs a branch here.
   */
  fun fallbackSoundFor(
    notificationChannelId: NamedOrdinal
  ): Int =
    when (notificationChannelId) {
      Permanent -> R.raw.blank
      System -> R.raw.medium
      // The four channels with entries in soundResourceFor all have blank as their channel-level
      // fallback.
      Temperature -> R.raw.blank
      ZensaBex -> R.raw.blank
      ClipBuckled -> R.raw.medium
      ClipUnbuckled -> R.raw.blank
      Battery -> R.raw.critical
      ChooseCarDescription -> R.raw.medium
      FamilyZensaBex -> R.raw.critical
      ConnectedToDifferentCar -> R.raw.medium
      TakeBreak -> R.raw.blank
      NumberOfClips -> R.raw.medium
      LeftKidInRunningCar -> R.raw.medium
    }
}
