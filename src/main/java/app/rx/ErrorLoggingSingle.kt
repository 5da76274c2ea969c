/*
 * Wraps a subclass's Single so it runs on io, delivers on the main thread and logs errors. It also
 * keeps at most one active subscription, which subscribe replaces and unsubscribe clears.
 */
package app.rx

import logging.Logger
import mainthread.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class ErrorLoggingSingle<T : Any> {
    protected abstract fun upstream(): Single<T>

    fun withErrorLogging(): Single<T> {
        return upstream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Logger.d(it) }
    }

    private var subscription: Disposable? = null

    /** Subscribes [onSuccess] through [withErrorLogging], replacing an earlier subscription. */
    fun subscribe(onSuccess: (T) -> Unit) {
        subscription?.dispose()
        // The empty error handler drops errors after doOnError has logged them.
        subscription = withErrorLogging().subscribe(onSuccess) { }
    }

    fun unsubscribe() {
        subscription?.dispose()
        subscription = null
    }
}
