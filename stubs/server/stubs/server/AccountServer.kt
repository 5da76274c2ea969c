// Stand-in for the account server (not reachable here): OpenID password and refresh grants, certs,
// registration, passwords, e-mail change, user info, deletion and countries, with accounts in memory.
package stubs.server

import com.sun.net.httpserver.HttpServer
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.jose4j.jwk.JsonWebKey
import org.jose4j.jwk.JsonWebKeySet
import org.jose4j.jwk.RsaJwkGenerator
import org.jose4j.jws.AlgorithmIdentifiers
import org.jose4j.jws.JsonWebSignature
import org.jose4j.jwt.JwtClaims

/**
 * Stands in for the account server (OpenID REST API: auth/token with password and refresh grants,
 * auth/me, auth/certs, account/exists, registration, lost-password and change-email tokens,
 * change-password, user-info, DELETE account, countries). Accounts live in memory; passwords are
 * kept as salted PBKDF2 hashes and checked; id tokens are RS256 JWTs signed with a key made at
 * start and published at auth/certs.
 */
class AccountServer(private val baseUrl: String) {

    class Account(
        val sub: String,
        @Volatile var email: String,
        @Volatile var givenName: String,
        @Volatile var familyName: String,
        @Volatile var middleName: String?,
        @Volatile var countryCode: String,
        @Volatile var analytics: Boolean,
        @Volatile var passwordHash: ByteArray?,
        val salt: ByteArray,
    ) {
        /** Tokens asked for and not used yet: lost-password and change-email confirmations. */
        val pendingTokens = ConcurrentHashMap<String, String>()
    }

    private class Grant(val sub: String, val clientId: String, val expiresAt: Long)

    private val accounts = ConcurrentHashMap<String, Account>()
    private val accessTokens = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, Grant>()
    private val random = SecureRandom()
    private val signingKey = RsaJwkGenerator.generateJwk(2048).apply { keyId = UUID.randomUUID().toString() }
    private var server: HttpServer? = null

    /** Seconds an access token lives. */
    @Volatile var accessTokenLifetime = 3600L

    fun start() {
        server = serve(baseUrl, "account-stand-in", ::handle)
    }

    fun stop() {
        server?.stop(0)
    }

    fun account(email: String): Account? = accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun accountById(sub: String): Account? = accounts[sub]

    /** The account an access token was issued to, while the token is valid. */
    fun accountOf(accessToken: String?): Account? = accessToken
        ?.let { accessTokens[it] }
        ?.takeIf { it.expiresAt > System.currentTimeMillis() }
        ?.let { accounts[it.sub] }

    /** Ends the access tokens issued to [email] as their lifetime would; their refresh tokens stay. */
    fun expireAccessTokens(email: String) {
        val sub = account(email)?.sub ?: return
        accessTokens.entries.removeIf { it.value.sub == sub }
    }

    private fun handle(call: Call): Pair<Int, Any?> = when ("${call.method} ${call.path}") {
        "POST /auth/token" -> token(call)
        "GET /auth/me" -> user(call).let { 200 to profile(it) }
        "GET /auth/certs" -> 200 to json.fromJson(JsonWebKeySet(signingKey).toJson(JsonWebKey.OutputControlLevel.PUBLIC_ONLY), Map::class.java)
        "POST /account/exists" -> client(call).let { 200 to mapOf("account_exists" to (account(call.body(EmailBody::class.java).email.orEmpty()) != null)) }
        "POST /account/registration" -> client(call).let { register(call.body(Registration::class.java)) }
        "POST /account/lost-password/request-token" -> client(call).let { lostPassword(call.body(EmailBody::class.java)) }
        "POST /account/change-email/request-token" -> changeEmail(user(call), call.body(ChangeEmail::class.java))
        "POST /account/change-password" -> changePassword(user(call), call.body(ChangePassword::class.java))
        "PUT /account/user-info" -> userInfo(user(call), call.body(UserInfo::class.java))
        "DELETE /account" -> delete(user(call))
        "GET /countries" -> 200 to mapOf("countries" to countries(call.header("Accept-Language")))
        else -> 404 to mapOf("error" to "unknown_error", "error_description" to "No ${call.method} ${call.path}")
    }

    private class EmailBody(val email: String?)
    private class Name(val given: String?, val family: String?, val middle: String?)
    private class Agreements(val analytics: Boolean?)
    private class Registration(
        val email: String?, val password: String?, val name: Name?, val country: String?,
        val agreements: Agreements?, val type: String?,
    )
    private class ChangeEmail(val new_email: String?)
    private class ChangePassword(val old_password: String?, val new_password: String?)
    private class UserInfo(val name: Name?, val country: String?)

    private fun error(status: Int, code: String, description: String): Nothing =
        throw HttpError(status, mapOf("error" to code, "error_description" to description))

    /** The OpenID client that calls before a user is logged in, from its Basic credentials. */
    private fun client(call: Call): String =
        call.basic()?.takeIf { it.first.isNotBlank() && it.second.isNotBlank() }?.first
            ?: error(401, "invalid_client", "Client credentials are missing")

    private fun user(call: Call): Account =
        accountOf(call.bearer()) ?: error(401, "invalid_token", "The access token is missing, expired or revoked")

    private fun token(call: Call): Pair<Int, Any?> {
        val clientId = client(call)
        val form = call.form()
        val account = when (form["grant_type"]) {
            "password" -> {
                val account = account(form["username"].orEmpty())
                    ?: error(400, "registration_required", "No account for this e-mail")
                val hash = account.passwordHash ?: error(400, "account_without_password", "The account has no password")
                if (!hash.contentEquals(hash(form["password"].orEmpty(), account.salt))) {
                    error(400, "invalid_credentials", "Wrong e-mail or password")
                }
                account
            }
            "refresh_token" -> refreshTokens.remove(form["refresh_token"].orEmpty())
                ?.let { accounts[it.sub] }
                ?: error(400, "invalid_grant", "The refresh token is not valid")
            else -> error(400, "unsupported_grant_type", "grant_type must be password or refresh_token")
        }
        val now = System.currentTimeMillis()
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = Grant(account.sub, clientId, now + accessTokenLifetime * 1000)
        refreshTokens[refresh] = Grant(account.sub, clientId, Long.MAX_VALUE)
        return 200 to mapOf(
            "access_token" to access,
            "token_type" to "Bearer",
            "expires_in" to accessTokenLifetime,
            "refresh_token" to refresh,
            "id_token" to idToken(account, clientId),
        )
    }

    private fun idToken(account: Account, clientId: String): String {
        val claims = JwtClaims().apply {
            issuer = baseUrl
            subject = account.sub
            setAudience(clientId)
            setIssuedAtToNow()
            setExpirationTimeMinutesInTheFuture(accessTokenLifetime / 60f)
            setClaim("email", account.email)
            setClaim("given_name", account.givenName)
            setClaim("family_name", account.familyName)
        }
        return JsonWebSignature().apply {
            payload = claims.toJson()
            setKey(signingKey.privateKey)
            keyIdHeaderValue = signingKey.keyId
            algorithmHeaderValue = AlgorithmIdentifiers.RSA_USING_SHA256
        }.compactSerialization
    }

    private fun profile(account: Account) = mapOf(
        "sub" to account.sub,
        "email" to account.email,
        "given_name" to account.givenName,
        "family_name" to account.familyName,
        "country_code" to account.countryCode,
        "type" to "password",
        "has_password" to (account.passwordHash != null),
        "agreements" to mapOf("analytics" to account.analytics),
    )

    private fun register(body: Registration): Pair<Int, Any?> {
        val email = body.email?.trim().orEmpty()
        val password = body.password.orEmpty()
        if ('@' !in email || password.isEmpty() || body.name?.given.isNullOrBlank() || body.country.isNullOrBlank()) {
            error(400, "invalid_request", "e-mail, password, given name and country are needed")
        }
        synchronized(accounts) {
            if (account(email) != null) error(409, "account_already_exists", "An account with this e-mail exists")
            val salt = ByteArray(16).also(random::nextBytes)
            val account = Account(
                sub = UUID.randomUUID().toString(),
                email = email,
                givenName = body.name!!.given!!,
                familyName = body.name.family.orEmpty(),
                middleName = body.name.middle,
                countryCode = body.country!!,
                analytics = body.agreements?.analytics ?: false,
                passwordHash = hash(password, salt),
                salt = salt,
            )
            accounts[account.sub] = account
        }
        return 204 to null
    }

    /** Records a reset token; the answer is the same for unknown e-mails, as it tells nothing. */
    private fun lostPassword(body: EmailBody): Pair<Int, Any?> {
        account(body.email.orEmpty())?.let { it.pendingTokens[newToken()] = "reset-password" }
        return 204 to null
    }

    private fun changeEmail(account: Account, body: ChangeEmail): Pair<Int, Any?> {
        val email = body.new_email?.trim().orEmpty()
        if ('@' !in email) error(400, "invalid_request", "new_email is not an e-mail")
        if (account(email) != null) error(409, "duplicate_email", "Another account uses this e-mail")
        account.pendingTokens[newToken()] = "change-email:$email"
        return 204 to null
    }

    private fun changePassword(account: Account, body: ChangePassword): Pair<Int, Any?> {
        val old = account.passwordHash ?: error(400, "account_without_password", "The account has no password")
        if (!old.contentEquals(hash(body.old_password.orEmpty(), account.salt))) {
            error(400, "password_not_match", "The old password does not match")
        }
        if (body.new_password.isNullOrEmpty()) error(400, "invalid_request", "new_password is empty")
        account.passwordHash = hash(body.new_password, account.salt)
        return 204 to null
    }

    private fun userInfo(account: Account, body: UserInfo): Pair<Int, Any?> {
        body.name?.given?.takeIf { it.isNotBlank() }?.let { account.givenName = it }
        body.name?.family?.let { account.familyName = it }
        body.name?.let { account.middleName = it.middle }
        body.country?.takeIf { it.isNotBlank() }?.let { account.countryCode = it }
        return 204 to null
    }

    private fun delete(account: Account): Pair<Int, Any?> {
        accounts.remove(account.sub)
        accessTokens.values.removeIf { it.sub == account.sub }
        refreshTokens.values.removeIf { it.sub == account.sub }
        return 204 to null
    }

    /** ISO 3166 countries, named in the caller's language. */
    private fun countries(acceptLanguage: String?): List<Map<String, String>> {
        val locale = acceptLanguage?.substringBefore(',')?.let(Locale::forLanguageTag) ?: Locale.ENGLISH
        return Locale.getISOCountries()
            .map { mapOf("code" to it, "name" to Locale("", it).getDisplayCountry(locale)) }
            .sortedBy { it["name"] }
    }

    private fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun hash(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded
}
