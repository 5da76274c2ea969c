/*
 * Runs auth Retrofit calls synchronously on the calling thread. Unsuccessful responses become
 * ApiException, with the error parsed by ErrorHandler, and a success with no body becomes
 * ApiUnknownException. The refresh path hands AccountRepository a lambda that exchanges the stored
 * token's refresh token for a new Token, built together with the current time zone id.
 */
package api

import account.core.LocaleInfo
import meltaza.model.Account2
import meltaza.model.Token
import com.ralnetra.meltaza.exception.ApiException
import com.ralnetra.meltaza.exception.ApiUnknownException
import com.ralnetra.meltaza.exception.UserNotLoggedInException
import com.ralnetra.meltaza.rest.endpoints.AuthRestService
import login.account.AccountRepository
import retrofit2.Call
import retrofit2.Response
import token.istokenFrom

class AuthClient(
    private val authRestServiceApi: AuthRestService.Api,
    private val errorHandler: ErrorHandler,
    private val accountStore: AccountRepository,
    private val timezoneProvider: LocaleInfo,
) {

    private fun toApiException(response: Response<*>) = ApiException(errorHandler.parseError(response))
    private fun createUnknownException() = ApiUnknownException()

    /**
     * Uses executeNonNull, so a failed or empty refresh response throws inside the repository's
     * update lambda instead of yielding null.
     */
    private fun refreshToken(token: Token) = istokenFrom(
        response = executeNonNull(authRestServiceApi.refreshToken(token.refreshToken)),
        timezone = timezoneProvider.timeZoneId
    )

    /**
     * Turns a null body from a successful call into ApiUnknownException, so callers get either a
     * value or an exception.
     */
    fun <T> executeNonNull(call: Call<T>): T = execute(call) ?: throw createUnknownException()
    fun <T> execute(call: Call<T>): T? = call.execute().run {
        // Only non-2xx responses throw here, and a 2xx response may still return a null body.
        if (isSuccessful) body() else throw toApiException(this)
    }

    /**
     * Sends the access token as a Bearer header, then overwrites the returned account's type and
     * token with the caller's values.
     */
    fun fetchProfile(token: Token, accountType: String): Account2 = executeNonNull(authRestServiceApi.me("Bearer ${token.accessToken}")).copy(type = accountType, token = token)

    /**
     * Lets [accountStore] update the stored token by refreshing it with its refresh token
     * and returns the result.
     *
     * Throws [UserNotLoggedInException] when no token is returned.
     */
    suspend fun getLoggedInToken(): Token {
        return accountStore.updateTokenWith {
            refreshToken(it)
        } ?: throw UserNotLoggedInException()
    }
}
