package app.di.factory

import account.core.LocaleInfo
import api.AuthClient
import com.ralnetra.meltaza.rest.endpoints.AuthRestService
import meltaza.model.Token
import token.istokenFrom

/** Asks the account server for a token with the user's e-mail and password. */
class OpenIdUtils(
    private val api: AuthRestService.Api,
    private val authClient: AuthClient,
    private val localeInfo: LocaleInfo,
) {
    fun requestToken(email: String, password: String): Token = istokenFrom(
        response = authClient.executeNonNull(api.authenticatePassword(email, password)),
        timezone = localeInfo.timeZoneId,
    )
}
