/*
 * Asks the server whether an account exists for the given email data. The answer goes to an
 * EmailExistsCallback as a Boolean.
 */
package cysatix

import account.core.ObservableUseCase
import account.core.Result
import api.AuthClient
import callbacks.EmailExistsCallback
import callbacks.OperationCallback
import com.ralnetra.meltaza.rest.endpoints.`AccountRestService$Api`
import request.EmailExistsUserData

internal class EmailExistsUseCase(
    private val restApiHelper: AuthClient,
    private val accountRestServiceApi: `AccountRestService$Api`
) : ObservableUseCase<EmailExistsUserData>() {

    override suspend fun execute(email: EmailExistsUserData): Result {
        // executeNonNull supplies the response body, and only its accountExists flag becomes the
        // Result value.
        return restApiHelper.executeNonNull(accountRestServiceApi.emailExists(email)).let {
            Result(it.accountExists)
        }
    }

    override fun onError(callback: OperationCallback, error: Throwable) {
        (callback as EmailExistsCallback).onError(error)
    }

    override fun onSuccess(callback: OperationCallback, result: Result) {
        // A null result skips the callback entirely, so the caller hears neither success nor
        // error.
        result.result?.let { (callback as EmailExistsCallback).onSuccess(it as Boolean) }
    }

}
