/*
 * Deletes the signed-in user's account. execute first checks that an account is stored, then sends
 * the delete request through the AuthClient, and then clears the stored account. The callback
 * hooks pass the outcome to a DeleteAccountCallback.
 */
package cysatix

import account.core.ObservableUseCase
import account.core.Result
import api.AuthClient
import callbacks.DeleteAccountCallback
import callbacks.OperationCallback
import com.ralnetra.meltaza.exception.UserNotLoggedInException
import com.ralnetra.meltaza.rest.endpoints.`AccountRestService$Api`
import kotlinx.coroutines.yield
import login.account.AccountRepository

internal class DeleteAccountUseCase(
    private val restApiHelper: AuthClient,
    private val accountStore: AccountRepository,
    private val accountRestServiceApi: `AccountRestService$Api`
) : ObservableUseCase<Unit>() {

    override suspend fun execute(input: Unit): Result {
        // This check comes before any network call, so a logged-out user gets
        // UserNotLoggedInException and no request is sent.
        if (accountStore.getAccount2() == null) {
            throw UserNotLoggedInException()
        }
        // Gives a cancelled job the chance to stop before the request is sent.
        yield()

        restApiHelper.execute(accountRestServiceApi.deleteAccount())

        // Runs only if the request above did not throw, so a failed delete leaves the local
        // account in place.
        accountStore.clearAccount2()

        return Result(Unit)
    }

    /**
     * The cast means this use case needs a DeleteAccountCallback; any other callback type throws
     * ClassCastException here.
     */
    override fun onError(callback: OperationCallback, error: Throwable) {
        (callback as DeleteAccountCallback).onError(error)
    }

    override fun onSuccess(callback: OperationCallback, result: Result) {
        (callback as DeleteAccountCallback).onSuccess()
    }

}
