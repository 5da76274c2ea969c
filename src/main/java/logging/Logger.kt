/*
 * Maps each call to one of four Timber levels. d and debug log at debug level; log, info and
 * logMessage at info; w and warn at warning; e, error, logError, logException and exception at
 * error. The aliases only choose a level and add no tags or filtering.
 */
package logging

import timber.log.Timber

/**
 * The app's log: every call goes to the planted Timber trees.
 */
object Logger {
    fun d(message: String) = Timber.d(message)
    fun d(throwable: Throwable?) = Timber.d(throwable)

    fun e(throwable: Throwable?) = Timber.e(throwable)
    fun e(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    fun w(message: String) = Timber.w(message)
    fun w(throwable: Throwable?, message: String) = Timber.w(throwable, message)

    /**
     * debug is an alias of d, so it logs at debug level, not at info level.
     */
    fun debug(throwable: Throwable?) = d(throwable)

    fun log(message: String) = Timber.i(message)
    fun log(throwable: Throwable?) = Timber.i(throwable)
    fun log(throwable: Throwable?, message: String) = Timber.i(throwable, message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = w(message)
    fun warn(throwable: Throwable?) = Timber.w(throwable)
    fun warn(throwable: Throwable?, message: String) = w(throwable, message)

    fun error(message: String) = Timber.e(message)
    fun error(throwable: Throwable?) = e(throwable)
    fun error(throwable: Throwable?, message: String) = e(throwable, message)

    fun logError(throwable: Throwable?) = e(throwable)
    fun logError(throwable: Throwable?, message: String) = e(throwable, message)
    fun logException(throwable: Throwable?) = e(throwable)
    fun logException(throwable: Throwable?, message: String) = e(throwable, message)
    fun exception(throwable: Throwable?) = e(throwable)
    fun logMessage(message: String) = Timber.i(message)
}
