/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged, and when its parsed
 * type is "FAMILY_NOTIFIED" the forgotten-kid family notification is shown. FcmSyncHandler then
 * gets the message, and only a message it does not consume is turned into an intent and broadcast
 * within this app's package. New tokens are stored and synced on an IO coroutine scope that
 * onDestroy cancels.
 */
package com.pelrano.selterix.service

import timber.log.Timber
import androidx.core.app.NotificationManagerCompat
import app.alert.channel.NotificationId
import app.bluetooth3.ForgottenKidNotificationBuilder
import app.extension.notifyIfPermitted
import app.fcm.FcmSyncHandler
import app.notification.FcmMessageRouter
import app.push.PushTokenRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessagingService : FirebaseMessagingService(), KoinComponent {
    private val settings: ForgottenKidNotificationBuilder by inject<ForgottenKidNotificationBuilder>()
    private val notificationManager: NotificationManagerCompat by inject<NotificationManagerCompat>()
    private val messageRouter: FcmSyncHandler by inject<FcmSyncHandler>()
    private val tokenRepository: PushTokenRepository by inject<PushTokenRepository>()
    /**
     * Owned by this service; cancelling it in onDestroy also cancels a token sync that is still
     * running.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override fun onDestroy() {
        coroutineScope.cancel()

        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Timber.d("Firebase message received with body: ${message.notification?.body}")
        Timber.d("Firebase message received with data: ${message.data}")
        Timber.d("Firebase message received with type: ${FcmMessageRouter.parseType(message)}")
        Timber.d("Firebase message received with clickAction: ${message.notification?.clickAction}")

        // The notification is posted before the handler below runs, whatever that handler does, so
        // a FAMILY_NOTIFIED message can still be consumed or broadcast afterwards.
        if (FcmMessageRouter.parseType(message) == "FAMILY_NOTIFIED") {
            notificationManager.notifyIfPermitted(
                context = this,
                notificationId = NotificationId.FORGOTTEN_KID_FAMILY.code,
                notification = settings.buildForgottenKidNotification(),
            )
        }

        // A true result means the handler consumed the message, and no broadcast is sent.
        if (messageRouter.handleRemoteMessage(message)) return

        // setPackage limits delivery to receivers in this app. A null result from buildIntent
        // means nothing is sent.
        val intent = FcmMessageRouter.buildIntent(message)?.setPackage(applicationContext.packageName) ?: return
        applicationContext.sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        coroutineScope.launch {
            try {
                // A failure is only logged and is not retried here.
                tokenRepository.storeTokenAndSync(token)

                Timber.d("New Firebase (FCM) token stored")
            } catch (e: Exception) {
                Timber.e(e, "Error while storing new Firebase (FCM) token")
            }
        }
    }
}
