/*
 * Verifies an OpenID id token by fetching the server's signing keys through the REST API and
 * turning them into a JSON key set with the payload parser. It then checks the token's signature
 * with jose4j and passes the decoded payload on for validation, along with the configured client
 * id and the key response's Date header. A null token, an empty key response, no matching key or a
 * bad signature each throw LoginFailedException. jose4j, JSON and I/O errors are wrapped in that
 * same type, so callers handle a single exception.
 */
package auth

import timber.log.Timber
import meltaza.model.Token
import app.di.factory.OpenIdPayloadParser
import com.ralnetra.meltaza.exception.LoginFailedException
import com.ralnetra.meltaza.rest.endpoints.AuthRestService.Api
import com.google.gson.JsonParser
import config.ServerConfig
import java.io.IOException
import org.jose4j.lang.JoseException
import org.jose4j.jwa.AlgorithmConstraints
import org.jose4j.jwk.JsonWebKeySet
import org.jose4j.jwk.VerificationJwkSelector
import org.jose4j.jws.JsonWebSignature
import org.json.JSONException

public class OpenIdAuthenticator(private val serveConfig: ServerConfig, private val openIdPayloadParser: OpenIdPayloadParser, private val authRestServiceApi: Api) {

    fun verifyToken(token: Token?) {
        val sessionFactory = serveConfig.getClientId()
        if (token == null) throw LoginFailedException("token is null")

        try {
            val certResp = authRestServiceApi.getCerts().execute()
            val certBody = certResp.body()
            if (certBody != null) {
                val certsString = openIdPayloadParser.parseCerts(certBody).toString()


                // Verify the id token's signature against the server's keys
                val jwtConsumer = JsonWebSignature()
                // Only ES256 and RS256 are permitted, and jose4j rejects a token whose header
                // names any other algorithm with a JoseException during verification.
                jwtConsumer.setAlgorithmConstraints(AlgorithmConstraints(AlgorithmConstraints.ConstraintType.PERMIT, "ES256", "RS256"))
                jwtConsumer.compactSerialization = token.idToken
                val jwks = JsonWebKeySet(certsString)
                // The selector picks the key from the set that fits the token's header, and a null
                // result means no key fits.
                val key = VerificationJwkSelector().select(jwtConsumer, jwks.jsonWebKeys)
                if (key != null) {
                    jwtConsumer.key = key.key
                    if (jwtConsumer.verifySignature()) {
                        val payload = JsonParser().parse(jwtConsumer.payload).asJsonObject
                        // The Date header comes from the certs response and is null when the
                        // server omits it.
                        openIdPayloadParser.validatePayload(sessionFactory, payload, certResp.headers().get("Date"))
                    } else {
                        Timber.w("JWK signature is not valid")
                        throw LoginFailedException("JWK signature is not valid")
                    }
                } else {
                    Timber.d("No valid JWK key was found")
                    throw LoginFailedException("No valid JWK key was found")
                }
            } else {
                throw LoginFailedException("Certificate response body is empty")
            }
        } catch (e: JoseException) {
            // Each of the three catch blocks keeps the original exception as the cause.
            throw LoginFailedException("LoginManagerException", e)
        } catch (e: JSONException) {
            throw LoginFailedException("LoginManagerException", e)
        } catch (e: IOException) {
            throw LoginFailedException("LoginManagerException", e)
        }
    }
}
