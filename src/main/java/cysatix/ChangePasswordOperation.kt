/*
 * Changes the password through the REST service once a stored account shows the user is logged in,
 * and reports success with no payload. execute leads to performChangePassword, whose Result(Unit)
 * reaches onSuccess. Both routing overrides cast the callback to ChangePasswordCallback, so any
 * other callback type throws ClassCastException.
 */
package cysatix

import login.account.AccountRepository
import api.AuthClient
import callbacks.ChangePasswordCallback
import callbacks.OperationCallback
import com.ralnetra.meltaza.exception.UserNotLoggedInException
import com.ralnetra.meltaza.rest.endpoints.`AccountRestService$Api`
import concurrency.DelayHelper
import account.core.ObservableUseCase
import account.core.Result
import request.ChangePasswordUserData
import retrofit2.Call

/**
 * Performs password changing using the [`AccountRestService$Api`]
 * @param accountRestServiceApi service API that performs changing password
 */
class ChangePasswordOperation(
    private val restApiHelper: AuthClient,
    private val accountRestServiceApi: `AccountRestService$Api`,
    private val accountStore: AccountRepository
) : ObservableUseCase<ChangePasswordUserData>() {

    override suspend fun execute(parameter: ChangePasswordUserData) = performChangePassword(parameter)

    protected suspend open fun performChangePassword(request: ChangePasswordUserData): Result {
        // The account serves only as a login check and its value is not used later. A missing
        // account throws UserNotLoggedInException before the delay and the request.
        val account2 = accountStore.getAccount2() ?: throw UserNotLoggedInException()
        DelayHelper.delay()
        val call: Call<Unit> = accountRestServiceApi.changePassword(request)
        restApiHelper.execute(call)
        // Unit is wrapped because there is no data to return, and notifySuccess ignores it.
        return Result(Unit)
    }

    override fun onError(callback: OperationCallback, error: Throwable)
        = notifyError(callback as ChangePasswordCallback, error)

    override fun onSuccess(callback: OperationCallback, result: Result)
        = notifySuccess(callback as ChangePasswordCallback, result)

    protected open fun notifyError(callback: ChangePasswordCallback, error: Throwable)
        = callback.onFailure(error)

    protected open fun notifySuccess(callback: ChangePasswordCallback, result: Result) {
        // Called whatever result holds, unlike the email and user-info operations, which skip a
        // null result.
        callback.onSuccess()
    }
}
