package cysatix

import account.core.ObservableUseCase
import account.core.Result
import api.AuthClient
import callbacks.EmailExistsCallback
import com.ralnetra.meltaza.rest.endpoints.AccountRestService
import request.EmailExistsUserData

internal class EmailExistsUseCase(
    private val restApiHelper: AuthClient,
    private val accountRestServiceApi: AccountRestService.Api
) : ObservableUseCase<EmailExistsUserData, EmailExistsCallback>() {

    override suspend fun execute(email: EmailExistsUserData): Result<Boolean> {
        // Only the accountExists flag of the response is passed on.
        return restApiHelper.execute(accountRestServiceApi.emailExists(email)).let {
            Result(it.accountExists)
        }
    }

    override fun reportError(callback: EmailExistsCallback, error: Throwable) {
        callback.onError(error)
    }

    override fun reportResult(callback: EmailExistsCallback, result: Result<Boolean>) {
        // A null result produces no callback at all, neither success nor error.
        result.result?.let { callback.onSuccess(it) }
    }

}
