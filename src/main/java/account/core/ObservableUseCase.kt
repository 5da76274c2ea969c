/*
 * Runs a suspend execute on a background dispatcher as an RxJava Single, observes the outcome on
 * the main thread and reports it to a callback. Callers chain setData and setCallback, then
 * subscribe2, and data is read only when execute runs. Each result or error closes the use case
 * and clears the callback, so a new callback must be set before the next subscribe2 for anything
 * to be delivered.
 */
package account.core

import callbacks.OperationCallback as Callback
import com.ralnetra.meltaza.exception.ApiUnknownException
import mainthread.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import java.io.Closeable

/**
 * When cancelPrevious is true, a new subscribe2 disposes the previous run and keeps the new
 * Disposable. When it is false, runs overlap and are not stored, so close cannot dispose them.
 */
abstract class ObservableUseCase<T>(
    private val cancelPrevious: Boolean = true,
) : Closeable {
    private var callback: Callback? = null
    private lateinit var data: Any
    private var subscription = Disposable.disposed()

    protected abstract suspend fun execute(data: T): Result

    fun wrapResult(result: Result) =
        if (result.error != null) {
            Result(result.error)
        } else {
            Result(ApiUnknownException())
        }

    protected abstract fun onSuccess(callback: Callback, result: Result)
    protected abstract fun onError(callback: Callback, error: Throwable)

    /**
     * A Result carrying an error goes to onError even though the Single itself succeeded. If close
     * already ran, the callback is null and nothing is delivered.
     */
    private fun handleResult(result: Result) {
        callback?.also { c ->
            if (result.error != null) {
                onError(c, result.error)
            } else {
                onSuccess(c, result)
            }
        }
        close()
    }

    private fun handleError(e: Throwable) {
        callback?.also { c ->
            onError(c, e)
        }
        close()
    }

    /**
     * Both schedulers are open, so subclasses can replace the main-thread scheduler and the IO
     * dispatcher.
     */
    protected open val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    protected open val workScheduler: CoroutineDispatcher
        get() = Dispatchers.IO


    override fun close() {
        disposeSubscription()
        callback = null
    }

    private fun disposeSubscription() {
        if (!subscription.isDisposed) {
            subscription.dispose()
        }
    }

    private fun applyMainThread(source: Single<Result>) =
        source.compose { it.observeOn(mainScheduler) }

    fun subscribe2(): Closeable {
        if (cancelPrevious) {
            disposeSubscription()
        }
        // The cast happens inside the coroutine, so unset data surfaces through handleError rather
        // than being thrown here.
        val source = applyMainThread(rxSingle(workScheduler) { execute(data as T) })
        val c = source.subscribe(::handleResult, ::handleError)
        if (cancelPrevious) {
            subscription = c
        }
        return this
    }

    fun setCallback(callback: Callback): ObservableUseCase<T> {
        this.callback = callback
        return this
    }

    fun setData(data: Any): ObservableUseCase<T> {
        this.data = data
        return this
    }
}
