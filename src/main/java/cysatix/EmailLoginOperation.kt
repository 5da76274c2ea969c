/*
 * Logs in by email through the OpenID service, loads the profile with the token it returns and
 * stores that profile as the current account. If the authenticator gives no token, its own Result
 * is passed on through wrapResult instead. On success the LoginCallback, cast from
 * OperationCallback, receives the Account2.
 */
package cysatix

import login.account.AccountRepository
import api.AuthClient
import auth.OpenIdLoginService
import callbacks.LoginCallback
import callbacks.OperationCallback
import concurrency.DelayHelper
import account.core.ObservableUseCase
import account.core.Result
import meltaza.model.Account2
import meltaza.model.Token
import request.AuthEmailUserData

/**
 * Performs login using a specific online service configured to handle
 * email based authentication
 * @param emailAuthenticator service performing email based authentication
 */
class EmailLoginOperation(
    private val emailAuthenticator: OpenIdLoginService,
    private val restApiHelper: AuthClient,
    private val accountStore: AccountRepository
) : ObservableUseCase<AuthEmailUserData>() {

    override suspend fun execute(parameter: AuthEmailUserData) = performLogin(parameter)

    protected suspend open fun performLogin(request: AuthEmailUserData): Result {
        val token: Result = emailAuthenticator.login(request)
        // The as Token? cast accepts null but throws ClassCastException if the result holds any
        // other type.
        val userToken = token.result as Token?
        userToken?.let {
            // The profile fetch runs only when a non-null token came back.
            val account = restApiHelper.fetchProfile(it, "password")
            DelayHelper.delay()
            // The account is saved before the method returns, so a failure in setAccount2 stops
            // the success result.
            accountStore.setAccount2(account)
            // Returning from inside let skips the wrapResult path below.
            return Result(account)
        }
        return wrapResult(token)
    }

    override fun onError(callback: OperationCallback, error: Throwable) =
        notifyError(callback as LoginCallback, error)

    override fun onSuccess(callback: OperationCallback, result: Result) =
        notifySuccess(callback as LoginCallback, result)

    protected open fun notifyError(callback: LoginCallback, error: Throwable) =
        callback.onFailure(error)

    protected open fun notifySuccess(callback: LoginCallback, result: Result) {
        // Nothing is reported for a null result; any non-null value is cast to Account2.
        result.result?.let { callback.onSuccess(it as Account2) }
    }
}
