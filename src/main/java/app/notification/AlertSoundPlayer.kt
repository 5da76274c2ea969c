/*
 * Plays one sound once on the alarm stream, at that stream's maximum volume. The current alarm
 * volume is read first, then the stream is raised. The previous level is restored in one of two
 * places: in the completion listener after playback ends, or in the catch block if setup, prepare
 * or start throws.
 */
package app.notification

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import logging.Logger

class AlertSoundPlayer(
  private val context: Context,
  private val audioManager: AudioManager
) {

  fun playAlertSound(soundUri: Uri) {
    val mediaPlayer = MediaPlayer()
    // Captured before the volume change so it can be put back afterwards.
    val originalVolume =
      audioManager.getStreamVolume(
        AudioManager.STREAM_ALARM
      )
    val alarmVolume =
      audioManager.getStreamMaxVolume(
        AudioManager.STREAM_ALARM
      )
    try {
      // FLAG_REMOVE_SOUND_AND_VIBRATE stops the volume change from making its own feedback sound
      // or vibration.
      audioManager.setStreamVolume(
        AudioManager.STREAM_ALARM,
        alarmVolume,
        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
      )
      mediaPlayer.setVolume(1f, 1f)
      mediaPlayer.setDataSource(context, soundUri)
      mediaPlayer.setAudioAttributes(
        AudioAttributes.Builder()
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .setUsage(AudioAttributes.USAGE_ALARM)
          .build()
      )

      mediaPlayer.isLooping = false
      // Restore the alarm volume once playback has finished
      mediaPlayer.setOnCompletionListener { _: MediaPlayer? ->
        mediaPlayer.release()
        audioManager.setStreamVolume(
          AudioManager.STREAM_ALARM,
          originalVolume,
          AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
      }
      // prepare is synchronous and blocks the calling thread until the source is ready.
      mediaPlayer.prepare()
      mediaPlayer.start()
    } catch (exception: Exception) {
      Logger.logException(exception)
      // Each call owns its player, so it is released here and never used again.
      mediaPlayer.release()
      audioManager.setStreamVolume(
        AudioManager.STREAM_ALARM,
        originalVolume,
        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
      )
    }
  }
}
