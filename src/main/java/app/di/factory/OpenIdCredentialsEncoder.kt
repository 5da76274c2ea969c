package app.di.factory

import config.ServerConfig
import okhttp3.Credentials

/**
 * The Authorization header with which the app itself (the OpenID client) calls the account server.
 */
class OpenIdCredentialsEncoder(private val serverConfig: ServerConfig) {
    fun encode(): String = Credentials.basic(serverConfig.getClientId(), serverConfig.getClientSecret())
}
