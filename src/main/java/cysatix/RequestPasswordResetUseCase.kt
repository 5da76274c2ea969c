/*
 * Asks the server to send a password reset link and reports completion to a PasswordResetCallback.
 */
package cysatix

import account.core.ObservableUseCase
import account.core.Result
import api.AuthClient
import callbacks.OperationCallback
import callbacks.PasswordResetCallback
import com.ralnetra.meltaza.rest.endpoints.`AccountRestService$Api`
import request.ForgotPasswordUserData

internal class RequestPasswordResetUseCase(
    private val restApiHelper: AuthClient,
    private val accountRestServiceApi: `AccountRestService$Api`
) : ObservableUseCase<String>() {

    override suspend fun execute(params: String): Result {
        // The String input is wrapped in ForgotPasswordUserData. Only success or a thrown error
        // matters, since the response body is discarded and Unit returned.
        restApiHelper.execute(accountRestServiceApi.requestPasswordResetLink(ForgotPasswordUserData(params)))
        return Result(Unit)
    }

    override fun onError(callback: OperationCallback, error: Throwable) {
        (callback as PasswordResetCallback).onError(error)
    }

    override fun onSuccess(callback: OperationCallback, result: Result) {
        (callback as PasswordResetCallback).onSuccess()
    }

}
