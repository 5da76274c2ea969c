/*
 * Turns a callback subscription on the injected manager into a Single that emits whether an
 * account was present.
 */
package account.dependant

import meltaza.model.Account2
import account.InjectionTarget
import app.rx.ErrorLoggingSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import listener.AccountCallback

/**
 * Emits whether the user manager currently has an account.
 */
class UserManagerFlow(
    private val normeFenManager: InjectionTarget,
) : ErrorLoggingSingle<Boolean>() {
    fun self() = this

    override fun upstream(): Single<Boolean> = Single.create { emitUserState(it) }

    private fun emitUserState(emitter: SingleEmitter<Boolean>) {
        val subscription = normeFenManager.subscribe(SingleEmitterCallback(emitter))
        // Disposing the Single closes the manager subscription; a successful emission disposes the
        // emitter too, so the subscription is closed after the first callback.
        emitter.setCancellable { subscription.close() }
    }

    private class SingleEmitterCallback(private val emitter: SingleEmitter<Boolean>) : AccountCallback {
        override fun onAccount(account: Account2?) {
            if (account != null) {
                // The disposed check skips callbacks arriving after the first result or after the
                // subscriber left.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(true)
                }
            } else {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(false)
                }
            }
        }
    }
}
