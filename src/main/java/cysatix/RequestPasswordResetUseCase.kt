package cysatix

import account.core.ObservableUseCase
import account.core.Result
import api.AuthClient
import callbacks.PasswordResetCallback
import com.ralnetra.meltaza.rest.endpoints.AccountRestService
import request.ForgotPasswordUserData

internal class RequestPasswordResetUseCase(
    private val restApiHelper: AuthClient,
    private val accountRestServiceApi: AccountRestService.Api
) : ObservableUseCase<String, PasswordResetCallback>() {

    override suspend fun execute(params: String): Result<Unit> {
        // The string is wrapped as ForgotPasswordUserData and sent as given, with no check for
        // empty input here.
        restApiHelper.executeWithoutBody(accountRestServiceApi.requestPasswordResetLink(ForgotPasswordUserData(params)))
        return Result(Unit)
    }

    override fun reportError(callback: PasswordResetCallback, error: Throwable) {
        callback.onError(error)
    }

    override fun reportResult(callback: PasswordResetCallback, result: Result<Unit>) {
        // Success means the request returned without throwing; there is no body to report.
        callback.onSuccess()
    }

}
