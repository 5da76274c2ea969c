// Stand-in for Firebase App Distribution (firebase-appdistribution), which is not served here.
// Only the members the app calls. There is no tester service to reach: signing in is kept on the
// device, no newer release is ever known, and feedback prompts are posted as local notifications.
package com.google.firebase.appdistribution

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseAppDistribution private constructor(private val context: Context) {

    var isTesterSignedIn: Boolean = false
        private set

    fun signInTester(): Task<Void> {
        isTesterSignedIn = true
        return Tasks.forResult(null)
    }

    /** Completes with null: no release newer than the installed one is known. */
    fun checkForNewRelease(): Task<AppDistributionRelease?> =
        if (isTesterSignedIn) {
            Tasks.forResult(null)
        } else {
            Tasks.forException(IllegalStateException("Tester is not signed in"))
        }

    fun updateApp(): UpdateTask = UpdateTask(UpdateStatus.NEW_RELEASE_NOT_AVAILABLE)

    /**
     * No content intent is set, so tapping the notification does nothing here. The SDK's feedback
     * notification starts its feedback flow when tapped.
     */
    fun showFeedbackNotification(infoText: CharSequence, interruptionLevel: InterruptionLevel) {
        val manager = NotificationManagerCompat.from(context)
        val importance = when (interruptionLevel) {
            InterruptionLevel.HIGH -> NotificationManager.IMPORTANCE_HIGH
        }
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Feedback", importance))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("Send feedback")
            .setContentText(infoText)
            .build()
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(NOTIFICATION_ID, notification)
            } catch (denied: SecurityException) {
                // POST_NOTIFICATIONS was revoked after the caller checked it.
            }
        }
    }

    companion object {
        private const val CHANNEL_ID = "app_distribution_feedback"
        private const val NOTIFICATION_ID = 0x4644

        @Volatile
        private var instance: FirebaseAppDistribution? = null

        @JvmStatic
        fun getInstance(): FirebaseAppDistribution =
            instance ?: synchronized(this) {
                instance ?: FirebaseAppDistribution(FirebaseApp.getInstance().applicationContext)
                    .also { instance = it }
            }
    }
}

enum class InterruptionLevel { HIGH }

enum class UpdateStatus {
    PENDING,
    DOWNLOADING,
    DOWNLOADED,
    DOWNLOAD_FAILED,
    INSTALL_CANCELED,
    INSTALL_FAILED,
    REDIRECTED_TO_PLAY,
    NEW_RELEASE_NOT_AVAILABLE,
    NEW_RELEASE_CHECK_FAILED,
    UPDATE_CANCELED,
}

class UpdateProgress(val updateStatus: UpdateStatus)

class AppDistributionRelease(val versionCode: Long, val releaseNotes: String?)

fun interface OnProgressListener {
    fun onProgressUpdate(updateProgress: UpdateProgress)
}

/**
 * An update that has already reached [finalStatus]: each progress listener hears that status once,
 * and the task itself is complete.
 */
class UpdateTask internal constructor(private val finalStatus: UpdateStatus) : Task<Void>() {
    private val task: Task<Void> = TaskCompletionSource<Void>().apply { setResult(null) }.task

    /**
     * The listener is called at once on the caller's thread with the final status. The SDK instead
     * reports progress to its listeners as the update goes on.
     */
    fun addOnProgressListener(listener: OnProgressListener): UpdateTask = apply {
        listener.onProgressUpdate(UpdateProgress(finalStatus))
    }

    override fun addOnFailureListener(p0: com.google.android.gms.tasks.OnFailureListener) = apply { task.addOnFailureListener(p0) }
    override fun addOnFailureListener(p0: android.app.Activity, p1: com.google.android.gms.tasks.OnFailureListener) = apply { task.addOnFailureListener(p0, p1) }
    override fun addOnFailureListener(p0: java.util.concurrent.Executor, p1: com.google.android.gms.tasks.OnFailureListener) = apply { task.addOnFailureListener(p0, p1) }
    override fun addOnSuccessListener(p0: com.google.android.gms.tasks.OnSuccessListener<in Void>) = apply { task.addOnSuccessListener(p0) }
    override fun addOnSuccessListener(p0: android.app.Activity, p1: com.google.android.gms.tasks.OnSuccessListener<in Void>) = apply { task.addOnSuccessListener(p0, p1) }
    override fun addOnSuccessListener(p0: java.util.concurrent.Executor, p1: com.google.android.gms.tasks.OnSuccessListener<in Void>) = apply { task.addOnSuccessListener(p0, p1) }
    override fun getException(): Exception? = task.exception
    override fun getResult(): Void? = task.result
    override fun <X : Throwable> getResult(p0: Class<X>): Void? = task.getResult(p0)
    override fun isCanceled(): Boolean = task.isCanceled
    override fun isComplete(): Boolean = task.isComplete
    override fun isSuccessful(): Boolean = task.isSuccessful
}
