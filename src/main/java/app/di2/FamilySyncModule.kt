package app.di2

import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.pelrano.selterix.data.fcmdatasync.worker.SyncFamilyDataWorker
import com.pelrano.selterix.ss3.workmanager.firebasemessaging.RegisterFcmTokenWorker
import app.fcmtoken.FcmTokenRegistrar
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module

object FamilySyncModule {
    fun familyModule(): Module = defineFamilyDefinitions()
}

fun defineFamilyDefinitions(): Module = module {
    // A new instance is built on each resolution. The type argument fixes the binding type, so
    // get<WorkManager>() finds it.
    factory<WorkManager> {
        WorkManager.getInstance(androidContext().applicationContext)
    }

    // workerParams are the parameters supplied when the worker is created, not taken from the
    // container.
    worker { (workerParams: WorkerParameters) ->
        SyncFamilyDataWorker(
                androidContext().applicationContext,
                workerParams,
                get(),
                get()
        )
    }

    worker { (workerParams: WorkerParameters) ->
        RegisterFcmTokenWorker(
                androidContext().applicationContext,
                workerParams,
                get(),
                get()
        )
    }

    single {
        // resolved before the first constructor argument
        val sessionStore = get<WorkManager>()
        FcmTokenRegistrar(
                get(),
                sessionStore
        )
    }
}
