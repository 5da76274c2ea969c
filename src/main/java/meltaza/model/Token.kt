package meltaza.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The OpenID tokens of a signed-in account; [expiresIn] is in seconds from issue, [expiresAt] the
 * moment they run out.
 */
@Serializable
@SerialName("com.ralnetra.meltaza.model.Token")
data class Token(
    val expiresAt: Long,
    val tokenType: String,
    val refreshToken: String,
    val accessToken: String,
    val idToken: String,
    val expiresIn: Long,
)
