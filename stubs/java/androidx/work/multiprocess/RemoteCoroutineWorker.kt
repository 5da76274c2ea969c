// Stand-in for androidx.work:work-multiprocess's RemoteCoroutineWorker, which the registry does
// not serve: the work runs in the calling process instead of the one RemoteWorkerService hosts.
package androidx.work.multiprocess

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

abstract class RemoteCoroutineWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    abstract suspend fun doRemoteWork(): Result

    final override suspend fun doWork(): Result = doRemoteWork()
}
