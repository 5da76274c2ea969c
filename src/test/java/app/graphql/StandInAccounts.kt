package app.graphql

import app.rx2.AppConfig
import com.google.gson.JsonParser
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.StandInServers

/** Registers an account on the account stand-in and returns its access token. */
internal fun standInAccessToken(email: String, password: String = "secret-1"): String {
    StandInServers.start()
    val http = OkHttpClient()
    val base = AppConfig().accountApiUrl()
    // Both requests authenticate as the same test client with basic credentials.
    val client = Credentials.basic("test-client", "test-secret")
    // The e-mail and password are inserted into the JSON as they are.
    val registration = """{"email":"$email","password":"$password","name":{"given":"Ada","family":"Test"},"country":"DE","agreements":{"analytics":false},"type":"password"}"""
    // The registration status is not checked, so only the token request decides whether the login
    // works.
    http.newCall(
        Request.Builder().url(base + "account/registration").header("Authorization", client)
            .post(registration.toRequestBody("application/json".toMediaType())).build(),
    ).execute().close()
    // This is a form-encoded password grant with the same credentials that were just registered.
    val token = http.newCall(
        Request.Builder().url(base + "auth/token").header("Authorization", client)
            .post(FormBody.Builder().add("username", email).add("password", password).add("grant_type", "password").build())
            .build(),
    ).execute().use { it.body!!.string() }
    // The token is read from the access_token field of the JSON answer. If the field is missing,
    // the call throws instead of returning a token.
    return JsonParser.parseString(token).asJsonObject["access_token"].asString
}
