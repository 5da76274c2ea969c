package app.rx.base

import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Scheduler as y_2
import io.reactivex.rxjava3.disposables.Disposable as c_2
import io.reactivex.rxjava3.schedulers.Schedulers
import mainthread.AndroidSchedulers

/**
 * Use case base class that runs a [b_2] completable.
 *
 * The completable is subscribed on the io scheduler and observed on the Android main thread.
 */
abstract class ObservableUseCase protected constructor() {
    private val ioScheduler: y_2
    private val mainScheduler: y_2
    /**
     * Starts non-null so dispose() can run before the first execute.
     */
    private var disposable: c_2 = c_2.empty()

    /**
     * Build the completable which will be used when executing the current use case
     */
    protected abstract fun createObservable(): b_2

    /**
     * Dispose from current disposable.
     */
    fun dispose() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Executes the current use case.
     *
     * @param onComplete invoked once the completable completes.
     */
    fun execute(onComplete: () -> Unit) {
        // Disposes the previous subscription first, so only the latest execute call stays live and
        // a repeated call cancels the earlier one.
        dispose()
        disposable = applySchedulers(createObservable()).subscribe { onComplete() }
    }

    /**
     * Returns a fresh completable with no scheduler change and no tracked disposable; the caller
     * owns that subscription.
     */
    fun observe() = createObservable()

    /**
     * Puts the subscription on the io scheduler and joins the results on the main thread
     *
     * @param observable the completable to change schedulers for.
     * @return the same completable with changed schedulers.
     */
    private fun applySchedulers(observable: b_2): b_2 = observable
        .compose { resultObservable ->
            resultObservable.subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
        }

    /**
     * Get the current main scheduler
     *
     * @return the main scheduler which runs on Android main thread
     */
    protected open fun getMainScheduler(): y_2 = mainScheduler

    /**
     * Open so subclasses can substitute the scheduler.
     */
    protected open fun getIoScheduler(): y_2 = ioScheduler

    /**
     * Initializes the use case
     */
    init {
        // Both schedulers are fixed once, at construction.
        ioScheduler = Schedulers.io()
        mainScheduler = AndroidSchedulers.mainThread()
    }
}
