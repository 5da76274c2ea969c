package app.rx.base

import timber.log.Timber
import tf.m_2
import tf.y_2
import wf.c_2
import wf.d_2

abstract class SingleUseCase protected constructor() {
    private var disposable: c_2= d_2.a()

    fun dispose() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    protected abstract fun createSingle(): m_2<Any>

    fun execute(onSuccess: (Any) -> Unit, onError: (Throwable) -> Unit) {
        // Cancels any earlier run so callbacks come only from the latest execute.
        dispose()

        disposable = createSingle()
            .schedule()
            .y(
                { result -> onSuccess(result) },
                { throwable -> logAndInvokeError(onError, throwable) })
    }

    /**
     * The throwable goes to Ai.a_2.a.d before the caller's onError.
     */
    private fun logAndInvokeError(onError: (Throwable) -> Unit, e: Throwable) {
        Timber.e(e)
        onError(e)
    }

    private fun m_2<Any>.schedule(): m_2<Any> = b { resultObservable ->
        resultObservable
            .B(getIoScheduler())
            .s(getMainScheduler())
    }

    /**
     * Fetched on every execute, not cached at construction.
     */
    protected open fun getIoScheduler(): y_2 = Tf.a_2.c()

    protected open fun getMainScheduler(): y_2 = vf.a_2.a()
}
