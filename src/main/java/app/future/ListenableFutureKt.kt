/*
 * Builds a new ListenableFuture from the source future's result by applying a function inside a
 * coroutine that runs on the given executor.
 */
package app.future

import androidx.arch.core.util.Function
import androidx.concurrent.futures.SuspendToFutureAdapter
import androidx.concurrent.futures.await
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

public fun <T, R> ListenableFuture<T>.transformSuspend(
    transformation: Function<T, R>,
    executor: Executor,
): ListenableFuture<R> =
    SuspendToFutureAdapter.launchFuture(executor.asCoroutineDispatcher(), launchUndispatched = false) {
        transformation.apply(await())
    }
