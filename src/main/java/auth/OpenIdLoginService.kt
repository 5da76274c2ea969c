/*
 * Requests a token with the user's credentials and wraps it in a Result only after verifyToken
 * succeeds, so verification failures propagate as exceptions.
 */
package auth

import account.core.Result
import app.di.factory.OpenIdUtils
import request.AuthEmailUserData

class OpenIdLoginService(private val openIdAuthenticator: OpenIdAuthenticator, private val openIdUtils: OpenIdUtils) {

    fun login(userData: AuthEmailUserData): Result {
        val token = openIdUtils.requestToken(userData.email, userData.password)
        openIdAuthenticator.verifyToken(token)

        return Result(token)
    }
}
