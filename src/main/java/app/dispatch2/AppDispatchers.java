/*
 * Supplies the app's three execution targets: a main-thread executor, a background executor and a
 * coroutine dispatcher. The main-thread executor posts each task to a Handler bound to the main
 * Looper. The background executor wraps the injected Executor in z_2. The dispatcher is built from
 * that same z_2 instance.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import executor.z_2;

public class AppDispatchers implements DispatcherProvider {

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The boolean returned by post is discarded, so a task the Handler refuses is dropped without
     * notice.
     */
    private final Executor mainExecutor = action -> mainHandler.post(action);

    private final z_2 backgroundExecutor;

    /**
     * Coroutine dispatcher backed by the background executor.
     */
    private final CoroutineDispatcher coroutineDispatcher;

    public AppDispatchers(Executor backgroundExecutor) {
        this.backgroundExecutor = new z_2(backgroundExecutor);
        // This must follow the previous line, because it reads the field that line sets; in the
        // reverse order the dispatcher would be built from null.
        this.coroutineDispatcher = ExecutorsKt.from(this.backgroundExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public CoroutineDispatcher getCoroutineDispatcher() {
        return coroutineDispatcher;
    }

    /**
     * The covariant z_2 return type satisfies the interface's ThreadAwareExecutor return, so z_2
     * is a ThreadAwareExecutor.
     */
    @Override
    public z_2 getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
