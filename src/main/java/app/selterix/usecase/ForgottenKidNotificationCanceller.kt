/*
 * Dismisses the forgotten-kid notification by cancelling the id code it was posted under.
 */
package app.selterix.usecase

import androidx.core.app.NotificationManagerCompat
import app.alert.channel.NotificationId

class ForgottenKidNotificationCanceller(
    private val notificationManagerCompat: NotificationManagerCompat,
) {
    fun cancelForgottenKidNotification() {
        notificationManagerCompat.cancel(NotificationId.FORGOTTEN_KID.code)
    }
}
