package app.di.factory

import com.google.gson.JsonObject
import com.ralnetra.meltaza.exception.LoginFailedException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

/**
 * Reads what the account server's OpenID endpoints return: the key set of auth/certs and the
 * claims of a verified id token.
 */
class OpenIdPayloadParser {

    /** The JSON Web Key Set of a certs response; throws JSONException when it has no keys. */
    fun parseCerts(certs: JsonObject): JSONObject =
        JSONObject(certs.toString()).also { it.getJSONArray("keys") }

    /**
     * Checks that the id token was issued to [clientId] and had not expired at [serverDate] (the
     * certs response's Date header; the device clock when there is none).
     */
    fun validatePayload(clientId: String, payload: JsonObject, serverDate: String?) {
        val audience = payload.get("aud")
            ?.let { if (it.isJsonArray) it.asJsonArray.map { aud -> aud.asString } else listOf(it.asString) }
            .orEmpty()
        if (clientId !in audience) throw LoginFailedException("The id token was issued to another client")
        val now = serverDate
            ?.let { runCatching { SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(it) }.getOrNull() }
            ?.time ?: System.currentTimeMillis()
        val expiresAt = payload.get("exp")?.asLong ?: throw LoginFailedException("The id token has no expiry")
        if (expiresAt * 1000 <= now) throw LoginFailedException("The id token has expired")
    }
}
