// Stand-in for androidx.work:work-multiprocess's RemoteWorkerService, which the registry does not
// serve. Work is run in-process by the RemoteCoroutineWorker stand-in, so nothing binds here.
package androidx.work.multiprocess

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class RemoteWorkerService : Service() {
    override fun onBind(intent: Intent): IBinder? = null
}
