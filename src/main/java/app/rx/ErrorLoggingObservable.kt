/*
 * Wraps a subclass's Observable so it runs on the io scheduler and emits on the main thread, and
 * logs any error before it still reaches observers.
 */
package app.rx

import logging.Logger
import mainthread.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class ErrorLoggingObservable<T : Any> {
    protected abstract fun upstream(): Observable<T>

    fun withErrorLogging(): Observable<T> {
        return upstream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Logger.d(it) }
    }
}
