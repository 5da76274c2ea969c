/*
 * Wraps a subclass's Completable so it subscribes on the io scheduler and completes on the main
 * thread, and logs any error before passing it on.
 */
package app.rx

import logging.Logger
import mainthread.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class ErrorLoggingCompletable {
    protected abstract fun upstream(): Completable

    fun withErrorLogging(): Completable {
        return upstream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Logger.d(it) }
    }
}
