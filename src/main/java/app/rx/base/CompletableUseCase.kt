package app.rx.base

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import mainthread.AndroidSchedulers

/**
 * Use case base class that runs a [Completable].
 *
 * The completable is subscribed on the io scheduler and observed on the Android main thread.
 */
abstract class CompletableUseCase protected constructor() {
    private val ioScheduler: Scheduler
    private val mainScheduler: Scheduler
    /**
     * Starts non-null so dispose() can run before the first execute.
     */
    private var disposable: Disposable = Disposable.empty()

    /**
     * Build the completable which will be used when executing the current use case
     */
    protected abstract fun createCompletable(): Completable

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
        disposable = applySchedulers(createCompletable()).subscribe { onComplete() }
    }

    /**
     * Returns a fresh completable with no scheduler change and no tracked disposable; the caller
     * owns that subscription.
     */
    fun observe() = createCompletable()

    /**
     * Puts the subscription on the io scheduler and joins the results on the main thread
     *
     * @param observable the completable to change schedulers for.
     * @return the same completable with changed schedulers.
     */
    private fun applySchedulers(observable: Completable): Completable = observable
        .compose { resultObservable ->
            resultObservable.subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
        }

    /**
     * Get the current main scheduler
     *
     * @return the main scheduler which runs on Android main thread
     */
    protected open fun getMainScheduler(): Scheduler = mainScheduler

    /**
     * Open so subclasses can substitute the scheduler.
     */
    protected open fun getIoScheduler(): Scheduler = ioScheduler

    /**
     * Initializes the use case
     */
    init {
        // Both schedulers are fixed once, at construction.
        ioScheduler = Schedulers.io()
        mainScheduler = AndroidSchedulers.mainThread()
    }
}
