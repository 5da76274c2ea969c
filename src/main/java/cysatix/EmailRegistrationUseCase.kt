/*
 * Creates an email account in three dependent steps: register, log in for a token, then fetch and
 * store the profile. Each step uses what came before it. The yield() calls between steps let a
 * cancelled coroutine stop before the next request. On success the profile is both stored and
 * handed to an EmailRegistrationCallback.
 */
package cysatix

import account.core.ObservableUseCase
import account.core.Result
import meltaza.model.Account2
import meltaza.model.Token
import api.AuthClient
import app.registration.EmailRegistration
import app.registration.RegistrationName
import auth.OpenIdLoginService
import callbacks.EmailRegistrationCallback
import callbacks.OperationCallback
import com.ralnetra.meltaza.rest.endpoints.`AccountRestService$Api`
import kotlinx.coroutines.yield
import login.account.AccountRepository
import request.AuthEmailUserData
import request.RegisterEmailUserData

internal class EmailRegistrationUseCase(
    private val restApiHelper: AuthClient,
    private val emailAuthenticator: OpenIdLoginService,
    private val accountStore: AccountRepository,
    private val accountRestServiceApi: `AccountRestService$Api`
) : ObservableUseCase<RegisterEmailUserData>() {

    // 1. First: register
    // 2. Second: authenticate to get token
    // 3. Third: fetch the account profile and store it
    override suspend fun execute(input: RegisterEmailUserData): Result {
        // 1. REGISTER
        val registerBody = EmailRegistration(
            input.email,
            input.password,
            RegistrationName(input.givenName, input.familyName),
            input.countryCode,
            input.agreements
        )
        // Only failure matters here, as a thrown error; the registration response body is not
        // used.
        restApiHelper.execute(accountRestServiceApi.emailRegistration(registerBody))
        yield()


        // 2. AUTHENTICATE/LOGIN
        val tokenResult = emailAuthenticator.login(AuthEmailUserData(input.email, input.password))
        // If login yields no Token, its Result goes back through wrapResult and nothing is fetched
        // or stored. The account may then already exist on the server even though execute returned
        // early.
        val token = tokenResult.result as Token? ?: return wrapResult(tokenResult)
        yield()


        // 3. FETCH PROFILE
        val userInfo: Account2 = restApiHelper.fetchProfile(token, "password")

        // Storing happens only after all three steps succeed, so a failure at any step leaves the
        // repository unchanged.
        accountStore.setAccount2(userInfo)
        return Result(userInfo)
    }

    override fun onError(callback: OperationCallback, error: Throwable) {
        (callback as EmailRegistrationCallback).onError(error)
    }

    override fun onSuccess(callback: OperationCallback, result: Result) {
        // The cast to Account2 matches what execute returns at its last line; a null result skips
        // the callback.
        result.result?.let { (callback as EmailRegistrationCallback).onSuccess(it as Account2) }
    }
}
