package token

import java.time.ZoneId
import java.time.ZonedDateTime
import meltaza.model.Token

/**
 * The token the account server answered with, stamped with the moment it runs out: [Token.expiresIn]
 * seconds from now on the clock of [timezone].
 */
fun istokenFrom(response: Token, timezone: String): Token =
    response.copy(
        expiresAt = ZonedDateTime.now(ZoneId.of(timezone)).plusSeconds(response.expiresIn).toInstant().toEpochMilli(),
    )
