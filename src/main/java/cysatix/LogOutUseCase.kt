package cysatix

import account.core.ObservableUseCase
import account.core.Result
import callbacks.LogOutCallback
import login.account.AccountRepository

internal class LogOutUseCase(private val accountStore: AccountRepository) : ObservableUseCase<Unit, LogOutCallback>() {

    override suspend fun execute(input: Unit): Result<Unit> {

        // Only the local account is cleared; no request is sent, so this cannot fail on the
        // network.
        accountStore.clearAccount()

        return Result(Unit)
    }

    override fun reportError(callback: LogOutCallback, error: Throwable) {
        callback.onError(error)
    }

    override fun reportResult(callback: LogOutCallback, result: Result<Unit>) {
        callback.onSuccess()
    }

}
