/*
 * Logs out locally by clearing the stored account, with no server request. The outcome goes to a
 * LogOutCallback.
 */
package cysatix

import account.core.ObservableUseCase
import account.core.Result
import callbacks.LogOutCallback
import callbacks.OperationCallback
import login.account.AccountRepository

internal class LogOutUseCase(private val accountStore: AccountRepository) : ObservableUseCase<Unit>() {

    override suspend fun execute(input: Unit): Result {

        accountStore.clearAccount2()

        // The Unit result carries no data; onSuccess ignores it and just signals completion.
        return Result(Unit)
    }

    override fun onError(callback: OperationCallback, error: Throwable) {
        (callback as LogOutCallback).onError(error)
    }

    override fun onSuccess(callback: OperationCallback, result: Result) {
        (callback as LogOutCallback).onSuccess()
    }

}
