/*
 * Runs an email change as an observable use case. execute checks that an account is stored, calls
 * DelayHelper, sends the change request through the REST service and hands back the stored account
 * as the result. onError and onSuccess cast the generic callback to ChangeEmailCallback, so
 * passing any other callback type throws ClassCastException.
 */
package cysatix

import login.account.AccountRepository
import api.AuthClient
import callbacks.ChangeEmailCallback
import callbacks.OperationCallback
import com.ralnetra.meltaza.exception.UserNotLoggedInException
import com.ralnetra.meltaza.rest.endpoints.`AccountRestService$Api`
import concurrency.DelayHelper
import account.core.ObservableUseCase
import account.core.Result
import meltaza.model.Account2
import request.ChangeEmailUserData
import retrofit2.Call

/**
 * Performs email changing using the [`AccountRestService$Api`]
 * @param restApiHelper helper executing API calls
 * @param accountRestServiceApi Rest API service
 */
class ChangeEmailOperation(
    private val restApiHelper: AuthClient,
    private val accountStore: AccountRepository,
    private val accountRestServiceApi: `AccountRestService$Api`
) : ObservableUseCase<ChangeEmailUserData>() {

    override suspend fun execute(parameter: ChangeEmailUserData) = performChangeEmail(parameter)

    protected suspend open fun performChangeEmail(request: ChangeEmailUserData): Result {
        // Throws before the delay and the request when no account is stored, so the API is never
        // called while logged out.
        val account: Account2 = accountStore.getAccount2() ?: throw UserNotLoggedInException()
        DelayHelper.delay()
        val call: Call<Unit> = accountRestServiceApi.changeEmail(request)
        // The response body is discarded. An exception thrown by execute leaves this method before
        // a Result is built.
        restApiHelper.execute<Unit>(call)
        // The account wrapped here was read before the request. This method does not write the new
        // email into the store.
        return Result(account)
    }

    override fun onError(callback: OperationCallback, error: Throwable)
        = notifyError(callback as ChangeEmailCallback, error)

    override fun onSuccess(callback: OperationCallback, result: Result)
        = notifySuccess(callback as ChangeEmailCallback, result)

    protected open fun notifyError(callback: ChangeEmailCallback, error: Throwable)
        = callback.onFailure(error)

    protected open fun notifySuccess(callback: ChangeEmailCallback, result: Result) {
        // When result holds null, neither callback method is called.
        result.result?.let {
            callback.onSuccess(it as Account2)
        }
    }
}
