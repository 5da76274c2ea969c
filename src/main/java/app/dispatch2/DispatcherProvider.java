package app.dispatch2;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {

    /**
     * Goes through getBackgroundExecutor on every call, so overriding that getter also redirects
     * this shortcut.
     */
    default void executeOnBackground(Runnable task) {
        getBackgroundExecutor().execute(task);
    }

    /**
     * Executor that runs tasks on the main thread.
     */
    Executor getMainExecutor();

    /**
     * Coroutine dispatcher backed by the background executor.
     */
    CoroutineDispatcher getCoroutineDispatcher();

    ThreadAwareExecutor getBackgroundExecutor();

}
