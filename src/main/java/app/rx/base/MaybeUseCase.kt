package app.rx.base

import tf.y_2
import tf.z_2
import wf.c_2
import wf.d_2

/**
 * Use case base class that runs a [z_2] stream, subscribed on the io scheduler and observed on the main thread.
 */
abstract class MaybeUseCase protected constructor() {
    private var disposable: c_2 = d_2.a()

    /**
     * Build the stream that produces data.
     */
    protected abstract fun getView(): z_2<Any>

    /**
     * Dispose from current disposable.
     */
    open fun dispose() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Executes the current use case.
     *
     * @param onSuccess invoked with the result of the stream.
     */
    fun execute(onSuccess: (Any) -> Unit) {
        // Cancels any earlier run so onSuccess comes only from the latest execute.
        dispose()
        disposable = applySchedulers(getView())
            .I { result -> onSuccess(result) }
    }

    private fun applySchedulers(view: z_2<Any>): z_2<Any> {
        val subscriptionEga: z_2<Any> = view.L(getIoScheduler())
        val observedbyEga: z_2<Any> = subscriptionEga.E(getMainScheduler())
        return observedbyEga
    }

    /**
     * Fetched on every execute, not cached.
     */
    protected open fun getMainScheduler(): y_2 = vf.a_2.a()

    protected open fun getIoScheduler(): y_2 = Tf.a_2.c()

    /**
     * Returns the stream without scheduler changes or tracking; the caller disposes it.
     */
    fun observe() = getView()
}
