package cysatix

import account.core.ObservableUseCase
import account.core.Result
import api.AuthClient
import callbacks.DeleteAccountCallback
import com.ralnetra.meltaza.exception.UserNotLoggedInException
import com.ralnetra.meltaza.rest.endpoints.AccountRestService
import kotlinx.coroutines.yield
import login.account.AccountRepository

internal class DeleteAccountUseCase(
    private val restApiHelper: AuthClient,
    private val accountStore: AccountRepository,
    private val accountRestServiceApi: AccountRestService.Api
) : ObservableUseCase<Unit, DeleteAccountCallback>() {

    override suspend fun execute(input: Unit): Result<Unit> {
        // Deleting needs a stored account; with none, no request is sent and
        // UserNotLoggedInException is thrown instead.
        if (accountStore.getAccount() == null) {
            throw UserNotLoggedInException()
        }
        // Gives a cancelled job the chance to stop before the request is sent.
        yield()

        restApiHelper.executeWithoutBody(accountRestServiceApi.deleteAccount())

        // The local account is cleared only after the delete request returns; if it throws, the
        // stored account stays in place.
        accountStore.clearAccount()

        return Result(Unit)
    }

    override fun reportError(callback: DeleteAccountCallback, error: Throwable) {
        callback.onError(error)
    }

    override fun reportResult(callback: DeleteAccountCallback, result: Result<Unit>) {
        callback.onSuccess()
    }

}
