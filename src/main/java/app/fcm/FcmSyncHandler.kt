/*
 * Routes incoming Firebase messages by type to background sync work. Named-device actions queue a
 * family-data sync worker that waits for a network connection. The soothing state update asks
 * EvreRoSync for a sync. handleRemoteMessage returns whether this class handled the type.
 */
package app.fcm

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.notification.FcmMessageRouter
import com.pelrano.selterix.data.fcmdatasync.worker.SyncFamilyDataWorker
import com.google.firebase.messaging.RemoteMessage
import soothing.sync.EvreRoSync

class FcmSyncHandler(
    private val workManager: WorkManager,
    private val syncEvreRoStateWithBackendWorkerBuilder: EvreRoSync
) {

    companion object {
        private val namedDeviceActions = arrayOf(
            "NAMED_DEVICE_ADD",
            "NAMED_DEVICE_ASSIGN",
            "NAMED_DEVICE_UPDATE_SETTINGS",
            "NAMED_DEVICE_REMOVE"
        )
        private val evreRoActions = arrayOf(
            "SOOTHING_HANDLE_STATE_UPDATE"
        )

        private val connectedConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    private fun enqueueFamilyDataSync() {

        val request = OneTimeWorkRequest.Builder(SyncFamilyDataWorker::class.java)
            .setConstraints(connectedConstraints)
            .build()
        // With REPLACE and the worker's class name as the unique key, each new device message
        // cancels any unfinished family sync and queues a fresh one. A burst of messages therefore
        // leaves one pending sync.
        workManager.enqueueUniqueWork(
            SyncFamilyDataWorker::class.java.simpleName,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    private fun syncEvreRoState() {
        syncEvreRoStateWithBackendWorkerBuilder.requestSync()
    }

    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        // Any type that is in neither array falls to else and returns false.
        return when (FcmMessageRouter.parseType(remoteMessage)) {
            in namedDeviceActions -> {
                enqueueFamilyDataSync()
                true
            }

            in evreRoActions -> {
                syncEvreRoState()
                true
            }

            else -> false
        }
    }
}
