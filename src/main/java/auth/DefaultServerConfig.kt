package auth

import android.content.Context
import androidx.annotation.StringRes
import config.ServerConfig

/**
 * [ServerConfig] with the account server's URL from the settings and the client credentials from
 * string resources.
 */
class DefaultServerConfig(
    private val context: Context,
    private val apiBaseUrl: String,
    @StringRes private val clientIdRes: Int,
    @StringRes private val clientSecretRes: Int,
    @StringRes private val clientNameRes: Int,
) : ServerConfig {
    override fun getBaseUrl(): String = apiBaseUrl

    override fun getClientId(): String = context.getString(clientIdRes)

    override fun getClientSecret(): String = context.getString(clientSecretRes)

    override fun getClientName(): String = context.getString(clientNameRes)
}
