/*
 * Registers the EvreRo sync pieces: a shared EvreRoSync singleton, a worker that syncs its state
 * with the backend, and scene tracking and feedback handlers built per request.
 * SceneFeedbackHandler is also bound as an EventListener, so it can be resolved as either type.
 */
package app.di2

import app.feedback4.SceneChangeTracker
import app.store.SceneFeedbackHandler
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.pelrano.selterix.ss3.workmanager.evrero.SyncEvreRoStateWithBackendWorker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import soothing.sync.EvreRoSync
import ui.events.EventListener

object SyncModule {
    fun syncModule(): Module = defineSyncDefinitions()
}

fun defineSyncDefinitions(): Module = module {
    single {
        EvreRoSync(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }

    // This worker definition takes no WorkerParameters; the constructor gets the application
    // context and two resolved dependencies.
    worker {
        SyncEvreRoStateWithBackendWorker(
                androidContext().applicationContext,
                get(),
                get()
        )
    }

    factory {
        SceneChangeTracker(get(), get())
    }

    factory {
        // The process lifecycle scope lasts as long as the app process, not any one screen. The
        // bind lets get<EventListener>() return this handler.
        SceneFeedbackHandler(get(), ProcessLifecycleOwner.get().lifecycle.coroutineScope)
    } bind EventListener::class
}
