/*
 * Copies OpenID token fields between the protobuf OpenIdToken and the domain Token. The proto
 * stores expiresIn as an Int and the domain as a Long, so toProtoToken keeps only the low 32 bits;
 * a value such as 3600 round-trips unchanged.
 */
package account.core

import meltaza.model.Token
import proto.OpenIdToken as ProtoToken

class OpenIdTokenMapper {
    /**
     * The arguments are positional, so their order must match Token's constructor.
     */
    fun toDomainToken(token: ProtoToken): Token {
        return Token(
            token.expiresAt, token.tokenType, token.refreshToken, token.accessToken, token.idToken, token.expiresIn.toLong()
        )
    }

    fun toProtoToken(token: Token): ProtoToken {
        return ProtoToken.newBuilder()
            .setAccessToken(token.accessToken)
            .setIdToken(token.idToken)
            .setRefreshToken(token.refreshToken)
            .setExpiresIn(token.expiresIn.toInt())
            .setTokenType(token.tokenType)
            .setExpiresAt(token.expiresAt)
            .build()
    }
}
