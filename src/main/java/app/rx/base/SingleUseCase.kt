/*
 * Runs a Maybe built by the subclass on the io scheduler and delivers its result or error on the
 * Android main thread, keeping one subscription per instance. Each execute first disposes the
 * previous subscription, so only the latest call's callbacks can fire.
 */
package app.rx.base

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import mainthread.AndroidSchedulers
import timber.log.Timber

abstract class SingleUseCase<T : Any> protected constructor() {
    /**
     * Starts already disposed, so the dispose call in the first execute does nothing.
     */
    private var disposable: Disposable = Disposable.disposed()

    fun dispose() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    protected abstract fun createSingle(): Maybe<T>

    fun execute(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        dispose()

        // If the Maybe completes empty, neither callback runs, because this subscribe overload
        // handles only success and error.
        disposable = createSingle()
            .schedule()
            .subscribe(
                { result -> onSuccess(result) },
                { throwable -> logAndInvokeError(onError, throwable) })
    }

    /**
     * The throwable goes to Timber.e before the caller's onError.
     */
    private fun logAndInvokeError(onError: (Throwable) -> Unit, e: Throwable) {
        Timber.e(e)
        onError(e)
    }

    private fun Maybe<T>.schedule(): Maybe<T> = compose { resultObservable ->
        resultObservable
            .subscribeOn(getIoScheduler())
            .observeOn(getMainScheduler())
    }

    protected open fun getIoScheduler(): Scheduler = Schedulers.io()

    protected open fun getMainScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
