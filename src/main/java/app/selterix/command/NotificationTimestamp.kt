/*
 * Wraps the timestamp of a first notification, tagged either as that first notification itself or
 * as a silent update that keeps the same first timestamp.
 */
package app.selterix.command

public sealed class NotificationTimestamp(private val timestamp: Long) {
  public abstract val firstNotificationTimestamp: Long

  public data class FirstNotification(override val firstNotificationTimestamp: Long) :
      NotificationTimestamp(firstNotificationTimestamp)

  public data class SilentUpdate(override val firstNotificationTimestamp: Long) :
      NotificationTimestamp(firstNotificationTimestamp)
}
