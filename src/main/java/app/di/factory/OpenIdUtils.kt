package app.di.factory

import account.core.LocaleInfo
import api.AuthClient
import com.ralnetra.meltaza.rest.endpoints.AuthRestService
import meltaza.model.Token
import token.istokenFrom

/**
 * Gets the account server's OpenID tokens for an e-mail and password (the password grant).
 */
class OpenIdUtils(
    private val api: AuthRestService.Api,
    private val authClient: AuthClient,
    private val localeInfo: LocaleInfo,
) {
    /** Throws ApiException with the server's error (e.g. invalid_grant) when the grant is refused. */
    fun requestToken(email: String, password: String): Token =
        istokenFrom(authClient.executeNonNull(api.authenticatePassword(email, password)), localeInfo.timeZoneId)
}
