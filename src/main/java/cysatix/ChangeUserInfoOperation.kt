/*
 * Changes the user's name and country on the server, then copies the same values into the local
 * account store. performChangeUserInfo checks login, calls DelayHelper, sends the request, calls
 * DelayHelper again, and rewrites the stored account. It returns the updated account, which
 * notifySuccess passes to the ChangeUserInfoCallback. The callback is cast from OperationCallback,
 * so callers must supply that type.
 */
package cysatix

import login.account.AccountRepository
import api.AuthClient
import callbacks.ChangeUserInfoCallback
import callbacks.OperationCallback
import com.ralnetra.meltaza.exception.UserNotLoggedInException
import com.ralnetra.meltaza.rest.endpoints.`AccountRestService$Api`
import concurrency.DelayHelper
import account.core.ObservableUseCase
import account.core.Result
import meltaza.model.Account2
import request.ChangeUserInfoUserData
import retrofit2.Call

/**
 * Performs changing user info using the [`AccountRestService$Api`]
 * @param restApiHelper helper executing API calls
 * @param accountRestServiceApi service API for changing user info
 */
class ChangeUserInfoOperation(
    private val accountStore: AccountRepository,
    private val restApiHelper: AuthClient,
    private val accountRestServiceApi: `AccountRestService$Api`,
) : ObservableUseCase<ChangeUserInfoUserData>() {

    override suspend fun execute(parameter: ChangeUserInfoUserData) =
        performChangeUserInfo(parameter)

    protected suspend open fun performChangeUserInfo(request: ChangeUserInfoUserData): Result {
        // This line is only a login check, and the stored value is discarded.
        accountStore.getAccount2() ?: throw UserNotLoggedInException()
        DelayHelper.delay()
        val call: Call<Unit> = accountRestServiceApi.changeUserInfo(request)
        restApiHelper.execute<Unit>(call)
        // The store changes only after execute returns normally. A request that throws leaves the
        // local account as it was.
        DelayHelper.delay()
        // copy replaces the given name, family name and country code and keeps every other account
        // field.
        val updatedAccount2 = accountStore.updateAccountWith {
            it.copy(
                givenName = request.name.given, familyName = request.name.family,
                countryCode = request.country)
        } ?: throw UserNotLoggedInException()
        return Result(updatedAccount2)
    }

    override fun onError(callback: OperationCallback, error: Throwable)
        = notifyError(callback as ChangeUserInfoCallback, error)

    override fun onSuccess(callback: OperationCallback, result: Result)
        = notifySuccess(callback as ChangeUserInfoCallback, result)

    protected open fun notifyError(callback: ChangeUserInfoCallback, error: Throwable)
        = callback.onFailure(error)

    protected open fun notifySuccess(callback: ChangeUserInfoCallback, result: Result) {
        val account = result.result
        // A null result skips the callback entirely.
        if (null != account) {
            callback.onSuccess(account as Account2)
        }
    }
}
