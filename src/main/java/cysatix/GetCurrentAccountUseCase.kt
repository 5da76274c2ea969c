package cysatix

import account.core.ObservableUseCase
import account.core.Result
import meltaza.model.Account2
import callbacks.CurrentAccountCallback
import login.account.AccountRepository

internal class GetCurrentAccountUseCase(
    private val accountStore: AccountRepository
) : ObservableUseCase<Unit, CurrentAccountCallback>() {

    override suspend fun execute(input: Unit): Result<Account2> {
        // Reads only the local store; no request is made.
        return Result(accountStore.getAccount())
    }

    override fun reportError(callback: CurrentAccountCallback, error: Throwable) {
        // Errors are not passed on to this callback.
    }

    override fun reportResult(callback: CurrentAccountCallback, result: Result<Account2>) {
        // The account is null when none is stored; the callback then gets null rather than an
        // error.
        callback.onSuccess(result.result)
    }
}
