/*
 * Reads the stored account, with no network call, and hands it to a CurrentAccountCallback,
 * possibly as null.
 */
package cysatix

import account.core.ObservableUseCase
import account.core.Result
import meltaza.model.Account2
import callbacks.CurrentAccountCallback
import callbacks.OperationCallback
import login.account.AccountRepository

internal class GetCurrentAccountUseCase(
    private val accountStore: AccountRepository
) : ObservableUseCase<Unit>() {

    override suspend fun execute(input: Unit): Result {
        // No login check happens here, unlike DeleteAccountUseCase. A missing account is wrapped
        // as null and passed on as a normal success.
        return Result(accountStore.getAccount2())
    }

    override fun onError(callback: OperationCallback, error: Throwable) {
        // Errors are not passed on to this callback.
    }

    override fun onSuccess(callback: OperationCallback, result: Result) {
        (callback as CurrentAccountCallback).onSuccess(result.result as Account2?)
    }
}
